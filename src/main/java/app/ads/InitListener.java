package app.ads;

import android.util.Log;

/**
 * Told when the ad SDK has started.
 */
public final class InitListener {
    public final int kind;

    public InitListener(int kind) {
        this.kind = kind;
    }

    public void onInitializationComplete() {
        Log.d("AdsUtils", "MobileAds initialized");
    }
}
