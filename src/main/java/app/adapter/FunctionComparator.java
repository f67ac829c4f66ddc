/*
 * Turns a two-argument Operation, such as TitleMatchSorter, into a Comparator whose result is the
 * int value the operation returns.
 */
package app.adapter;

import app.coroutine.function.Operation;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {

    public final int kind;
    public final Operation function;

    public FunctionComparator(Operation operation, int kind) {

        this.kind = kind;
        this.function = operation;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int n = this.kind;
        Operation operation = this.function;
        // Both branches do the same thing, so kind changes nothing.
        switch (n) {
            case 0:

                return ((Number) operation.invoke(obj, obj2)).intValue();
            default:
                return ((Number) operation.invoke(obj, obj2)).intValue();
        }
    }
}
