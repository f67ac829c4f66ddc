/*
 * Delivers a load outcome on the main looper to the LoadResultCallback held by
 * InterstitialAdManager: action 0 calls onFails, any other value calls onSuccess.
 */
package ads.appopen;

import app.ads.LoadResultCallback;

public final class CallbackRunnable implements Runnable {
    public final int action;
    public final AdLoadCallback adManager;

    public CallbackRunnable(AdLoadCallback adManager, int action) {
        this.action = action;
        this.adManager = adManager;
    }

    @Override
    public final void run() {
        int i = this.action;
        AdLoadCallback adLoadCallback = this.adManager;
        switch (i) {
            case 0:
                InterstitialAdManager interstitialAdManager = adLoadCallback.manager;
                LoadResultCallback loadResultCallback = interstitialAdManager.fullScreenCallback;
                // With no callback registered the outcome is dropped; it is not kept for a later
                // registration.
                if (loadResultCallback != null) {
                    loadResultCallback.onFails();
                    // Clearing the callback means each registration is answered at most once; a
                    // later load needs a new registerCallback call.
                    interstitialAdManager.fullScreenCallback = null;
                    return;
                }
                return;
            default:
                InterstitialAdManager interstitialAdManager2 = adLoadCallback.manager;
                LoadResultCallback loadResultCallback2 = interstitialAdManager2.fullScreenCallback;
                if (loadResultCallback2 != null) {
                    loadResultCallback2.onSuccess();
                    interstitialAdManager2.fullScreenCallback = null;
                    return;
                }
                return;
        }
    }
}
