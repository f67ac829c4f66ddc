/*
 * Handles dismissal like AdDismissHandler, destroying the ad and then posting a task on the main
 * thread. The task posted is a ViewLoadTask built from the stored fields, not a
 * LoadingPlaceholderTask.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads2.NativeAd;
import app.ads2.NativeAdCallbacks;
import app.core.ViewLoadTask;

public final class LegacyAdDismissHandler
implements NativeAdCallbacks {
 public final NativeAd ad;
 public final boolean flag;
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final String adUnitId;

 public LegacyAdDismissHandler(Context context, ViewGroup container, ViewGroup secondaryContainer, NativeAd nativeAd, String adUnitId, boolean flag) {
  this.ad = nativeAd;
  this.flag = flag;
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
 }

 @Override
 public final void onAdDismissed() {
  // The ad is destroyed before the follow-up is queued, so the stored reference must not be reused
  // after this.
  this.ad.destroy();
  Handler handler = new Handler(Looper.getMainLooper());
  boolean flag = this.flag;
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  String adUnitId = this.adUnitId;
  // The task receives container before secondaryContainer, the same order as construction.
  handler.post(new ViewLoadTask(context, container, secondaryContainer, adUnitId, flag));
 }
}
