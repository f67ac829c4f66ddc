/*
 * pp0 builder subclass started from the message that f7_2.O() returns.
 */
package app.core;

import dramerex.f7_2;
import dramerex.pp0;

public final class F7ProtoBuilder extends pp0 {
    public F7ProtoBuilder() {
        super(f7_2.O());
    }
}
