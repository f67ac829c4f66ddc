/*
 * Constructs a pp0 whose constructor receives the value returned by bo.O().
 */
package app.core;

import dramerex.bo;
import dramerex.pp0;

public final class DefaultCacheProvider extends pp0 {
    public DefaultCacheProvider() {
        super(bo.O());
    }
}
