/*
 * Refills an ad slot after a dismiss: it shows a loading layout when needed and, if flag is set,
 * asks AdManager for another ad.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.launcheriphone.ioslauncher.R;

public final class LoadingPlaceholderTask
implements Runnable {
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final String adUnitId;
 public final boolean flag;

 public LoadingPlaceholderTask(Context context, ViewGroup container, ViewGroup secondaryContainer, String adUnitId, boolean flag) {
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
  this.flag = flag;
 }

 @Override
 public final void run() {
  boolean available = InterstitialAdManager.getInstance().isAdAvailable();
  boolean flag = this.flag;
  Context context = this.context;
  ViewGroup container = this.container;
  // The placeholder is skipped only when a fresh interstitial ad is ready and flag is true; with a
  // null container the inflated view is simply dropped.
  if (!available || !flag) {
   View view = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.native_ads_normal_loading, null);
   if (container != null) {
    container.removeAllViews();
    container.addView(view);
   }
  }
  if (flag) {
   // The two containers are passed swapped, so the view that held the old ad comes second.
   AdManager.showAd(this.context, this.secondaryContainer, this.container, this.adUnitId, true);
  }
 }
}
