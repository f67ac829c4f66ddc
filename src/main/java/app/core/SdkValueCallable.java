/*
 * Callable whose call returns whatever the static c03.e method produces.
 */
package app.core;

import dramerex.c03;

import java.util.concurrent.Callable;

public final class SdkValueCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return c03.e();
    }
}
