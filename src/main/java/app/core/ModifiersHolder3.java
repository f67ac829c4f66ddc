package app.core;

import dramerex.qd1;

import java.util.Map;

public final class ModifiersHolder3 extends qd1 {
    public ModifiersHolder3(Map modifiers) {
        // The modifiers go through j0_2.n before the superclass constructor receives them.
        super(checkModifiers(modifiers));
    }

    private static Map checkModifiers(Map modifiers) {
        com.google.android.gms.internal.consent_sdk.j0_2.n(modifiers, "modifiers");
        return modifiers;
    }
}
