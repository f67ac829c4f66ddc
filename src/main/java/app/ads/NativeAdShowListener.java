/*
 * Serves both as the load callback for NativeAdLoadTask's mode 0 request and as an AdShowListener.
 * A freshly loaded ad goes to AdManager.populateAd on the main thread. An ad handed over through
 * onAdReady is inflated straight into secondaryContainer with an AdDismissHandler attached. Load
 * failures and show start are ignored.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import aderror.AdError;
import app.ads2.NativeAd;
import app.ads2.NativeAdLoadCallback;

public final class NativeAdShowListener
implements AdShowListener,
NativeAdLoadCallback {
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final String adUnitId;
 public final boolean flag;

 public NativeAdShowListener(Context context, ViewGroup container, ViewGroup secondaryContainer, String adUnitId, boolean flag) {
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
  this.flag = flag;
 }

 @Override
 public void onAdReady(NativeAd nativeAd, long loadTime) {
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  String adUnitId = this.adUnitId;
  boolean flag = this.flag;
  AdManager.inflateNormalAd(context, secondaryContainer, nativeAd);
  // The containers are swapped, so the dismiss handler's container is the view holding this ad.
  nativeAd.setAdEventCallback(new AdDismissHandler(context, secondaryContainer, container, nativeAd, adUnitId, flag));
 }

 @Override
 public void onLoadFailed(AdError adError) {
 }

 @Override
 public void onLoadSucceeded(NativeAd nativeAd) {
  Handler handler = new Handler(Looper.getMainLooper());
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  String adUnitId = this.adUnitId;
  boolean flag = this.flag;
  // The lambda captures the locals copied above, and posting it keeps populateAd on the main
  // thread.
  handler.post(() -> AdManager.populateAd(context, container, secondaryContainer, nativeAd, adUnitId, flag));
 }

 @Override
 public void onShowStart() {
 }
}
