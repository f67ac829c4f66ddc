/*
 * pp0 subclass whose constructor passes xp.O() to the superclass.
 */
package app.core;

import dramerex.pp0;
import dramerex.xp;

public final class ConfigHolder extends pp0 {
    public ConfigHolder() {
        super(xp.O());
    }
}
