/*
 * Passes an AdConstantsHolder to the hm superclass; a null argument throws only after the
 * superclass constructor has already run.
 */
package app.core;

import dramerex.hm;

public final class FlagProvider extends hm {
    public FlagProvider(AdConstantsHolder flagValueProvider) {
        super(flagValueProvider);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagValueProvider, "flagValueProvider");
    }
}
