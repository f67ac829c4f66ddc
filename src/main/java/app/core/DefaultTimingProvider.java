/*
 * Constructs a pp0 whose constructor receives the value returned by w5_2.O().
 */
package app.core;

import dramerex.pp0;

public final class DefaultTimingProvider extends pp0 {
    public DefaultTimingProvider() {
        super(dramerex.w5_2.O());
    }
}
