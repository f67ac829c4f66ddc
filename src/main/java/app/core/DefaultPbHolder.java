/*
 * A pp0 subclass built around the instance returned by pb_2.O().
 */
package app.core;

import dramerex.pp0;

public final class DefaultPbHolder extends pp0 {
    public DefaultPbHolder() {
        super(dramerex.pb_2.O());
    }
}
