/*
 * Routes apply() by the kind fixed at construction: kind 0 hands the argument, cast to
 * ClickHandler, to the cx2 delegate's a, and any other kind hands it, cast to byte[], to the ts2
 * delegate's b. A delegate or argument of the wrong class throws ClassCastException.
 */
package app.core;

import dramerex.cx2;
import dramerex.ts2;

import function.ApplyFunction;

public final class FunctionAdapter2 implements ApplyFunction {
    public final int kind;
    public final Object delegate;

    public FunctionAdapter2(Object listener, int type) {
        this.kind = type;
        this.delegate = listener;
    }

    @Override
    public final Object apply(Object argument) {
        int t = this.kind;
        Object module = this.delegate;
        switch (t) {
            case 0 -> {
                return ((cx2) module).a((ClickHandler) argument);
            }
            default -> {
                return ((ts2) module).b((byte[]) argument);
            }
        }
    }
}
