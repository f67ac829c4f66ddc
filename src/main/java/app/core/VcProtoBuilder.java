/*
 * pp0 builder subclass started from the message that vc_2.O() returns.
 */
package app.core;

import dramerex.pp0;
import dramerex.vc_2;

public final class VcProtoBuilder extends pp0 {
    public VcProtoBuilder() {
        super(vc_2.O());
    }
}
