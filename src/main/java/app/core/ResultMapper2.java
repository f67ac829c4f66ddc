package app.core;

import dramerex.y92;

import app.futures.AsyncTransform;
import app.futures.PendingResult;

/**
 * Maps a boolean result to the next future: kind 0 uses {@code y92.a},
 * any other kind uses {@code y92.b}.
 */
public final class ResultMapper2 implements AsyncTransform {
    public final int kind;
    public final y92 source;

    public ResultMapper2(y92 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final PendingResult apply(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a Boolean or null, or the cast throws ClassCastException.
                return this.source.a((Boolean) obj);
            // Every kind other than 0 lands here, negative kinds included.
            default:
                return this.source.b((Boolean) obj);
        }
    }
}
