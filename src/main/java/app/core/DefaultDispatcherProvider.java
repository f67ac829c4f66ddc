/*
 * Constructs a pp0 whose constructor receives the value returned by w32.O().
 */
package app.core;

import dramerex.pp0;
import dramerex.w32;

public final class DefaultDispatcherProvider extends pp0 {
    public DefaultDispatcherProvider() {
        super(w32.O());
    }
}
