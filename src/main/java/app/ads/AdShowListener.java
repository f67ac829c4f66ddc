/*
 * Callback pair used when a cached ad is handed out for display.
 */
package app.ads;

import app.ads2.NativeAd;

public
interface AdShowListener {
 void onAdReady(NativeAd ad, long loadTime);

 void onShowStart();
}
