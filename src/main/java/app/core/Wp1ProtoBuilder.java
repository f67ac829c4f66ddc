/*
 * pp0 builder subclass started from the message that wp1.O() returns.
 */
package app.core;

import dramerex.pp0;
import dramerex.wp1;

public final class Wp1ProtoBuilder extends pp0 {
    public Wp1ProtoBuilder() {
        super(wp1.O());
    }
}
