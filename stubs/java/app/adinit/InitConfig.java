// Stand-in for the ad SDK: initialisation completes at once; no ad is ever served.
package app.adinit;

import android.os.Bundle;

/** What the ad SDK is started with. */
public class InitConfig {
    public final String appId;

    public InitConfig(String appId, Object settings, Bundle extras) {
        this.appId = appId;
    }
}
