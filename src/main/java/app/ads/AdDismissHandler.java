/*
 * Reacts to a dismissed native ad by destroying it and posting a LoadingPlaceholderTask, built
 * from the stored views, ad unit and flag, on the main thread. NativeAdLoadTask and
 * NativeAdShowListener pass the view the ad was inflated into as container, so the placeholder
 * lands where the ad was.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads2.NativeAd;
import app.ads2.NativeAdCallbacks;

public final class AdDismissHandler
implements NativeAdCallbacks {
 public final NativeAd ad;
 public final boolean flag;
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final String adUnitId;

 public AdDismissHandler(Context context, ViewGroup container, ViewGroup secondaryContainer, NativeAd nativeAd, String adUnitId, boolean flag) {
  this.ad = nativeAd;
  this.flag = flag;
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
 }

 @Override
 public final void onAdDismissed() {
  // The ad is destroyed before the follow-up is queued, so the stored reference must not be used
  // after dismissal.
  this.ad.destroy();
  // A Handler on the main looper runs the follow-up on the main thread, where view changes have to
  // happen.
  Handler handler = new Handler(Looper.getMainLooper());
  boolean flag = this.flag;
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  String adUnitId = this.adUnitId;
  handler.post(new LoadingPlaceholderTask(context, container, secondaryContainer, adUnitId, flag));
 }
}
