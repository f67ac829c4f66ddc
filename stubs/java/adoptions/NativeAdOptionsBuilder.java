// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package adoptions;

import ads.mediation.MediaOptions;

/** Options of a native request. */
public class NativeAdOptionsBuilder {
    public boolean returnFullSizeImage;

    public MediaOptions build() {
        return new MediaOptions();
    }
}
