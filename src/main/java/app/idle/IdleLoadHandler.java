/*
 * Loads one native ad while the main thread is idle and applies it to the ads card that kind
 * picks. The handler is added to a message queue, queueIdle starts the load with this object as
 * its callback, and onLoadSucceeded or onLoadFailed then updates the card. Both outcomes clear the
 * card's loading flag.
 */
package app.idle;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.welrovan.ioslauncher.widget.more.AdsWidget;
import com.welrovan.ioslauncher.widget.more.SearchAdsWidget;

import java.util.Collections;

import aderror.AdError;
import adloader.AdFormat;
import app.ads2.NativeAd;
import app.ads2.NativeAdLoadCallback;
import app.ads2.NativeAdRequestBuilder;

/**
 * Loads the native ad of an ads card when the main thread is idle (kind 4: the widget-list card,
 * kind 5: the search card) and binds it when it comes; a failed load leaves the loading layout.
 */
public final class IdleLoadHandler implements MessageQueue.IdleHandler, NativeAdLoadCallback {
    public final Object widget;
    public final int kind;

    public IdleLoadHandler(Object widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public boolean queueIdle() {
        NativeAdLoader.load(new NativeAdRequestBuilder("ca-app-pub-0000000000000000/0000000000", Collections.singletonList(AdFormat.NATIVE)).build(), this);
        // Returning false removes the handler from the queue, so each registration starts exactly
        // one load.
        return false;
    }

    @Override
    public void onLoadSucceeded(NativeAd nativeAd) {
        // Posting to the main looper keeps the card's view work on the UI thread, whichever thread
        // delivers the result.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind == 4) {
                AdsWidget adsWidget = (AdsWidget) widget;
                adsWidget.setLoading(false);
                adsWidget.setLoadTime(System.currentTimeMillis());
                adsWidget.bindAd(nativeAd, true);
            } else {
                SearchAdsWidget searchAdsWidget = (SearchAdsWidget) widget;
                searchAdsWidget.setLoading(false);
                searchAdsWidget.setLoadTime(System.currentTimeMillis());
                searchAdsWidget.bindAd(searchAdsWidget, nativeAd, true);
            }
        });
    }

    @Override
    public void onLoadFailed(AdError adError) {
        if (kind == 4) {
            ((AdsWidget) widget).setLoading(false);
        } else {
            ((SearchAdsWidget) widget).setLoading(false);
        }
    }
}
