// Stand-in for the consent SDK: the consent info update succeeds at once, ads may be requested, no form is shown.
package app.measurement;

import debugconfig.DebugConfig;

/** Builds the parameters of a consent request. */
public class ParamsBuilder {
    public DebugConfig settings;

    public ParamsBuilder(int kind) {
    }
}
