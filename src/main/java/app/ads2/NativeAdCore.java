/*
 * Marker type for a native ad core that only needs to be destroyable.
 */
package app.ads2;

import ads.mediation.Destroyable;

public interface NativeAdCore extends Destroyable {
}
