/*
 * Turns show events of a loaded interstitial into InterstitialAdManager state changes. Each event
 * clears the stored ad and updates the showing flag, and when a show listener is set it first
 * posts a runnable to the main looper. Only a successful show starts loading the next ad.
 */
package ads.appopen;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welrovan.ioslauncher.activity.PendingActionRunnable;

import ads.mediation.ShowError;

import fullscreenads.FullScreenEvents;

public final class FullScreenCallback implements FullScreenEvents {
    public final AdLoadCallback adManager;

    public FullScreenCallback(AdLoadCallback adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        InterstitialAdManager interstitialAdManager = this.adManager.manager;
        if (interstitialAdManager.showListener != null) {
            new Handler(Looper.getMainLooper()).post(new AdEventRunnable(this, 0));
        }

        interstitialAdManager.showing = false;
        // Dismissal starts no reload, since loading already began when the ad was shown.
        interstitialAdManager.interstitialAd = null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError error) {
        InterstitialAdManager interstitialAdManager = this.adManager.manager;
        if (interstitialAdManager.showListener != null) {
            new Handler(Looper.getMainLooper()).post(new PendingActionRunnable(this, 5));
        }

        interstitialAdManager.showing = false;
        Log.e("dev", "ads  onAdFailedToShowFullScreenContent :" + InterstitialAdManager.getInstance().showing);
        // No reload starts here; the next initialize or showInterstitialAd call loads again.
        interstitialAdManager.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        InterstitialAdManager interstitialAdManager = this.adManager.manager;
        if (interstitialAdManager.showListener != null) {
            new Handler(Looper.getMainLooper()).post(new AdEventRunnable(this, 1));
        }

        interstitialAdManager.showing = true;
        // The ad is cleared before loadAd because loadAd returns at once while an ad is held.
        interstitialAdManager.interstitialAd = null;
        interstitialAdManager.loadAd(this.adManager.context);
    }
}
