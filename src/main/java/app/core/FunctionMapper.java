/*
 * A Mapper that forwards its input to one of two overloads of oa2.a, chosen by kind.
 */
package app.core;

import dramerex.fi;
import dramerex.oa2;
import dramerex.va2;

import functional.Mapper;

public final class FunctionMapper implements Mapper {
    public final int kind;
    public final oa2 target;

    public FunctionMapper(oa2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        // kind 0 casts the input to fi and every other kind casts it to va2, so an input of the
        // wrong type throws ClassCastException.
        int i = this.kind;
        oa2 mapper = this.target;
        switch (i) {
            case 0:
                return mapper.a((fi) obj);
            default:
                return mapper.a((va2) obj);
        }
    }
}
