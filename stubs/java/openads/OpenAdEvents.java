// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package openads;

import ads.mediation.ShowError;

/** Show events of an app-open ad. */
public interface OpenAdEvents {
    void onAdShowedFullScreenContent();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(ShowError error);
}
