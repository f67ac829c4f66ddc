/*
 * One function object serves several mappings: the kind fixed at construction picks which static a
 * method receives the input, cast to Throwable or to VersionException.
 */
package app.core;

import dramerex.o93;
import dramerex.ts2;
import dramerex.y92;
import dramerex.zw2;

public final class FunctionMapper2 implements n8.d_2 {
    public final int kind;

    public FunctionMapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 0 and 1 both call o93.a but reach different overloads through the cast. Any kind
        // outside 0–3 falls through to zw2.a, so kind 7 maps exactly like kind 4.
        switch (this.kind) {
            case 0:
                return o93.a((Throwable) obj);
            case 1:
                return o93.a((VersionException) obj);
            case 2:
                return ts2.a((Throwable) obj);
            case 3:
                return y92.a((Throwable) obj);
            default:
                return zw2.a((Throwable) obj);
        }
    }
}
