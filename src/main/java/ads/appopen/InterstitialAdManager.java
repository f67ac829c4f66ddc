/*
 * Keeps one interstitial ad loaded and decides when to show it. loadAd runs at most one load at a
 * time and AdLoadCallback fills in the result; FullScreenCallback clears the ad once shown and
 * loads the next. showInterstitialAd counts requests and, unless forced, shows only on every third
 * one, while premium users get onAdClosed or onSuccess at once. A LoadResultCallback set through
 * registerCallback hears the next load outcome once.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.welrovan.ioslauncher.activity.PendingActionRunnable;
import com.launcheriphone.ioslauncher.R;

import ads.mediation.AdRequestBuilder;

import adtasks.QueuedAction;

import app.ads.AdEventListener;
import app.ads.AdManager;
import app.ads.LoadResultCallback;

import fullscreenads.FullScreenAd;

import premium.PremiumManager;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    public Context context;
    /**
     * One-shot receiver of the next load outcome; set to null after it is answered.
     */
    public LoadResultCallback fullScreenCallback;
    public FullScreenAd interstitialAd;
    /**
     * Counts show requests; a forced show resets it to 1.
     */
    public int showCount = 0;
    public AdEventListener showListener;
    public long lastLoadTime = 0L;
    public boolean retryScheduled = false;
    public boolean showing = false;
    /**
     * Both handlers run on the main looper: mainHandler carries load notices and the task
     * scheduled after a failure, retryHandler the 90 s task queued by loadAd.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    public boolean loading;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public final void initialize(Context context) {
        this.context = context;
        // Nothing loads when PremiumManager has no instance or the user is premium.
        if (PremiumManager.getInstance() != null && !PremiumManager.getInstance().isPremium(context)) {
            // A loaded ad is dropped once it is older than 59 minutes.
            if (System.currentTimeMillis() - this.lastLoadTime > 3540000L) {
                this.interstitialAd = null;
            }
            loadAd(context);
        }
    }

    public final void loadAd(Context context) {
        // Returning while an ad is held or a load is running keeps at most one load in flight.
        if (this.interstitialAd != null) {
            return;
        }
        if (this.loading) {
            return;
        }
        this.loading = true;
        // Clearing both handlers cancels notices and delayed tasks left from an earlier load
        // before new ones are queued.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.retryHandler.removeCallbacksAndMessages(null);
        this.retryHandler.postDelayed(new PendingActionRunnable(this, 4), 90000);
        try {
            String adUnitId = context.getString(R.string.admob_full);
            AdRequestBuilder interstitialAdRequestBuilder = new AdRequestBuilder(adUnitId);
            FullScreenAd.load(interstitialAdRequestBuilder.buildRequest(), new AdLoadCallback(this, context));
        } catch (Throwable th) {
            // Resetting loading lets a later call try again after the load setup throws.
            this.loading = false;
            AdManager adManager = AdManager.getInstance(context);
            QueuedAction task = new QueuedAction(26);
            AdManager.postAdTask(context, task);
        }
    }

    public final void registerCallback(LoadResultCallback loadResultCallback) {
        this.fullScreenCallback = loadResultCallback;
        // Premium users are answered with success at once; the check uses the context saved by
        // initialize.
        if (PremiumManager.getInstance() != null && PremiumManager.getInstance().isPremium(this.context)) {
            this.fullScreenCallback.onSuccess();
            this.fullScreenCallback = null;
        }
    }

    public final void showInterstitialAd(Activity activity, AdEventListener adEventListener, boolean forceShow) {
        Log.d("ufo", "showInterstitialAd forceShow = " + forceShow);
        // Example: starting from 0, unforced calls raise showCount to 1, 2, 3 and only the third
        // reaches the show branch; after a forced call sets it to 1, the next two unforced calls
        // give 2 and 3.
        if (forceShow) {
            this.showCount = 1;
        } else {
            this.showCount++;
        }
        // The listener is stored before any branch so FullScreenCallback can report this show's
        // events to it.
        this.showListener = adEventListener;
        if (PremiumManager.getInstance() != null && PremiumManager.getInstance().isPremium(activity)) {
            this.showListener.onAdClosed();
        } else if (!forceShow && this.showCount % 3 != 0) {
            // Unless forced, only every third request shows an ad.
            this.showListener.onError();
            // activity instanceof Activity is false only when activity is null.
            boolean adReady = this.interstitialAd != null && (activity instanceof Activity);
            if (!adReady) {
                loadAd(activity);
            }

        } else {

            boolean adReady = this.interstitialAd != null && (activity instanceof Activity);
            if (adReady) {
                this.interstitialAd.show(activity);
            } else {
                loadAd(activity);
                adEventListener.onError();
            }
        }
    }

}
