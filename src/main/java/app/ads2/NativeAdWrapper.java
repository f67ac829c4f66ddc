/*
 * Stores a z50 as the NativeAdCore it wraps, in one immutable field.
 */
package app.ads2;

import dramerex.z50;

public final class NativeAdWrapper {
    public final NativeAdCore nativeAd;

    public NativeAdWrapper(z50 ad) {
        this.nativeAd = ad;
    }
}
