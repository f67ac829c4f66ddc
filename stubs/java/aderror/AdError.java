// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package aderror;

import ads.mediation.AdCallback;

/** Why a native load failed. */
public class AdError extends AdCallback {
    public AdError(int code, String message) {
        super(code, message);
    }
}
