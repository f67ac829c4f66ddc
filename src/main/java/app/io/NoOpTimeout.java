package app.io;

import com.google.android.gms.internal.consent_sdk.j0_2;

import java.util.concurrent.TimeUnit;

/** A timeout that does nothing. */
public final class NoOpTimeout extends BaseTimeout {

    public NoOpTimeout() {}

    @Override
    public final BaseTimeout timeout(long timeout, TimeUnit unit) {
        j0_2.n(unit, "unit");
        return this;
    }

    @Override
    public final BaseTimeout deadline(long deadlineNanoTime) {
        return this;
    }

    @Override
    public final void clearDeadline() {}
}
