/*
 * Immutable request for native ads. The first twelve constructor arguments go to the AdRequest
 * base, and the rest fill native-specific fields. Four getters return those fields for the
 * RequestDetails and NativeAdInfo contracts.
 */
package app.ads2;

import android.os.Bundle;

import ads.mediation.AdChoicesPosition;
import ads.mediation.AdRequest;
import ads.mediation.MediaOptions;

import app.request.AdSize;
import app.request.RequestDetails;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeAdData extends AdRequest implements RequestDetails, NativeAdInfo {
    public final AdChoicesPosition adChoicesPlacement;
    public final AdSize adEventCallback;
    public final List assets;
    public final List icons;
    public final List images;
    public final boolean hasImageAsset;
    public final boolean hasVideoAsset;
    public final MediaOptions mediaContent;
    public final boolean hasVideoContent;
    public final NativeAdMetadata nativeAdMetadata;
    public final boolean hasVideoContentFlag;
    public final MediaAspectRatio mediaAspectRatio;

    public NativeAdData(String str, Set set, String str2, Map map, Bundle bundle, Set set2, Set set3, LinkedHashMap linkedHashMap, String str3, String str4, long j, List list, List list2, boolean z, MediaAspectRatio aspectRatio, AdChoicesPosition choicesPosition, MediaOptions mediaOptions, NativeAdMetadata metadata, boolean z2, boolean z3, AdSize adSize, List list3, boolean z4, boolean z5) {
        // The last boolean, z5, goes to the base class with the common request fields and is not
        // kept in a field of this class.
        super(str, set, str2, map, bundle, set2, set3, linkedHashMap, str3, str4, j, z5);
        // Arguments map by position, not by name. The 12th list goes to images, the 13th to assets
        // and the 22nd to icons.
        this.images = list;
        this.assets = list2;
        this.hasVideoContent = z;
        this.mediaAspectRatio = aspectRatio;
        this.adChoicesPlacement = choicesPosition;
        this.mediaContent = mediaOptions;
        this.nativeAdMetadata = metadata;
        // z2 and z3 land in hasImageAsset and hasVideoAsset; NativeAdRequestBuilder.build passes
        // false and returnUrlsForImageAssets in these two places.
        this.hasImageAsset = z2;
        this.hasVideoAsset = z3;
        this.adEventCallback = adSize;
        this.icons = list3;
        this.hasVideoContentFlag = z4;
    }

    @Override
    public final List getAssets() {
        return this.assets;
    }

    @Override
    public final MediaOptions getMediaOptions() {
        return this.mediaContent;
    }

    @Override
    public final AdSize getAdSize() {
        // Returns the AdSize stored in adEventCallback, which is null when the request comes from
        // NativeAdRequestBuilder.build.
        return this.adEventCallback;
    }

    @Override
    public final boolean getHasVideoContentFlag() {
        return this.hasVideoContentFlag;
    }
}
