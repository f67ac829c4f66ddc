/*
 * Read-only view of a loaded native ad's text, images, media, rating and store fields, plus a
 * setter for its event callbacks; disposal comes from Destroyable.
 */
package app.ads2;

import ads.mediation.AdImage;
import ads.mediation.Destroyable;

public interface NativeAd extends Destroyable {
    String getAdvertiser();

    String getBody();

    String getCallToAction();

    String getHeadline();

    AdImage getIcon();

    AdImage getImage();

    NativeMediaContent getMediaContent();

    String getPrice();

    Double getStarRating();

    String getStore();

    void setAdEventCallback(NativeAdCallbacks nativeAdCallbacks);
}
