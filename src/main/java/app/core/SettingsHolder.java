/*
 * Subclass of pp0 that passes the value returned by bo2.O() to its superclass constructor.
 */
package app.core;

import dramerex.bo2;
import dramerex.pp0;

public final class SettingsHolder extends pp0 {
    public SettingsHolder() {
        super(bo2.O());
    }
}
