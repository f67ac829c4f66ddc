/*
 * Collects native ad request settings on top of the common fields in BaseRequestBuilder and turns
 * them into a NativeAdData. The constructor sets defaults, and callers change the public fields
 * before calling build. build reads every field as it stands at that moment, so changes made after
 * build do not reach an already built request's own fields.
 */
package app.ads2;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import ads.mediation.AdChoicesPosition;
import ads.mediation.BaseRequestBuilder;
import ads.mediation.MediaOptions;
import ads.mediation.RequestBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class NativeAdRequestBuilder extends BaseRequestBuilder {
    public AdChoicesPosition adChoicesPlacement;
    public List assets;
    public boolean hasVideoContent;
    public MediaOptions adOptions;
    public MediaAspectRatio mediaAspectRatio;
    public final EmptyList mediaContentAspectRatio;
    public final List nativeAdTypes;
    public boolean returnUrlsForImageAssets;

    public NativeAdRequestBuilder(String str, List list) {
        super(str);
        // Both arguments must be non-null; a null throws here rather than later in build.
        Intrinsics.checkNotNullParameter(str, "adUnitId");
        Intrinsics.checkNotNullParameter(list, "nativeAdTypes");
        this.nativeAdTypes = list;
        // One empty list serves as the default for assets and as the fixed value of
        // mediaContentAspectRatio.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.assets = emptyList;
        this.mediaAspectRatio = MediaAspectRatio.UNKNOWN;
        this.adChoicesPlacement = AdChoicesPosition.TOP_RIGHT;
        this.mediaContentAspectRatio = emptyList;
    }

    @Override // ads.mediation.BaseRequestBuilder
    public final RequestBuilder self() {
        return this;
    }

    public final NativeAdData build() {
        String str = this.adUnitId;
        // Checked again because build reads the base-class field, not the constructor argument.
        if (str == null) {
            throw new IllegalArgumentException("Ad unit ID cannot be null.".toString());
        }
        LinkedHashSet linkedHashSet = this.keywords;
        String str2 = this.contentUrl;
        LinkedHashMap linkedHashMap = this.customTargeting;
        Bundle bundle = this.extras;
        HashSet hashSet = this.neighboringContentUrls;
        HashSet hashSet2 = this.categoryExclusions;
        LinkedHashMap linkedHashMap2 = this.networkExtras;
        String str3 = this.requestAgent;
        // A snapshot of nativeAdTypes, so later edits to the caller's list don't reach the built
        // request.
        List typesCopy = CollectionsKt.toList(this.nativeAdTypes);
        List list = this.assets;
        boolean z = this.hasVideoContent;
        MediaAspectRatio aspectRatio = this.mediaAspectRatio;
        AdChoicesPosition choicesPosition = this.adChoicesPlacement;
        MediaOptions mediaOptions = this.adOptions;
        boolean z2 = this.returnUrlsForImageAssets;
        EmptyList emptyList = this.mediaContentAspectRatio;
        // By position, the type list fills images, assets fills assets, returnUrlsForImageAssets
        // fills hasVideoAsset and the empty list fills icons. The fourth string, metadata and
        // adSize are null and the long is 0. hasImageAsset, hasVideoContentFlag and the base flag
        // are false.
        NativeAdData nativeAdData = new NativeAdData(str, linkedHashSet, str2, linkedHashMap, bundle, hashSet, hashSet2, linkedHashMap2, str3, null, 0L, typesCopy, list, z, aspectRatio, choicesPosition, mediaOptions, null, false, z2, null, emptyList, false, false);
        return nativeAdData;
    }
}
