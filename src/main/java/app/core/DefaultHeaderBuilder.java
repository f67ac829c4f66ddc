/*
 * pp0 subclass constructed with the instance returned by u5_2.O().
 */
package app.core;

import dramerex.pp0;

public final class DefaultHeaderBuilder extends pp0 {
    public DefaultHeaderBuilder() {
        super(dramerex.u5_2.O());
    }
}
