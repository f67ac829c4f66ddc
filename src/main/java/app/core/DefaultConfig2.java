/*
 * A pp0 subclass whose no-argument constructor hands the superclass the value returned by dr2.O().
 */
package app.core;

import dramerex.dr2;
import dramerex.pp0;

public final class DefaultConfig2 extends pp0 {
    public DefaultConfig2() {
        super(dr2.O());
    }
}
