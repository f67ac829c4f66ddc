/*
 * pp0 subclass whose constructor passes w41.O() to the superclass.
 */
package app.core;

import dramerex.pp0;
import dramerex.w41;

public final class CacheHolder extends pp0 {
    public CacheHolder() {
        super(w41.O());
    }
}
