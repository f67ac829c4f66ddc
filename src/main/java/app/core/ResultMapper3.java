/*
 * Implements r8.y_2 by forwarding each input, together with a fixed va2, to one of two c03.a
 * overloads chosen by mode.
 */
package app.core;

import dramerex.c03;
import dramerex.va2;

import java.util.List;

public final class ResultMapper3 implements r8.y_2 {
    public final int mode;
    public final va2 input;
    public final c03 owner;

    public ResultMapper3(c03 owner, va2 input, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final r8.o0_2 apply(Object obj) {
        int mode = this.mode;
        c03 owner = this.owner;
        va2 input = this.input;
        // Mode 0 casts the argument to List, and any other mode casts it to Void. In those other
        // modes only null passes, and any non-null argument throws ClassCastException.
        switch (mode) {
            case 0:
                return owner.a(input, (List) obj);
            default:
                return owner.a(input, (Void) obj);
        }
    }
}
