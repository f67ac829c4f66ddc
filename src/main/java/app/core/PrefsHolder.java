/*
 * Subclass of pp0 that passes the value returned by vw1.O() to its superclass constructor.
 */
package app.core;

import dramerex.pp0;
import dramerex.vw1;

public final class PrefsHolder extends pp0 {
    public PrefsHolder() {
        super(vw1.O());
    }
}
