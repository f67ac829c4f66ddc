/*
 * Adapts one of seven targets to the n8.d_2 apply method: kind picks which cast and call run on
 * target and the argument. Kinds 0 to 5 each map to one receiver type. Any other kind, negative
 * ones included, calls zw2.a with target as a ClickHandler. A receiver or argument of the wrong
 * type fails with ClassCastException.
 */
package app.core;

import dramerex.iz2;
import dramerex.o93;
import dramerex.qa2;
import dramerex.ts2;
import dramerex.va2;
import dramerex.vi0;
import dramerex.zw2;

import java.net.UnknownHostException;

public final class DispatchingFunction implements n8.d_2 {
    public final int kind;
    public final Object target;

    public DispatchingFunction(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int currentKind = kind;
        Object receiver = this.target;
        switch (currentKind) {
            case 0:
                return ((iz2) receiver).a((va2) obj);
            case 1:
                return ((ResponseMapper) receiver).map((va2) obj);
            case 2:
                return ((o93) receiver).a((vi0) obj);
            case 3:
                return ((qa2) receiver).a((UnknownHostException) obj);
            case 4:
                return ((dramerex.re) receiver).a((String) obj);
            case 5:
                return ((ts2) receiver).a((byte[]) obj);
            default:
                return zw2.a((ClickHandler) receiver, (Void) obj);
        }
    }
}
