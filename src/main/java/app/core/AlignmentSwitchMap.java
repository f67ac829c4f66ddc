/*
 * Builds a fixed int table, indexed by f7.c_2 ordinal, that turns each constant into a small case
 * label.
 */
package app.core;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$f7$c_2;

    static {
        // Indices are the enum constants' ordinals.
        int[] mapping = new int[f7.c_2.values().length];
        // Ordinal 0 maps to label 1, ordinal 3 to 2, ordinal 2 to 3 and ordinal 1 to 4, and any
        // other slot keeps the default 0.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[1] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$f7$c_2 = mapping;
    }
}
