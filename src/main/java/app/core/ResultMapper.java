/*
 * Maps an input to a PendingResult by a route chosen by kind: 0 gives a Boolean to a on an o93
 * target, 1 gives a vi0 to that target's b, and any other kind gives a Throwable to b on a ts2
 * target.
 */
package app.core;

import dramerex.o93;
import dramerex.ts2;
import dramerex.vi0;

import app.concurrent.AsyncTransform;
import app.concurrent.PendingResult;

public final class ResultMapper implements AsyncTransform {
    public final int kind;
    public final Object target;

    public ResultMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.concurrent.AsyncTransform
    public final PendingResult apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((o93) this.target).a((Boolean) obj);
            case 1:
                return ((o93) this.target).b((vi0) obj);
            default:
                return ((ts2) this.target).b((Throwable) obj);
        }
    }
}
