// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package openads;

import android.app.Activity;

import ads.mediation.AdCallback;
import ads.mediation.AdRequest;
import ads.mediation.ResultCallback;
import ads.mediation.ShowError;

/** An app-open ad. None is ever loaded here: every load answers "no fill". */
public class OpenAd {
    private OpenAdEvents events;

    public static void load(AdRequest request, ResultCallback callback) {
        callback.onAdEvent(AdCallback.noFill());
    }

    public void setAdEventCallback(OpenAdEvents events) {
        this.events = events;
    }

    public void show(Activity activity) {
        if (events != null) {
            events.onAdFailedToShowFullScreenContent(new ShowError("No ad to show."));
        }
    }
}
