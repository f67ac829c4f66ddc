/*
 * Mutable holder for one nullable version string of the store app, starting at null, with value
 * equality and hashing on that string alone.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import app.core.FragmentHelpers;
import com.google.gson.annotations.SerializedName;

public final class PlayStoreSignals {

    /** The version of the Play Store app. */
    @SerializedName("package_version")
    public String playStoreVersion = null;

    public PlayStoreSignals() {
        // The int constructor does nothing, so the version stays null.
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof PlayStoreSignals)) return false;

        PlayStoreSignals playStoreSignals = (PlayStoreSignals) other;
        // Null-safe: a null version equals only another null.
        return Intrinsics.areEqual(this.playStoreVersion, playStoreSignals.playStoreVersion);
    }

    @Override
    public final int hashCode() {
        String str = this.playStoreVersion;
        // A null version hashes to 0; otherwise this is the string's own hash.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.playStoreVersion;
        return FragmentHelpers.concatThree("PlayStoreSignals(playStoreVersion=", str, ")");
    }

    public PlayStoreSignals(int mask) {}
}
