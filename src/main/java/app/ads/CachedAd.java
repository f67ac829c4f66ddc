/*
 * One loaded ad with its load time, ready flag and dismiss callback.
 */
package app.ads;

import app.ads2.NativeAd;

public final class CachedAd {
 public NativeAd ad;
 public long loadTime;
 public boolean loaded;
 public DismissCallback callback;
}
