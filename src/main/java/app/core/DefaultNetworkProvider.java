/*
 * Constructs a pp0 whose constructor receives the value returned by up.O().
 */
package app.core;

import dramerex.pp0;
import dramerex.up;

public final class DefaultNetworkProvider extends pp0 {
    public DefaultNetworkProvider() {
        super(up.O());
    }
}
