package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable snapshot of runtime memory figures, free, maximum and total, plus a web view count, all
 * nullable and starting at null. equals and hashCode compare and combine the four values in field
 * order, treating null as equal to null and hashing it to 0. toString prints each value under a
 * longer label than the field name.
 */
public final class MemorySignals {

    /**
     * Free runtime memory.
     */
    @SerializedName("runtime_free")
    public Long runtimeFree = null;

    /**
     * Maximum runtime memory.
     */
    @SerializedName("runtime_max")
    public Long runtimeMax = null;

    /**
     * Total runtime memory.
     */
    @SerializedName("runtime_total")
    public Long runtimeTotal = null;

    /**
     * The number of webviews.
     */
    @SerializedName("web_view_count")
    public Integer webViewCount = null;

    public MemorySignals() {
        // Delegates to the int constructor, which ignores its argument and leaves every figure
        // null.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof MemorySignals)) return false;

        MemorySignals memorySignals = (MemorySignals) other;
        // Boxed Longs are compared through areEqual, that is by value and not by reference, so
        // large equal values still match.
        if (!Intrinsics.areEqual(this.runtimeFree, memorySignals.runtimeFree)) return false;

        if (!Intrinsics.areEqual(this.runtimeMax, memorySignals.runtimeMax)) return false;

        if (!Intrinsics.areEqual(this.runtimeTotal, memorySignals.runtimeTotal)) return false;

        if (!Intrinsics.areEqual(this.webViewCount, memorySignals.webViewCount)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // With free memory 1, max and total null and a web view count of 2, the hash is
        // ((1*31+0)*31+0)*31+2 = 29793.
        Long val = this.runtimeFree;
        int result = val == null ? 0 : val.hashCode();
        result *= 31;
        val = this.runtimeMax;
        result = (result + (val == null ? 0 : val.hashCode())) * 31;
        val = this.runtimeTotal;
        result = (result + (val == null ? 0 : val.hashCode())) * 31;
        Integer cnt = this.webViewCount;
        return result + (cnt == null ? 0 : cnt.hashCode());
    }

    @Override
    public final String toString() {
        Object runtimeFree = this.runtimeFree;
        Object runtimeMax = this.runtimeMax;
        Object runtimeTotal = this.runtimeTotal;
        Object webViewCount = this.webViewCount;
        // Labels such as runtimeFreeMemory and webviewCount differ from the field names.
        return "MemorySignals(runtimeFreeMemory=" + runtimeFree +
                ", runtimeMaxMemory=" + runtimeMax +
                ", runtimeTotalMemory=" + runtimeTotal +
                ", webviewCount=" + webViewCount + ")";
    }

    public MemorySignals(int mask) {}
}
