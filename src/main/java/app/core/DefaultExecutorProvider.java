/*
 * Constructs a pp0 whose constructor receives the value returned by yn1.O().
 */
package app.core;

import dramerex.pp0;
import dramerex.yn1;

public final class DefaultExecutorProvider extends pp0 {
    public DefaultExecutorProvider() {
        super(yn1.O());
    }
}
