/*
 * Builds a lookup table indexed by gm1 ordinal. Ordinal 0 maps to case 1 and ordinal 1 to case 2,
 * while any further ordinal stays 0.
 */
package app.core;

import dramerex.gm1;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$dramerex$gm1;

    static {
        int[] ordinals = new int[gm1.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            gm1 nativeType = gm1.NATIVE;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dramerex$gm1 = ordinals;
    }
}
