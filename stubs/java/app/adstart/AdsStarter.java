// Stand-in for the ad SDK: initialisation completes at once; no ad is ever served.
package app.adstart;

import android.content.Context;

import app.adinit.InitConfig;
import app.ads.InitListener;

/** Starts the ad SDK: here it is ready at once. */
public final class AdsStarter {
    private AdsStarter() {
    }

    public static void initialize(Context context, InitConfig config, InitListener listener) {
        listener.onInitializationComplete();
    }
}
