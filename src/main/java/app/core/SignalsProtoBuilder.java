/*
 * Builder for a yq0 message that can set its OS field to Android and append entries to its signals
 * list.
 */
package app.core;

import dramerex.hf1;
import dramerex.j_2;
import dramerex.pp0;
import dramerex.rf1;
import dramerex.yq0;

import java.util.ArrayList;

public final class SignalsProtoBuilder extends pp0 {
    public SignalsProtoBuilder() {
        super(yq0.d0());
    }

    public final void setOsAndroid() {
        hf1 os = hf1.OS_ANDROID;
        b();
        yq0 message = (yq0) this.b;
        // The enum's wire number is stored, not the enum itself.
        yq0.N(message, os.getNumber());
    }

    public final void addSignals(ArrayList arrayList) {
        b();
        yq0 message = (yq0) this.b;
        ProtoList signals = yq0.p(message);
        // Replace the list with a larger mutable copy when it is not modifiable
        if (!((j_2) signals).a_3) {
            rf1 current = (rf1) signals;
            // The argument to a is twice current.c; for example, a c of 5 passes 10.
            yq0.F(message, current.a(current.c * 2));
        }
        // The list is fetched again after any swap, so the additions go to the current list and
        // not to the replaced one.
        MessageLists.addAll(arrayList, yq0.p(message));
    }
}
