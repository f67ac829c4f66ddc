/*
 * pp0 builder subclass started from the message that dr0.O() returns.
 */
package app.core;

import dramerex.dr0;
import dramerex.pp0;

public final class DrProtoBuilder extends pp0 {
    public DrProtoBuilder() {
        super(dr0.O());
    }
}
