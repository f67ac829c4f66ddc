/*
 * A BaseTimeout whose settings are ignored. timeout only checks that unit is non-null, and both
 * timeout and deadline return this same instance, so calls still chain.
 */
package app.io;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/** A timeout that does nothing. */
public final class NoOpTimeout extends BaseTimeout {

    public NoOpTimeout() {}

    @Override
    public final BaseTimeout timeout(long timeout, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this;
    }

    @Override
    public final BaseTimeout deadline(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void clearDeadline() {}
}
