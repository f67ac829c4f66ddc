package app.coroutine.state;

import kotlin.ResultKt;

import app.coroutine.base.SuspendContext;

public final class SuspendStub extends SuspendContext {
    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is passed to ResultKt.throwOnFailure and then returned as is.
        ResultKt.throwOnFailure(result);
        return result;
    }

    protected SuspendStub() {
        super(null);
    }
}
