/*
 * Reacts to show events of the app-open ad held by AppOpenManager. After a failed show or a
 * dismissal it clears the ad and the showing flag, then requests the next ad for the manager's
 * current activity.
 */
package ads.appopen;

import kotlin.jvm.internal.Intrinsics;

import ads.mediation.ShowError;

import openads.OpenAdEvents;

import display.DisplayUtils;

public final class AppOpenContentCallback implements OpenAdEvents {
    public final AppOpenManager manager;

    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError adError) {
        // A failed show is handled like a dismissal, with the error message logged first.
        Intrinsics.checkNotNullParameter(adError, "adError");
        DisplayUtils.log("AppOpenManager onAdFailedToShowFullScreenContent :" + adError.message);
        AppOpenManager appOpenManager = this.manager;
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd(appOpenManager.currentActivity);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.manager;
        // The ad is cleared once it is dismissed, and the next one is requested for the current
        // activity.
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd(appOpenManager.currentActivity);
    }
}
