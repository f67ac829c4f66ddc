/*
 * Event callback type for native ads, adding nothing beyond FullScreenContentListener.
 */
package app.ads2;

import ads.mediation.FullScreenContentListener;

public interface NativeAdCallbacks extends FullScreenContentListener {
}
