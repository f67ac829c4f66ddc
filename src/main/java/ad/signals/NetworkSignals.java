/*
 * Mutable pair of nullable network values, an integer state for the active network and a flag for
 * whether it is metered, both starting at null. Value equality and hashing cover both fields in
 * order.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class NetworkSignals {

    /** The state of the active network. */
    @SerializedName("active_network_state")
    public Integer activeNetworkState = null;

    /** Whether the active network connection is metered. */
    @SerializedName("active_network_metered")
    public Boolean activeNetworkMetered = null;

    public NetworkSignals() {
        // The int constructor is empty, so both values stay null.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof NetworkSignals)) return false;

        NetworkSignals networkSignals = (NetworkSignals) other;
        if (!Intrinsics.areEqual(this.activeNetworkState, networkSignals.activeNetworkState)) return false;

        if (!Intrinsics.areEqual(this.activeNetworkMetered, networkSignals.activeNetworkMetered))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // State 1 with metered true hashes to 1*31 + 1231 = 1262, since Boolean.TRUE hashes to
        // 1231.
        Integer val = this.activeNetworkState;
        int result = val == null ? 0 : val.hashCode();
        result *= 31;
        Boolean cnt = this.activeNetworkMetered;
        return result + (cnt == null ? 0 : cnt.hashCode());
    }

    @Override
    public final String toString() {
        Object activeNetworkState = this.activeNetworkState;
        Object activeNetworkMetered = this.activeNetworkMetered;
        // The metered flag is printed as isActiveNetworkMetered.
        return "NetworkSignals(activeNetworkState=" + activeNetworkState +
                ", isActiveNetworkMetered=" + activeNetworkMetered + ")";
    }

    public NetworkSignals(int mask) {}
}
