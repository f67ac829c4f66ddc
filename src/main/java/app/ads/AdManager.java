/*
 * Decides whether and how a native ad fills a host container. The static adsEnabled flag gates
 * showAd, showAdWithFallback and postAdTask; the constructor reads it from SharedPreferences and
 * setAdsEnabled writes it. When the flag is off, the container is hidden. When it is on, the
 * interstitial manager gets the first chance, and only if it returns false does a load task run on
 * the shared single-thread executor from AppExecutors. populateAd and inflateNormalAd inflate a
 * layout, bindAdView fills it, and trackAd records each attached ad under its Context so
 * destroyAds can release all of that Context's ads together.
 */
package app.ads;

import app.core.RunnableDispatcher;
import app.core.SwitchHandler;
import app.core.ViewUtils;

import app.ads2.NativeAd;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdManager {
    /**
     * Static, so every caller shares one value. It is true until an AdManager is constructed, and
     * each new AdManager overwrites it from the stored preference.
     */
    public static boolean adsEnabled = true;
    public static int adLimit = 10;
    /**
     * Set on the first getInstance call. Later calls return it and ignore the Context they pass.
     */
    public static AdManager instance;
    public static final List testDeviceIds = Arrays.asList("1589AFF549936812F86C75562A97E617", "5C9EF64FA93EFAF27435AA78A110C871", "F12EAC90613A5FBFEB5F21D4645E41BB", "EF12BBC4546929D87C49DF331BAE0A84", "9CBA142047994DAA0C03D1D621EF8E38", "6349811C9E212F3CC43ABD2AC451DA8A", "CC27EAC32D2C0B9C3834081763EA0727", "FB1F9E69D70DC44E705894C75A5C7D5C", "1D57C36E23B0B1F5A2D37AD2ABA59F34", "165FF3EED1780E8807E4CAE43B326B40", "AF5F5798B4AAB340099796D372A18F50", "9CBA142047994DAA0C03D1D621EF8E38");
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Maps a Context to the ads attached in it. trackAd appends to it, and an entry stays until
     * destroyAds is called for that same Context.
     */
    public static final HashMap adsByContext = new HashMap();
    /**
     * Key inside the preferences file named after the package. Both the constructor and the
     * InstallationTask queued by setAdsEnabled use this file.
     */
    public static final String PREF_SHOW_ADS = "show_ads_in_app";

    public AdManager(Context context) {
        // Mode 0 is MODE_PRIVATE. A missing key reads as true, so ads are on until the preference
        // is written false.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        adsEnabled = prefs.getBoolean(PREF_SHOW_ADS, true);
    }

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    /**
     * When ads are disabled, only the first container is touched: it is hidden, or nothing happens
     * if it is null. Otherwise the interstitial manager is tried first with SwitchHandler(1). All
     * five arguments are forwarded unchanged to both the show callback and the load runnable.
     */
    public static void showAd(Context context, ViewGroup viewGroup, ViewGroup viewGroup2, String str, boolean z) {
        if (!adsEnabled) {
            if (viewGroup != null) {
                // 8 is View.GONE, so the hidden container also gives up its layout space.
                viewGroup.setVisibility(8);
                return;
            }
            return;
        }
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
        NativeAdShowCallback showCallback = new NativeAdShowCallback(context, viewGroup, viewGroup2, str, z);
        // A true result ends the call. Only false falls through to queue a native ad load on the
        // single-thread executor.
        boolean shown = interstitialAdManager.showAd(context, showCallback, new SwitchHandler(1));
        if (shown) {
            return;
        }
        ((ExecutorService) AppExecutors.getInstance().store).execute(new NativeAdLoadRunnable(context, viewGroup, viewGroup2, str, z));
    }

    /**
     * The boolean resource is_tablet picks the layout. When it is true, the normal layout goes
     * through inflateNormalAd. When it is false, the larger bottom layout is bound with
     * ViewUtils.bindVideoAd. An exception in that second branch is swallowed, so the container may
     * keep its previous content. currentAdVocherResize is only handed on to the dismiss handler.
     */
    public static void populateAd(Context context, ViewGroup currentAdVocherResize, ViewGroup adVocher, NativeAd ad, String adLoc, boolean showIcon) {
        NativeAdView adView = null;
        boolean isTV = context.getResources().getBoolean(R.bool.is_tablet);
        if (isTV) {
            inflateNormalAd(context, adVocher, ad);
        }else{
            try {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                adView = (NativeAdView) inflater.inflate(R.layout.ads_native_ads_larger_bottom_new, null);

                ViewUtils.bindVideoAd(ad, adView);
                // With a null container the ad is neither attached nor tracked, so destroyAds for
                // this Context will not reach it.
                if (adVocher != null) {
                    adVocher.removeAllViews();
                    adVocher.addView(adView);
                    trackAd(context, ad);
                }
            }catch (Exception e){

            }
        }
        // Runs after either branch, even when inflation or binding failed.
        ad.setAdEventCallback(new LegacyAdDismissHandler(context, adVocher, currentAdVocherResize, ad, adLoc, showIcon));
    }

    /**
     * Inflates with a null root, so the view gets its layout params only when it is added to the
     * container. Any exception is printed rather than rethrown.
     */
    public static void inflateNormalAd(Context mContext, ViewGroup mAdVocher, NativeAd mNativeAd){
        try {

            NativeAdView nativeAdView;
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            nativeAdView = (NativeAdView) inflater.inflate(R.layout.native_ads_normal, null);
            bindAdView(mNativeAd, nativeAdView);
            if (mAdVocher != null) {
                mAdVocher.removeAllViews();
                mAdVocher.addView(nativeAdView);
                // Only this path tags the container "true"; the larger layout in populateAd does
                // not set a tag.
                mAdVocher.setTag("true");
                trackAd(mContext, mNativeAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches showAd except in two ways. It passes SwitchHandler(5), and any Throwable from the
     * interstitial attempt is swallowed, so a failure still falls through to NativeAdLoadTask.
     */
    public static void showAdWithFallback(Context context, ViewGroup viewGroup, ViewGroup viewGroup2, String str, boolean z) {
        if (!adsEnabled) {
            if (viewGroup != null) {
                viewGroup.setVisibility(8);
                return;
            }
            return;
        }
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.getInstance();
        try {
            boolean showAdResult = interstitialAdManager.showAd(context, new NativeAdShowCallback(context, viewGroup, viewGroup2, str, z), new SwitchHandler(5));
            if (showAdResult) {
                return;
            }
        } catch (Throwable th) {
        }
        ((ExecutorService) AppExecutors.getInstance().store).execute(new NativeAdLoadTask(context, viewGroup, viewGroup2, str, z));
    }

    /**
     * First registers each asset view by id, then fills them in. A missing body, call to action or
     * icon is set to GONE (8), collapsing its space. A missing price, store, rating or advertiser
     * is set to INVISIBLE (4), which keeps its space.
     */
    public static void bindAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        MediaView adMediaView;
        try {
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            // weightSum is 3 only when both body and call to action exist. For example, body "Hi"
            // with a null call to action gives 0. A LinearLayout with a weightSum of 0 or less
            // uses the sum of its children's weights instead.
            View findViewById = nativeAdView.findViewById(R.id.content_ads);
            if (findViewById != null && (findViewById instanceof LinearLayout)) {
                LinearLayout linearLayout = (LinearLayout) findViewById;
                float weightSum = (nativeAd.getBody() == null || nativeAd.getCallToAction() == null) ? 0.0f : 3.0f;
                linearLayout.setWeightSum(weightSum);
            }
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(8);
            } else {
                nativeAdView.getBodyView().setVisibility(0);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(8);
            } else {
                nativeAdView.getCallToActionView().setVisibility(0);
                ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(8);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().drawable);
                nativeAdView.getIconView().setVisibility(0);
            }
            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(4);
            } else {
                nativeAdView.getPriceView().setVisibility(0);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }
            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(4);
            } else {
                nativeAdView.getStoreView().setVisibility(0);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(4);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(0);
            }
            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(4);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(0);
            }
            // This second pass overrides the earlier visibility. A null price goes from INVISIBLE
            // to GONE. An empty price "" was made VISIBLE with empty text and now becomes GONE.
            // Only a non-empty price stays shown.
            if (nativeAd.getPrice() == null || (nativeAd.getPrice() != null && nativeAd.getPrice().isEmpty())) {
                nativeAdView.getPriceView().setVisibility(8);
            }
            if (nativeAd.getStore() == null || (nativeAd.getStore() != null && nativeAd.getStore().isEmpty())) {
                nativeAdView.getStoreView().setVisibility(8);
            }
            adMediaView = nativeAdView.findViewById(R.id.ad_media);
            nativeAdView.a(nativeAd, adMediaView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An Activity that is finishing or destroyed gets its ad destroyed at once, and the ad is not
     * recorded. Any other Context always records the ad, and passing the same ad twice adds it
     * twice.
     */
    public static void trackAd(Context context, NativeAd nativeAd) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                if (nativeAd != null) {
                    nativeAd.destroy();
                    return;
                }
                return;
            }
        }
        ArrayList arrayList = (ArrayList) adsByContext.get(context);
        if (arrayList == null) {
            arrayList = new ArrayList();
            adsByContext.put(context, arrayList);
        }
        arrayList.add(nativeAd);
    }

    public static void destroyAds(Context context) {
        // The entry is removed before the ads are destroyed, so a later trackAd for the same
        // Context starts a new list.
        ArrayList arrayList = (ArrayList) adsByContext.remove(context);
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((NativeAd) it.next()).destroy();
            }
        }
    }

    /**
     * The in-memory flag changes at once, and later showAd calls see it before the preference
     * write queued on the single-thread executor has run.
     */
    public static void setAdsEnabled(Context context, boolean z) {
        adsEnabled = z;
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        if (sharedPreferences != null) {
            AppExecutors executors = AppExecutors.getInstance();
            ((ExecutorService) executors.store).execute(new InstallationTask(0, sharedPreferences, z));
        }
    }

    /**
     * Does nothing when ads are disabled. Otherwise it queues RunnableDispatcher(11) on the same
     * single-thread executor as the ad loads, so it runs after the work queued before it.
     */
    public static void postAdTask(Context context, Provider2 provider) {
        if (!adsEnabled) return;
        ((ExecutorService) AppExecutors.getInstance().store).execute(new RunnableDispatcher(11, context, provider));
    }
}
