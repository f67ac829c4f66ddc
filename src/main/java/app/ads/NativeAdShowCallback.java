/*
 * Adapts the AdShowListener contract to AdManager.populateAd by forwarding the stored views, ad
 * unit and flag; show start needs no work.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads2.NativeAd;

public final class NativeAdShowCallback
implements AdShowListener {
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final String adUnitId;
 public final boolean flag;

 public NativeAdShowCallback(Context context, ViewGroup container, ViewGroup secondaryContainer, String adUnitId, boolean flag) {
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
  this.flag = flag;
 }

 @Override
 public final void onAdReady(NativeAd nativeAd, long loadTime) {
  // When InterstitialAdManager.showAd drives this, it runs inside the manager's lock, before the
  // cached entry is cleared.
  AdManager.populateAd(this.context, this.container, this.secondaryContainer, nativeAd, this.adUnitId, this.flag);
 }

 @Override
 public final void onShowStart() {
 }
}
