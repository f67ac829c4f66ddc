/*
 * Constructs a pp0 whose constructor receives the value returned by p5_2.O().
 */
package app.core;

import dramerex.pp0;

public final class DefaultFormatProvider extends pp0 {
    public DefaultFormatProvider() {
        super(dramerex.p5_2.O());
    }
}
