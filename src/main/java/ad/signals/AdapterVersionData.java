/*
 * Immutable record of an adapter version string and an SDK version string, both nullable and
 * serialized under their own keys. Null-safe equals and hashCode compare and combine the two
 * strings in field order.
 */
package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AdapterVersionData {

    @SerializedName("adapter_version")
    public final String adapterVersion;

    @SerializedName("sdk_version")
    public final String sdkVersion;

    public AdapterVersionData(String adapterVersion, String sdkVersion) {
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof AdapterVersionData)) return false;

        AdapterVersionData adapterVersionData = (AdapterVersionData) other;

        // Both versions must match; a null version matches only another null.
        if (!Intrinsics.areEqual(
                this.adapterVersion, adapterVersionData.adapterVersion)) return false;

        if (!Intrinsics.areEqual(
                this.sdkVersion, adapterVersionData.sdkVersion)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.adapterVersion;

        // This local holds the sdkVersion hash, not the adapter's, and it stays 0 when sdkVersion
        // is null; with both strings null the whole hash is 0*31+0 = 0.
        int adapterVersion = 0;
        int result = str == null ? 0 : str.hashCode();

        result *= 31;

        String sdkVersion = this.sdkVersion;
        if (sdkVersion != null) adapterVersion = sdkVersion.hashCode();

        return result + adapterVersion;
    }

    @Override
    public final String toString() {
        String adapterVersion = this.adapterVersion;
        String sdkVersion = this.sdkVersion;
        return "AdapterVersionData(adapterVersion=" +
                adapterVersion + ", sdkVersion=" + sdkVersion + ")";
    }
}
