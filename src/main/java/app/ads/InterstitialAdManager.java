/*
 * Keeps at most one preloaded native ad in a process-wide singleton and hands it out once, only
 * while it is still fresh. preload starts a load only when nothing is cached or loading, and
 * AdLoadListener then fills cachedAd and clears loading. showAd consumes the entry under the lock
 * and registers a new preload for the next idle main queue.
 */
package app.ads;

import app.core.SwitchHandler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import adloader.AdFormat;
import app.ads2.NativeAd;
import app.ads2.NativeAdRequestBuilder;
import adoptions.NativeAdOptionsBuilder;

public
final class InterstitialAdManager {
 /**
  * Guards reads and swaps of cachedAd between the load callback and showAd.
  */
 public final Object lock = new Object();
 /**
  * Counts failed loads since the last success; AdLoadListener uses it to decide whether to retry.
  */
 public final AtomicInteger loadAttempts = new AtomicInteger(0);
 public final Handler handler = new Handler(Looper.getMainLooper());
 public CachedAd cachedAd;
 public boolean loading = false;
 public static InterstitialAdManager instance;

 public static InterstitialAdManager getInstance() {
  if (instance == null) {
   instance = new InterstitialAdManager();
  }
  return instance;
 }

 public final boolean isAdAvailable() {
  CachedAd cachedAd = this.cachedAd;
  if (cachedAd != null && cachedAd.loaded) {
   // The unlocked check is only a quick exit; the field is read again under the lock because the
   // load callback may replace it.
   synchronized (this.lock) {
    // Example: an ad loaded at 1,000,000 ms is still fresh at 4,000,000 ms (a difference of
    // exactly 3,000,000) but stale one millisecond later.
    CachedAd current = this.cachedAd;
    // a cached ad is considered fresh for 50 minutes
    return current != null && System.currentTimeMillis() - current.loadTime <= 3000000L;
   }
  }
  return false;
 }

 public final boolean showAd(Context context, AdShowListener adShowListener, DismissCallback dismissCallback) {
  CachedAd cachedAd = this.cachedAd;
  if (cachedAd != null && cachedAd.loaded) {
   boolean fresh;
   synchronized (this.lock) {
    CachedAd current = this.cachedAd;
    fresh = current != null && System.currentTimeMillis() - current.loadTime <= 3000000L;
    CachedAd held = this.cachedAd;
    NativeAd ad = held.ad;
    if (ad != null) {
     if (fresh) {
      adShowListener.onAdReady(ad, held.loadTime);
      this.cachedAd.callback = dismissCallback;
     } else {
      ad.destroy();
     }
    }
    // The entry is cleared whether it was shown or destroyed, so each cached ad is handed out at
    // most once.
    this.cachedAd = null;
   }
   if (fresh) {
    adShowListener.onShowStart();
    // Registers a one-shot idle task that preloads the next ad once the main queue has no pending
    // work.
    Looper.getMainLooper().getQueue().addIdleHandler(new IdleHandlerTask(0, this, context));
    return true;
   }
  }
  return false;
 }

 public final void preload(final Context context) {
  CachedAd cachedAd = this.cachedAd;
  if (cachedAd == null && !this.loading) {
   this.loading = true;
   try {
    boolean adsEnabled = AdManager.adsEnabled;
    NativeAdRequestBuilder nativeAdRequestBuilder = new NativeAdRequestBuilder("ca-app-pub-0000000000000000/0000000000", Collections.singletonList(AdFormat.NATIVE));
    NativeAdOptionsBuilder nativeAdOptionsBuilder = new NativeAdOptionsBuilder();
    nativeAdOptionsBuilder.returnFullSizeImage = true;
    nativeAdRequestBuilder.adOptions = nativeAdOptionsBuilder.build();
    com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader.load(nativeAdRequestBuilder.build(), new AdLoadListener(this, context));
    // Drops callbacks pending on the handler, including any retry AdLoadListener posted.
    this.handler.removeCallbacksAndMessages(null);
    return;
   }
   catch (Throwable throwable) {
    throwable.printStackTrace();
    AdManager adManager = AdManager.getInstance(context);
    SwitchHandler switchHandler = new SwitchHandler(4);
    adManager.getClass();
    AdManager.postAdTask(context, switchHandler);
    return;
   }
  }
 }
}
