/*
 * Passes the modifiers map unchanged to the qd1 constructor and adds nothing.
 */
package app.core;

import dramerex.qd1;

import java.util.Map;

@SuppressWarnings("all")
public final class ModifiersHolder extends qd1 {
    public ModifiersHolder(Map modifiers) {
        super(modifiers);
    }
}
