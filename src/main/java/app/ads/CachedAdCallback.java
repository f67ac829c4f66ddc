/*
 * Forwards an ad's dismiss event to the DismissCallback later attached to its CachedAd.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicReference;

import app.ads2.NativeAdCallbacks;

public final class CachedAdCallback
implements NativeAdCallbacks {
 public final AtomicReference<CachedAd> cacheRef;

 public CachedAdCallback(AtomicReference<CachedAd> atomicReference) {
  this.cacheRef = atomicReference;
 }

 @Override
 public final void onAdDismissed() {
  CachedAd cachedAd = this.cacheRef.get();
  // Nothing fires unless the entry, its callback (set by showAd) and its ad all exist.
  if (cachedAd == null) return;
  DismissCallback dismissCallback = cachedAd.callback;
  if (dismissCallback == null) return;
  if (cachedAd.ad == null) return;
  dismissCallback.onDismiss();
 }
}
