package app.widget;

import app.ads2.NativeAdCallbacks;

import com.welrovan.ioslauncher.widget.more.AdsWidget;

/**
 * Events of the ad shown in a widget-list card: once the user is back from it, a new one loads.
 */
public final class CropDoneClickListener implements NativeAdCallbacks {
    public final AdsWidget widget;

    public CropDoneClickListener(AdsWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onAdDismissed() {
        widget.loadDelayed(0L);
    }
}
