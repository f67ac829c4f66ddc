/*
 * Receives the result of an InterstitialAdManager preload and writes it back into the manager's
 * shared state. On success it stores a time-stamped CachedAd under the manager's lock, routes
 * dismiss events to it and resets the retry counter. On failure it clears the cache and may
 * schedule one delayed retry. Both paths clear the loading flag so a later preload can start.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicReference;

import app.ads2.NativeAd;
import app.ads2.NativeAdLoadCallback;
import aderror.AdError;

public final class AdLoadListener
implements NativeAdLoadCallback {
 public final InterstitialAdManager manager;
 public final Context context;

 public AdLoadListener(InterstitialAdManager manager, Context context) {
  this.manager = manager;
  this.context = context;
 }

 @Override
 public final void onLoadFailed(AdError adError) {
  InterstitialAdManager interstitialAdManager;
  synchronized (this.manager.lock) {
   interstitialAdManager = this.manager;
   interstitialAdManager.cachedAd = null;
  }
  // retry once after a failed load
  if (interstitialAdManager.loadAttempts.incrementAndGet() <= 1) {
   InterstitialAdManager retryManager = this.manager;
   Context context = this.context;
   Handler handler = retryManager.handler;
   // Clears anything already pending on the manager's handler so at most one retry is queued.
   handler.removeCallbacksAndMessages(null);
   handler.postDelayed(new androidx.appcompat.widget.i_2(10, retryManager, context), 1500L);
  }
  this.manager.loading = false;
 }

 @Override
 public final void onLoadSucceeded(NativeAd nativeAd) {
  synchronized (this.manager.lock) {
   InterstitialAdManager interstitialAdManager = this.manager;
   CachedAd cachedAd = new CachedAd();
   interstitialAdManager.cachedAd = cachedAd;
   cachedAd.ad = nativeAd;
   cachedAd.loadTime = System.currentTimeMillis();
   cachedAd.loaded = true;
  }
  // The reference pins this CachedAd instance, so dismiss events still reach it after showAd
  // clears the manager's field.
  AtomicReference<CachedAd> atomicReference = new AtomicReference<CachedAd>(this.manager.cachedAd);
  atomicReference.set(this.manager.cachedAd);
  nativeAd.setAdEventCallback(new CachedAdCallback(atomicReference));
  InterstitialAdManager interstitialAdManager = this.manager;
  interstitialAdManager.loading = false;
  interstitialAdManager.loadAttempts.set(0);
 }
}
