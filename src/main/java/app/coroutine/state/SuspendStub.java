package app.coroutine.state;

import com.google.android.gms.internal.consent_sdk.j0_2;

import app.coroutine.base.SuspendContext;

public final class SuspendStub extends SuspendContext {
    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is passed to j0_2.k0 and then returned as is.
        j0_2.k0(result);
        return result;
    }

    protected SuspendStub() {
        super(null);
    }
}
