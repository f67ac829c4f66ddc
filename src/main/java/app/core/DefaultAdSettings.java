/*
 * pp0 subclass constructed with the instance returned by nb_2.O().
 */
package app.core;

import dramerex.pp0;

public final class DefaultAdSettings extends pp0 {
    public DefaultAdSettings() {
        super(dramerex.nb_2.O());
    }
}
