/*
 * Constructs a pp0 whose constructor receives the value returned by i62.O().
 */
package app.core;

import dramerex.i62;
import dramerex.pp0;

public final class DefaultSerializerProvider extends pp0 {
    public DefaultSerializerProvider() {
        super(i62.O());
    }
}
