/*
 * Turns the targeting state held in the inherited BaseRequestBuilder fields into an AdRequest when
 * buildRequest is called, while build just returns the builder itself as a RequestBuilder.
 */
package ads.mediation;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class AdRequestBuilder extends BaseRequestBuilder {
	
	public AdRequestBuilder(String adUnitId) {
		super(adUnitId);
		Intrinsics.checkNotNullParameter(adUnitId, "");
	}
	
	public final RequestBuilder build() {
		return this;
	}
	
	public final AdRequest buildRequest() {
		String adUnitId = this.adUnitId;
		// The inherited field is read again at build time, so a null here fails with
		// IllegalArgumentException before any AdRequest is made, even though the constructor
		// checked its argument.
		if(adUnitId == null) {
			throw new IllegalArgumentException("Ad unit ID cannot be null.".toString());
		} else {
			LinkedHashSet categoryExclusions = this.categoryExclusions;
			String contentUrl = this.contentUrl;
			LinkedHashMap customTargeting = this.customTargeting;
			Bundle googleExtrasBundle = this.googleExtrasBundle;
			HashSet keywords = this.keywords;
			HashSet neighboringContentUrls = this.neighboringContentUrls;
			LinkedHashMap adSourceExtrasBundles = this.adSourceExtrasBundles;
			String tagId = this.tagId;
			// This builder holds no version string, version code or app-info flag, so every
			// request gets null, 0 and false for them.
			return new AdRequest(adUnitId, categoryExclusions, contentUrl, customTargeting, googleExtrasBundle, keywords, neighboringContentUrls, adSourceExtrasBundles, tagId, null, 0L, false);
		}
	}
	
}
