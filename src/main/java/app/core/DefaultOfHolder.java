/*
 * A pp0 subclass built around the instance returned by of1.O().
 */
package app.core;

import dramerex.of1;
import dramerex.pp0;

public final class DefaultOfHolder extends pp0 {
    public DefaultOfHolder() {
        super(of1.O());
    }
}
