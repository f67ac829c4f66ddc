/*
 * pp0 builder subclass started from the message that vr0.O() returns.
 */
package app.core;

import dramerex.pp0;
import dramerex.vr0;

public final class Vr0ProtoBuilder extends pp0 {
    public Vr0ProtoBuilder() {
        super(vr0.O());
    }
}
