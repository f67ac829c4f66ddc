// Stand-in for the ad SDK: no ad is ever served; every load answers "no fill".
package ads.mediation;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/** A built ad request. */
public abstract class ConnectionHolder implements RequestBuilder {
    public ConnectionHolder(String adUnitId, Set categoryExclusions, String contentUrl, Map customTargeting, Bundle googleExtrasBundle, Set keywords, Set neighboringContentUrls, Map adSourceExtrasBundles, String tagId, String versionString, long versionCode, boolean addAppInfoToUrl) {
    }

    public abstract String getAdUnitId();
}
