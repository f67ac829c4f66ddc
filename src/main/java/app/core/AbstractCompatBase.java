/*
 * Abstract AdBinderStub subclass whose constructor always passes null upward.
 */
package app.core;

public abstract class AbstractCompatBase extends AdBinderStub implements RemoteServiceInterface2 {
    public static final int DEFAULT_STATE = 0;

    protected AbstractCompatBase() {
        super(null);
    }
}
