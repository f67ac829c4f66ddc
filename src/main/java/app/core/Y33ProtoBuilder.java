/*
 * pp0 builder subclass started from the message that y33.O() returns.
 */
package app.core;

import dramerex.pp0;
import dramerex.y33;

public final class Y33ProtoBuilder extends pp0 {
    public Y33ProtoBuilder() {
        super(y33.O());
    }
}
