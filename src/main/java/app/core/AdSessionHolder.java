/*
 * pp0 subclass whose constructor passes c6_2.O() to the superclass.
 */
package app.core;

import dramerex.pp0;

public final class AdSessionHolder extends pp0 {
    public AdSessionHolder() {
        super(dramerex.c6_2.O());
    }
}
