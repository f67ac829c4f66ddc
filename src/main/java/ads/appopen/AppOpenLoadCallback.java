/*
 * Completes an app-open ad load for AppOpenManager: a failure only clears isLoadingAd and leaves
 * any earlier ad in place, while a success stores the ad, clears the flag and records its load
 * time.
 */
package ads.appopen;

import kotlin.jvm.internal.Intrinsics;

import ads.mediation.AdCallback;
import ads.mediation.ResultCallback;

import openads.OpenAd;

import display.DisplayUtils;

import java.util.Date;

public final class AppOpenLoadCallback implements ResultCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdEvent(AdCallback loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        DisplayUtils.log("dev AppOpenManager loadAdError:" + loadAdError.message);
        this.manager.isLoadingAd = false;
    }

    @Override
    public final void onAdResult(Object obj) {
        // The result is cast to OpenAd, so any other type throws ClassCastException.
        OpenAd ad = (OpenAd) obj;
        Intrinsics.checkNotNullParameter(ad, "ad");

        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = ad;
        appOpenManager.isLoadingAd = false;
        // loadTime holds the current time in epoch milliseconds.
        appOpenManager.loadTime = new Date().getTime();
    }
}
