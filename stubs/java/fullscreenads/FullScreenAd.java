// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package fullscreenads;

import android.app.Activity;

import ads.mediation.AdCallback;
import ads.mediation.AdRequest;
import ads.mediation.ShowError;
import ads.mediation.ResultCallback;

/** An interstitial. None is ever loaded here: every load answers "no fill". */
public class FullScreenAd {
    private FullScreenEvents events;

    public static void load(AdRequest request, ResultCallback callback) {
        callback.onAdEvent(AdCallback.noFill());
    }

    public void setAdEventCallback(FullScreenEvents events) {
        this.events = events;
    }

    public void show(Activity activity) {
        if (events != null) {
            events.onAdFailedToShowFullScreenContent(new ShowError("No ad to show."));
        }
    }
}
