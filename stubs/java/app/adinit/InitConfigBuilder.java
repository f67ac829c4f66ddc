// Stand-in for the ad SDK: initialisation completes at once; no ad is ever served.
package app.adinit;

import android.os.Bundle;

/** Builds the start settings of the ad SDK. */
public class InitConfigBuilder {
    public final String appId;
    public Object settings;
    public final Bundle extras = new Bundle();

    public InitConfigBuilder(String appId) {
        this.appId = appId;
    }
}
