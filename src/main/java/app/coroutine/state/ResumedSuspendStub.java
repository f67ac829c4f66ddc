/*
 * Continuation frame whose invokeSuspend rethrows a failed result and otherwise hands the resume
 * value straight back.
 */
package app.coroutine.state;

import kotlin.ResultKt;

import app.coroutine.base.ContinuationFrame;

public final class ResumedSuspendStub extends ContinuationFrame {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    protected ResumedSuspendStub() {
        super(null);
    }
}
