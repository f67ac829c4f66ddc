package app.core;

import dramerex.iz2;
import dramerex.va2;

import android.content.Context;

import app.futures.AsyncTransform;
import app.futures.PendingResult;

/**
 * Continues with the next future: kind 0 calls {@code iz2.a}, any other kind
 * calls {@code l5_2.a}, each with the captured argument.
 */
public final class ContinuationMapper implements AsyncTransform {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ContinuationMapper(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final PendingResult apply(Object obj) {
        switch (this.kind) {
            case 0:
                // target and argument must match the kind, or these casts throw
                // ClassCastException.
                return ((iz2) this.target).a((va2) this.argument, (Void) obj);
            default:
                return ((dramerex.l5_2) this.target).a((Context) this.argument, (Void) obj);
        }
    }
}
