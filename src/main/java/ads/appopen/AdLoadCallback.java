/*
 * Receives the outcome of an interstitial load started by InterstitialAdManager.loadAd and writes
 * it into that manager's fields. A failure clears the ad and the loading flag, posts a failure
 * notice for the registered LoadResultCallback and may schedule one delayed task. A success stores
 * the ad, stamps its load time, attaches a FullScreenCallback for show events and posts a success
 * notice. Notices go through the manager's mainHandler, so a later loadAd call cancels any that
 * have not yet run.
 */
package ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.core.TaskDispatcher;

import ads.mediation.AdCallback;
import ads.mediation.ResultCallback;

import fullscreenads.FullScreenAd;

public final class AdLoadCallback implements ResultCallback {
    public final InterstitialAdManager manager;
    public final Context context;

    public AdLoadCallback(InterstitialAdManager interstitialAdManager, Context context) {
        this.manager = interstitialAdManager;
        this.context = context;
    }

    @Override
    public final void onAdEvent(AdCallback loadAdError) {
        Log.d("ufo", "AdmobHelp.onAdFailedToLoad loadAdError = " + loadAdError.toString());
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.interstitialAd = null;
        interstitialAdManager.loading = false;

        Handler handler = interstitialAdManager.mainHandler;
        handler.post(new CallbackRunnable(this, 0));
        // retryScheduled is cleared only by a successful load, so repeated failures post this 1500
        // ms task just once until a load succeeds.
        if (!interstitialAdManager.retryScheduled) {
            interstitialAdManager.retryScheduled = true;
            handler.postDelayed(new TaskDispatcher(17, this, this.context), 1500);
        }
    }

    @Override
    public final void onAdResult(Object result) {
        FullScreenAd ad = (FullScreenAd) result;
        Log.d("ufo", "AdmobHelp.onAdLoaded ");
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.loading = false;
        interstitialAdManager.interstitialAd = ad;
        // initialize compares this stamp against its 59-minute limit.
        interstitialAdManager.lastLoadTime = System.currentTimeMillis();
        interstitialAdManager.retryScheduled = false;
        interstitialAdManager.interstitialAd.setAdEventCallback(new FullScreenCallback(this));

        // The ad is stored before the notice is posted, so onSuccess already finds it ready.
        interstitialAdManager.mainHandler.post(new CallbackRunnable(this, 1));
    }
}
