// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package fullscreenads;

import ads.mediation.ShowError;

/** Show events of an interstitial. */
public interface FullScreenEvents {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(ShowError error);
}
