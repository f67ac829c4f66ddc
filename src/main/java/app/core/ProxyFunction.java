/*
 * Sends one AsyncTransform call to one of four target types chosen by kind, casting both the
 * target and the input to match.
 */
package app.core;

import dramerex.n93;
import dramerex.oa2;
import dramerex.ps2;
import dramerex.ts2;
import dramerex.va2;
import dramerex.y92;

import app.concurrent.AsyncTransform;
import app.concurrent.FutureValue;

@SuppressWarnings("all")
public final class ProxyFunction implements AsyncTransform {
    public final int kind;
    public final Object target;

    public ProxyFunction(
            Object target,
            int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final FutureValue apply(Object input) {
        int kind = this.kind;
        Object target = this.target;

        // kind 0 calls oa2 with an Integer, 1 calls ps2 with a Boolean, and 2 calls ts2 with a
        // va2. Any other kind, such as 3, uses y92 with an n93. A mismatched pair throws
        // ClassCastException.
        switch (kind) {
            default:
                return ((y92) target).a(
                        (n93) input);

            case 2:
                return ((ts2) target).a(
                        (va2) input);

            case 1:
                return ((ps2) target).a(
                        (Boolean) input);

            case 0:
                return ((oa2) target).a(
                        (Integer) input);
        }
    }
}
