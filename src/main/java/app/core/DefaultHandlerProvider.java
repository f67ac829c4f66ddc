/*
 * Constructs a pp0 whose constructor receives the value returned by co.O().
 */
package app.core;

import dramerex.co;
import dramerex.pp0;

public final class DefaultHandlerProvider extends pp0 {
    public DefaultHandlerProvider() {
        super(co.O());
    }
}
