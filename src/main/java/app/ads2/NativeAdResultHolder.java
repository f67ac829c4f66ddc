/*
 * Stores a bn1 as the NativeAd it holds, in one immutable field.
 */
package app.ads2;

import dramerex.bn1;

public final class NativeAdResultHolder {
    public final NativeAd nativeAd;

    public NativeAdResultHolder(bn1 ad) {
        this.nativeAd = ad;
    }
}
