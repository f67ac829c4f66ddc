// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package app.request;

import java.util.List;

import ads.mediation.MediaOptions;

/** What a native request asks for. */
public interface RequestDetails {
    List getAssets();

    MediaOptions getMediaOptions();

    AdSize getAdSize();

    boolean getHasVideoContentFlag();
}
