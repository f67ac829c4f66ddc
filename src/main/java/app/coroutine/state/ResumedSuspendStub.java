package app.coroutine.state;

import com.google.android.gms.internal.consent_sdk.j0_2;

import app.coroutine.base.ContinuationFrame;

public final class ResumedSuspendStub extends ContinuationFrame {
    @Override
    public final Object invokeSuspend(Object result) {
        j0_2.k0(result);
        return result;
    }

    protected ResumedSuspendStub() {
        super(null);
    }
}
