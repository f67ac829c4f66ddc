// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package com.google.android.libraries.ads.mobile.sdk.nativead;

import aderror.AdError;
import app.ads2.NativeAdData;
import app.ads2.NativeAdLoadCallback;

/** Loads native ads: here every request answers "no fill". */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void load(NativeAdData request, NativeAdLoadCallback callback) {
        callback.onLoadFailed(new AdError(AdError.NO_FILL, "No fill."));
    }
}
