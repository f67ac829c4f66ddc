/*
 * Receives the outcome of a native ad load: either a loaded ad or an error.
 */
package app.ads2;

import aderror.AdError;

public interface NativeAdLoadCallback {
    void onLoadFailed(AdError adError);

    void onLoadSucceeded(NativeAd nativeAd);
}
