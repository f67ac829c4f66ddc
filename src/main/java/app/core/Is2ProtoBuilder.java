/*
 * pp0 builder subclass started from the message that is2.O() returns.
 */
package app.core;

import dramerex.is2;
import dramerex.pp0;

public final class Is2ProtoBuilder extends pp0 {
    public Is2ProtoBuilder() {
        super(is2.O());
    }
}
