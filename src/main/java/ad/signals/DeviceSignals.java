/*
 * Groups every device-level signal object under its own serialized key: battery, browser, memory,
 * device tier, network and store data, plus a build name and the free space on the data partition.
 * The int constructor creates a fresh child for each group, so every DeviceSignals owns its own
 * children and changing one instance's children never touches another. equals and hashCode recurse
 * into the children, so equality is structural across the whole tree. A default instance has every
 * child at its defaults and null for build and space.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeviceSignals {

    /** The battery signals. */
    @SerializedName("battery")
    public final BatterySignals batterySignals;

    /** The browser signals. */
    @SerializedName("browser")
    public final BrowserSignals browserSignals;

    /** The memory signals. */
    @SerializedName("android_mem_info")
    public MemorySignals memorySignals;

    /** The device tier signals. */
    @SerializedName("device_tier")
    public final DeviceTierSignals deviceTierSignals;

    /** The network signals. */
    @SerializedName("network")
    public final NetworkSignals networkSignals;

    /** The play store signals. */
    @SerializedName("play_store")
    public final PlayStoreSignals playStoreSignals;

    @SerializedName("build")
    public String build;

    /** The amount of available space in the data partition in kilobytes. */
    @SerializedName("remaining_data_partition_space")
    public Long remainingDataPartitionSpace;

    /**
     * Delegates to the int constructor, whose argument goes unread.
     */
    public DeviceSignals() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DeviceSignals)) return false;

        // Children are compared with null-safe areEqual, so each one's own field-by-field equality
        // decides the result.
        DeviceSignals deviceSignals = (DeviceSignals) other;
        if (!Intrinsics.areEqual(this.batterySignals, deviceSignals.batterySignals)) return false;

        if (!Intrinsics.areEqual(this.browserSignals, deviceSignals.browserSignals)) return false;

        if (!Intrinsics.areEqual(this.memorySignals, deviceSignals.memorySignals)) return false;

        if (!Intrinsics.areEqual(this.deviceTierSignals, deviceSignals.deviceTierSignals)) return false;

        if (!Intrinsics.areEqual(this.networkSignals, deviceSignals.networkSignals)) return false;

        if (!Intrinsics.areEqual(this.playStoreSignals, deviceSignals.playStoreSignals)) return false;

        if (!Intrinsics.areEqual(this.build, deviceSignals.build)) return false;

        if (!Intrinsics.areEqual(
                this.remainingDataPartitionSpace, deviceSignals.remainingDataPartitionSpace))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The children are hashed without null checks, which relies on the constructor having
        // filled all six of them.
        int result = this.batterySignals.hashCode() * 31;
        result = (this.browserSignals.hashCode() + result) * 31;
        result = (result + this.memorySignals.hashCode()) * 31;
        result = (result + this.deviceTierSignals.hashCode()) * 31;
        result = (result + this.networkSignals.hashCode()) * 31;
        result = (result + this.playStoreSignals.hashCode()) * 31;

        String str = this.build;
        // This local ends up holding the partition-space hash, added last without a multiply; a
        // freshly built instance hashes to 0, because every child hashes to 0 and build and space
        // are null.
        int remainingDataPartitionSpace = 0;
        result = (result + (str == null ? 0 : str.hashCode())) * 31;
        Long l = this.remainingDataPartitionSpace;

        if (l != null) remainingDataPartitionSpace = l.hashCode();

        return result + remainingDataPartitionSpace;
    }

    @Override
    public final String toString() {
        BatterySignals batterySignals = this.batterySignals;
        BrowserSignals browserSignals = this.browserSignals;
        MemorySignals memorySignals = this.memorySignals;
        DeviceTierSignals deviceTierSignals = this.deviceTierSignals;
        NetworkSignals networkSignals = this.networkSignals;
        PlayStoreSignals playStoreSignals = this.playStoreSignals;
        String build = this.build;
        Long remainingDataPartitionSpace = this.remainingDataPartitionSpace;
        // Labels differ from the field names, for example buildName and
        // remainingDataPartitionSpaceKilobytes.
        return "DeviceSignals(batterySignals=" + batterySignals + ", browserSignals=" +
                browserSignals + ", memorySignals=" + memorySignals +
                ", deviceTierSignals=" + deviceTierSignals +
                ", networkSignals=" + networkSignals + ", playStoreSignals=" +
                playStoreSignals + ", buildName=" + build +
                ", remainingDataPartitionSpaceKilobytes=" + remainingDataPartitionSpace + ")";
    }

    /**
     * The mask is not read. Each child is built through its own ignored-argument constructor, so
     * it starts with its field defaults.
     */
    public DeviceSignals(int mask) {
        BatterySignals batterySignals = new BatterySignals(0);
        BrowserSignals browserSignals = new BrowserSignals(0);
        MemorySignals memorySignals = new MemorySignals(0);
        DeviceTierSignals deviceTierSignals = new DeviceTierSignals(0);
        NetworkSignals networkSignals = new NetworkSignals(0);
        PlayStoreSignals playStoreSignals = new PlayStoreSignals(0);
        this.batterySignals = batterySignals;
        this.browserSignals = browserSignals;
        this.memorySignals = memorySignals;
        this.deviceTierSignals = deviceTierSignals;
        this.networkSignals = networkSignals;
        this.playStoreSignals = playStoreSignals;
        // Build name and free space stay null until they are assigned, since neither is set from
        // an argument.
        this.build = null;
        this.remainingDataPartitionSpace = null;
    }
}
