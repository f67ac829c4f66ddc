/*
 * Describes a native ad's main media: its aspect ratio, whether it has video, its main image and
 * the internal native ad behind it.
 */
package app.ads2;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

public interface NativeMediaContent {
    float getAspectRatio();

    boolean getHasVideoContent();

    InternalNativeAd getInternalNativeAd();

    Drawable getMainImage();
}
