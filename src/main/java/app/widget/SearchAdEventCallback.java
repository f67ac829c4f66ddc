package app.widget;

import app.ads2.NativeAdCallbacks;

import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;

/**
 * Events of the ad in the search card: once the user is back from it, the card may load a new one.
 */
public final class SearchAdEventCallback implements NativeAdCallbacks {
    public final SearchAdsWidget widget;

    public SearchAdEventCallback(SearchAdsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAdDismissed() {
        widget.setClickedAds(true);
    }
}
