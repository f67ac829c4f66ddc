/*
 * Runnable that may put a loading placeholder into a holder view and then, when its flag is set,
 * asks AdManager to show an ad with a fallback. In run, the placeholder layout is inflated through
 * the Context unless an interstitial is available and flag is true, and it replaces all of
 * holder's children. showAdWithFallback then receives the context, container, holder, text and
 * flag, but only when flag is true.
 */
package app.core;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.ads.InterstitialAdManager;

import com.launcheriphone.ioslauncher.R;

public final class ViewLoadTask implements Runnable {
    public final int mode;
    public final Object context;
    public final boolean flag;
    public final Object holder;
    public final Object payload;
    public final String text;

    /**
     * The second argument is the holder that gets the placeholder and the third is the container
     * passed only to AdManager, so swapping them changes which view is cleared.
     */
    public ViewLoadTask(Context context, ViewGroup holder, ViewGroup container, String text, boolean flag) {
        this.mode = 1;
        this.flag = flag;
        this.context = context;
        this.holder = holder;
        this.container = container;
        this.text = text;
        this.payload = null;
    }

    public final Object container;

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        Object payloadValue = this.payload;
        Object holderValue = this.holder;
        Object containerValue = this.container;
        Object contextValue = this.context;
        // Every mode reaches this single default branch, so mode does not change what run does.
        switch (currentMode) {
            default:
                Object textValue = this.text;
                // The placeholder is shown when flag is false or no interstitial is available; for
                // example, flag true with an available interstitial skips it.
                if (!InterstitialAdManager.getInstance().isAdAvailable() || !this.flag) {
                    View inflate = ((LayoutInflater) ((Context) contextValue).getSystemService("layout_inflater")).inflate(R.layout.ads_native_ads_larger_bottom_loading, (ViewGroup) null);
                    // A null holder skips placing the view, though the inflation above still runs.
                    if (((ViewGroup) holderValue) != null) {
                        ((ViewGroup) holderValue).removeAllViews();
                        ((ViewGroup) holderValue).addView(inflate);
                    }
                }
                if (this.flag) {
                    AdManager.showAdWithFallback((Context) contextValue, (ViewGroup) containerValue, (ViewGroup) holderValue, (String) textValue, this.flag);
                    return;
                }
                return;
        }
    }
}
