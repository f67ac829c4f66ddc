/*
 * Immutable wrapper that puts one AppStats under the serialized key app. Equality, hashing and
 * text all defer to the wrapped stats.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import json.SerializedName;

public final class QualitySignals {

    @SerializedName("app")
    public final AppStats appStats;

    public QualitySignals(AppStats appStats) {
        // Kotlin's parameter check throws on a null appStats, so the field is never null
        // afterwards, and hashCode can call it without a guard.
        Intrinsics.checkNotNullParameter(appStats, "appStats");
        this.appStats = appStats;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof QualitySignals)) return false;

        QualitySignals qualitySignals = (QualitySignals) other;
        // Two wrappers are equal exactly when their AppStats are equal field by field.
        return Intrinsics.areEqual(this.appStats, qualitySignals.appStats);
    }

    @Override
    public final int hashCode() {
        // Delegates to AppStats.hashCode.
        return this.appStats.hashCode();
    }

    @Override
    public final String toString() {
        return "QualitySignals(appStats=" + this.appStats + ")";
    }
}
