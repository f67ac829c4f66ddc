/*
 * pp0 subclass constructed with the instance returned by b7_2.O().
 */
package app.core;

import dramerex.pp0;

public final class DefaultAdRequest extends pp0 {
    public DefaultAdRequest() {
        super(dramerex.b7_2.O());
    }
}
