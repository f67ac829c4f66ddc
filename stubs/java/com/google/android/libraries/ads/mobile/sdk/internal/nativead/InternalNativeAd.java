// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package com.google.android.libraries.ads.mobile.sdk.internal.nativead;

/** The loaded ad behind a native ad's media. */
public interface InternalNativeAd {
}
