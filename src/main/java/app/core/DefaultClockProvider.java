/*
 * Constructs a pp0 whose constructor receives the value returned by zh1.O().
 */
package app.core;

import dramerex.pp0;
import dramerex.zh1;

public final class DefaultClockProvider extends pp0 {
    public DefaultClockProvider() {
        super(zh1.O());
    }
}
