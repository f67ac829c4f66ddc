/*
 * Immutable pair of optional ad-unit quality values, a prior click count and a load duration, each
 * under a short serialized key. Either value may be null. equals and hashCode treat null as a
 * distinct, comparable value, so two instances that both lack a value still match.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AdUnitQualitySignals {

    @SerializedName("pcc")
    public final Integer priorClickCount;

    @SerializedName("dload")
    public final Long loadDuration;

    public AdUnitQualitySignals(Integer priorClickCount, Long loadDuration) {
        this.priorClickCount = priorClickCount;
        this.loadDuration = loadDuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AdUnitQualitySignals)) return false;

        AdUnitQualitySignals adUnitQualitySignals = (AdUnitQualitySignals) other;

        // Intrinsics.areEqual is null-safe: two nulls count as equal, and null against a value
        // does not.
        if (!Intrinsics.areEqual(
                this.priorClickCount, adUnitQualitySignals.priorClickCount)) return false;

        if (!Intrinsics.areEqual(
                this.loadDuration, adUnitQualitySignals.loadDuration)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        Integer integer = this.priorClickCount;

        // Despite its name, this local ends up holding the load-duration hash and stays 0 when
        // loadDuration is null; for example, clicks 2 and no duration give 2*31+0 = 62.
        int priorClickCount = 0;
        int result = integer == null ? 0 : integer.hashCode();

        result *= 31;

        Long loadDuration = this.loadDuration;
        if (loadDuration != null) priorClickCount = loadDuration.hashCode();

        return result + priorClickCount;
    }

    @Override
    public final String toString() {
        Integer priorClickCount = this.priorClickCount;
        Long loadDuration = this.loadDuration;
        return "AdUnitQualitySignals(priorClickCount=" +
                priorClickCount + ", loadDuration=" + loadDuration + ")";
    }
}
