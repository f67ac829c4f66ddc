/*
 * Mutable holder for three nullable integer tiers, advertised memory, available memory and
 * available processors, all starting at null. equals and hashCode cover the three tiers in
 * declaration order, with null hashing to 0.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DeviceTierSignals {

    /** The advertised memory tier of the device. */
    @SerializedName("advertised_mem_tier")
    public Integer advertisedMemTier = null;

    /**  The available memory tier of the device. */
    @SerializedName("avail_mem_tier")
    public Integer availMemTier = null;

    /** The available processors tier of the device. */
    @SerializedName("avail_proc_tier")
    public Integer availProcTier = null;

    public DeviceTierSignals() {
        // The int constructor does nothing, so all three tiers stay null.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof DeviceTierSignals)) return false;

        DeviceTierSignals deviceTierSignals = (DeviceTierSignals) other;
        // The first mismatch ends the comparison; a null tier matches only another null.
        if (!Intrinsics.areEqual(this.advertisedMemTier, deviceTierSignals.advertisedMemTier))
            return false;

        if (!Intrinsics.areEqual(this.availMemTier, deviceTierSignals.availMemTier)) return false;

        if (!Intrinsics.areEqual(this.availProcTier, deviceTierSignals.availProcTier)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Integer val = this.advertisedMemTier;
        // With tiers 2, null and 3 the hash is ((2*31)+0)*31+3 = 1925, so the position of each
        // tier affects the result.
        int result = val == null ? 0 : val.hashCode();
        result *= 31;

        val = this.availMemTier;
        result = (result + (val == null ? 0 : val.hashCode())) * 31;

        val = this.availProcTier;
        return result + (val == null ? 0 : val.hashCode());
    }

    @Override
    public final String toString() {
        Object advertisedMemTier = this.advertisedMemTier;
        Object availMemTier = this.availMemTier;
        Object availProcTier = this.availProcTier;
        // The text labels spell out the tiers in full, advertisedMemoryTier and the others,
        // instead of using the field names.
        return "DeviceTierSignals(advertisedMemoryTier=" + advertisedMemTier +
                ", availableMemoryTier=" + availMemTier +
                ", availableProcessorsTier=" + availProcTier + ")";
    }

    public DeviceTierSignals(int mask) {}
}
