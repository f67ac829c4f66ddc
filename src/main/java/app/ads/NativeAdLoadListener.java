/*
 * Handles the outcome of a native ad request started by NativeAdLoadRunnable. On success it posts
 * a NativeAdLoadTask on the main thread to inflate the ad, then starts an interstitial preload.
 * Failures are ignored.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import aderror.AdError;
import app.ads2.NativeAd;
import app.ads2.NativeAdLoadCallback;

public final class NativeAdLoadListener
implements NativeAdLoadCallback {
 public final Context context;
 public final ViewGroup container;
 public final ViewGroup secondaryContainer;
 public final String adUnitId;
 public final boolean flag;

 public NativeAdLoadListener(Context context, ViewGroup container, ViewGroup secondaryContainer, String adUnitId, boolean flag) {
  this.context = context;
  this.container = container;
  this.secondaryContainer = secondaryContainer;
  this.adUnitId = adUnitId;
  this.flag = flag;
 }

 @Override
 public final void onLoadFailed(AdError adError) {
 }

 @Override
 public final void onLoadSucceeded(NativeAd nativeAd) {
  Handler handler = new Handler(Looper.getMainLooper());
  Context context = this.context;
  ViewGroup container = this.container;
  ViewGroup secondaryContainer = this.secondaryContainer;
  String adUnitId = this.adUnitId;
  boolean flag = this.flag;
  // Uses the constructor that takes a NativeAd, so the task runs in mode 1 and inflates into
  // secondaryContainer instead of loading again.
  handler.post(new NativeAdLoadTask(context, container, secondaryContainer, nativeAd, adUnitId, flag));
  InterstitialAdManager.getInstance().preload(this.context);
 }
}
