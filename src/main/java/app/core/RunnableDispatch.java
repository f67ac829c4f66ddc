/*
 * Runnable that, when run, hands a stored int to one of two target types chosen by kind.
 */
package app.core;

import dramerex.o93;

public final class RunnableDispatch implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * The parameters come in the order value, kind, target, which differs from the field
     * declaration order.
     */
    public RunnableDispatch(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        Object obj = this.target;
        // Kind 0 calls o93.a with the value. Any other kind casts target to ViewUtils and calls
        // setCount, so a target of the wrong type fails with ClassCastException at run time, not
        // at construction.
        switch (kind) {
            case 0:
                ((o93) obj).a(value);
                return;
            default:
                ((ViewUtils) obj).setCount(value);
                return;
        }
    }
}
