package app.core;

import dramerex.qd1;

import com.google.android.gms.internal.consent_sdk.j0_2;

import java.util.Map;

public final class ModifiersHolder2 extends qd1 {
    /**
     * The modifiers map is checked before it reaches the qd1 constructor.
     */
    public ModifiersHolder2(Map modifiers) {
        super(checked(modifiers));
    }

    private static Map checked(Map modifiers) {
        j0_2.n(modifiers, "modifiers");
        return modifiers;
    }
}
