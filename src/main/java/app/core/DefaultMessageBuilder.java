/*
 * A pp0 subclass whose constructor passes zn.O() to its superclass.
 */
package app.core;

import dramerex.pp0;
import dramerex.zn;

public final class DefaultMessageBuilder extends pp0 {
    public DefaultMessageBuilder() {
        super(zn.O());
    }
}
