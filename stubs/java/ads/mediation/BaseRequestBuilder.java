// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

import android.os.Bundle;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/** The fields an ad request builder fills. */
public abstract class BaseRequestBuilder implements RequestBuilder {
    public final String adUnitId;
    public final LinkedHashSet categoryExclusions = new LinkedHashSet();
    public String contentUrl;
    public final LinkedHashMap customTargeting = new LinkedHashMap();
    public final Bundle googleExtrasBundle = new Bundle();
    public final Bundle extras = googleExtrasBundle;
    public final LinkedHashSet keywords = new LinkedHashSet();
    public final HashSet neighboringContentUrls = new HashSet();
    public final LinkedHashMap adSourceExtrasBundles = new LinkedHashMap();
    public final LinkedHashMap networkExtras = adSourceExtrasBundles;
    public String tagId;
    public String requestAgent;

    public BaseRequestBuilder(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public RequestBuilder self() {
        return this;
    }
}
