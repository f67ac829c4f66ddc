// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package builders;

import android.app.Activity;

import debugconfig.DebugConfig;

public class DebugConfigBuilder {
    public DebugConfigBuilder(Activity activity) {
    }

    public DebugConfig build() {
        return new DebugConfig();
    }
}
