/*
 * A Mapper that applies a ps2 predicate to its input and boxes the boolean result.
 */
package app.core;

import dramerex.ja2;
import dramerex.ps2;
import dramerex.va2;

import functional.Mapper;

public final class PredicateMapper implements Mapper {
    public final int kind;
    public final ps2 target;

    public PredicateMapper(ps2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        ps2 predicate = this.target;
        // kind 0 treats the input as va2 and every other kind treats it as ja2, so an input of the
        // wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return Boolean.valueOf(predicate.a((va2) obj));
            default:
                return Boolean.valueOf(predicate.a((ja2) obj));
        }
    }
}
