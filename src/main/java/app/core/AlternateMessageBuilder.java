/*
 * A pp0 subclass whose constructor passes ec_2.O() to its superclass.
 */
package app.core;

import dramerex.ec_2;
import dramerex.pp0;

public final class AlternateMessageBuilder extends pp0 {
    public AlternateMessageBuilder() {
        super(ec_2.O());
    }
}
