/*
 * Builds a pp0 from whatever c20.O() returns.
 */
package app.core;

import dramerex.c20;
import dramerex.pp0;

public final class DefaultConfig extends pp0 {
    public DefaultConfig() {
        super(c20.O());
    }
}
