/*
 * Table sized to the number of x02 constants, with index 1 set to 1 and every other entry left at
 * 0; a NoSuchFieldError from the write is ignored.
 */
package app.core;

import dramerex.x02;

public abstract class SwitchMapHolder3 {
    public static final int[] $SwitchMap$dramerex$x02;

    static {
        int[] ordinals = new int[x02.values().length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$dramerex$x02 = ordinals;
    }
}
