package app.core;

import dramerex.qd1;

import java.util.Map;

public final class ModifiersHolder3 extends qd1 {
    public ModifiersHolder3(Map modifiers) {
        // The modifiers go through Intrinsics.checkNotNullParameter before the superclass constructor receives them.
        super(checkModifiers(modifiers));
    }

    private static Map checkModifiers(Map modifiers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifiers, "modifiers");
        return modifiers;
    }
}
