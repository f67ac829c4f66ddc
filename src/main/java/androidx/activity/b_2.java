/*
 * Defers saving state to one of two static helpers, chosen by kind. Kind 0 casts the source to l_2
 * and calls l_2.b, and any other kind casts it to r0_2.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.r0_2;

import app.savedstate.StateProvider;

public final class b_2 implements StateProvider {
    public final int a;
    public final Object b;

    public b_2(Object source, int kind) {
        this.a = kind;
        this.b = source;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.a;
        Object source = this.b;
        switch (kind) {
            case 0:
                return l_2.b((l_2) source);
            default:
                return r0_2.a((r0_2) source);
        }
    }
}
