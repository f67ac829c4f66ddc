/*
 * pp0 subclass whose constructor passes a6_2.O() to the superclass.
 */
package app.core;

import dramerex.pp0;

public final class AdStateHolder extends pp0 {
    public AdStateHolder() {
        super(dramerex.a6_2.O());
    }
}
