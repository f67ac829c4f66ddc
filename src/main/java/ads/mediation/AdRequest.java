package ads.mediation;

import android.os.Bundle;

import com.google.android.gms.internal.consent_sdk.j0_2;

import java.util.Map;
import java.util.Set;

/**
 * Use {@link AdRequestBuilder#buildRequest} to create an AdRequest object.
 *
 */
public class AdRequest extends ConnectionHolder {

	public final String adUnitId;

	public AdRequest(String adUnitId, Set categoryExclusions, String contentUrl, Map customTargeting, Bundle googleExtrasBundle, Set keywords, Set neighboringContentUrls, Map adSourceExtrasBundles, String tagId, String versionString, long versionCode, boolean addAppInfoToUrl) {
		super(adUnitId, categoryExclusions, contentUrl, customTargeting, googleExtrasBundle, keywords, neighboringContentUrls, adSourceExtrasBundles, tagId, versionString, versionCode, addAppInfoToUrl);
		j0_2.n(adUnitId, "");
		j0_2.n(categoryExclusions, "categoryExclusions");
		j0_2.n(customTargeting, "customTargeting");
		j0_2.n(googleExtrasBundle, "googleExtrasBundle");
		j0_2.n(keywords, "keywords");
		j0_2.n(neighboringContentUrls, "neighboringContentUrls");
		j0_2.n(adSourceExtrasBundles, "adSourceExtrasBundles");
		this.adUnitId = adUnitId;
	}
	
	@Override
	public final String getAdUnitId() {
		return this.adUnitId;
	}

}
