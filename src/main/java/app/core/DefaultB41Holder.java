/*
 * A pp0 subclass built around the instance returned by b41.O().
 */
package app.core;

import dramerex.b41;
import dramerex.pp0;

public final class DefaultB41Holder extends pp0 {
    public DefaultB41Holder() {
        super(b41.O());
    }
}
