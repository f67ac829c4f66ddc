package app.ads2;

import ads.mediation.AdCallback;

/**
 * Receives the result of a load: either the failure details or the loaded ad.
 */
public interface NativeAdLoadCallback {
    void onLoadFailed(AdCallback adCallback);

    void onLoadSucceeded(NativeAd nativeAd);
}
