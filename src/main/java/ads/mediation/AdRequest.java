/*
 * Immutable ad request. The constructor hands all twelve targeting and version arguments to
 * ConnectionHolder, then rejects a null ad unit ID and null collection or bundle arguments. It
 * keeps its own copy of the ad unit ID, which getAdUnitId returns, and
 * AdRequestBuilder.buildRequest is the path that creates it.
 */
package ads.mediation;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

/**
 * Use {@link AdRequestBuilder#buildRequest} to create an AdRequest object.
 *
 */
public class AdRequest extends ConnectionHolder {

	public final String adUnitId;

	public AdRequest(String adUnitId, Set categoryExclusions, String contentUrl, Map customTargeting, Bundle googleExtrasBundle, Set keywords, Set neighboringContentUrls, Map adSourceExtrasBundles, String tagId, String versionString, long versionCode, boolean addAppInfoToUrl) {
		// Java requires the super call first, so the null checks below run only after
		// ConnectionHolder has received the arguments; contentUrl, tagId and versionString are
		// never checked and may be null.
		super(adUnitId, categoryExclusions, contentUrl, customTargeting, googleExtrasBundle, keywords, neighboringContentUrls, adSourceExtrasBundles, tagId, versionString, versionCode, addAppInfoToUrl);
		Intrinsics.checkNotNullParameter(adUnitId, "");
		Intrinsics.checkNotNullParameter(categoryExclusions, "categoryExclusions");
		Intrinsics.checkNotNullParameter(customTargeting, "customTargeting");
		Intrinsics.checkNotNullParameter(googleExtrasBundle, "googleExtrasBundle");
		Intrinsics.checkNotNullParameter(keywords, "keywords");
		Intrinsics.checkNotNullParameter(neighboringContentUrls, "neighboringContentUrls");
		Intrinsics.checkNotNullParameter(adSourceExtrasBundles, "adSourceExtrasBundles");
		this.adUnitId = adUnitId;
	}
	
	@Override
	public final String getAdUnitId() {
		return this.adUnitId;
	}

}
