/*
 * Hands a modifiers map to qd1 after a null check, so a null map fails before the superclass
 * constructor runs.
 */
package app.core;

import dramerex.qd1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class ModifiersHolder2 extends qd1 {
    public ModifiersHolder2(Map modifiers) {
        super(checked(modifiers));
    }

    private static Map checked(Map modifiers) {
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
        return modifiers;
    }
}
