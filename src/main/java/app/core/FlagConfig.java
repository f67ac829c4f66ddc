/*
 * Typed accessors over an hm flag store, where each one reads a named key with a default value and
 * an hm type constant.
 */
package app.core;

import dramerex.hm;

public final class FlagConfig extends hm {
    public FlagConfig(AdConstantsHolder flagValueProvider) {
        super(flagValueProvider);
    }

    public final long getJsEngineTimeout() {
        int i = ed.a_2.d;
        // The default is 60 seconds, and the method returns the a_3 field of the resulting ed.a_2
        // as a long.
        return ((ed.a_2) a("gads:js_eng_full_load:timeout_millis",
                DurationUtils.toDuration(60, ed.c_2.SECONDS, "gads:js_eng_full_load:timeout_millis"), hm.j)).a_3;
    }

    public final String getSdkExperimentId() {
        // The fallback argument is an empty string, and the lookup result is cast to String.
        return (String) a("gads:sdk_core_constants:experiment_id", "", hm.o);
    }
}
