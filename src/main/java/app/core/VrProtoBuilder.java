/*
 * pp0 builder for a vr message that can also set one enum field from a tr value.
 */
package app.core;

import dramerex.pp0;
import dramerex.tr;
import dramerex.vr;

public final class VrProtoBuilder extends pp0 {
    public VrProtoBuilder() {
        super(vr.O());
    }

    public final void setEnumValue(tr value) {
        b();
        vr message = (vr) this.b;
        // The tr value's number is stored, not the enum itself.
        vr.o(message, value.getNumber());
    }
}
