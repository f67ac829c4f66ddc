/*
 * Immutable request counters for the app: a sequence string, the total prior request count, the
 * prior count within the session and the time spent in the session in milliseconds. equals
 * compares all four fields, with a null-safe check for the string. hashCode mixes them in the same
 * order. The constructor takes the three numbers first and the sequence string last, which is not
 * the field order, so positional callers must follow the parameter list.
 */
package ad.signals;

import com.google.android.gms.internal.consent_sdk.i0_2;
import kotlin.jvm.internal.Intrinsics;
import json.SerializedName;

public final class AppStats {

    @SerializedName("seq_num")
    public final String sequenceNumber;

    @SerializedName("preqs")
    public final int priorRequestCount;

    @SerializedName("preqs_in_session")
    public final int priorRequestInSessionCount;

    @SerializedName("time_in_session")
    public final long timeInSessionMilliseconds;

    public AppStats(
            int priorRequestCount,
            int priorRequestInSessionCount,
            long timeInSessionMilliseconds,
            String sequenceNumber
    ) {
        // Parameters are assigned by name, so the sequence string, passed last, is still stored in
        // the first field.
        this.sequenceNumber = sequenceNumber;
        this.priorRequestCount = priorRequestCount;
        this.priorRequestInSessionCount = priorRequestInSessionCount;
        this.timeInSessionMilliseconds = timeInSessionMilliseconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AppStats)) return false;

        AppStats appStats = (AppStats) other;
        // Only the sequence string can be null, so it is the only field that goes through the
        // null-safe comparison; the numbers use plain primitive equality.
        if (!Intrinsics.areEqual(this.sequenceNumber, appStats.sequenceNumber)) return false;

        if (this.priorRequestCount != appStats.priorRequestCount) return false;

        if (this.priorRequestInSessionCount != appStats.priorRequestInSessionCount) return false;

        if (this.timeInSessionMilliseconds != appStats.timeInSessionMilliseconds) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // A null sequence number hashes to 0, matching equals, which accepts null.
        int result = this.sequenceNumber == null ? 0 : this.sequenceNumber.hashCode();
        result = i0_2.a(this.priorRequestCount, result * 31);

        int priorRequestInSessionCount = i0_2.a(this.priorRequestInSessionCount, result);
        // Long.hashCode folds the high and low 32 bits together, so a session time of 5000 ms
        // contributes 5000, and that value is added without a further multiply.
        return Long.hashCode(this.timeInSessionMilliseconds) + priorRequestInSessionCount;
    }

    @Override
    public final String toString() {
        String sequenceNumber = this.sequenceNumber;
        int priorRequestCount = this.priorRequestCount;
        int priorRequestInSessionCount = this.priorRequestInSessionCount;
        long timeInSessionMilliseconds = this.timeInSessionMilliseconds;
        return "AppStats(sequenceNumber=" + sequenceNumber + ", priorRequestCount=" +
                priorRequestCount + ", priorRequestInSessionCount=" + priorRequestInSessionCount +
                ", timeInSessionMilliseconds=" + timeInSessionMilliseconds + ")";
    }
}
