/*
 * Coroutine body that takes one argument and does no work: invoke builds a fresh instance on the
 * given continuation, rethrows any failure passed in, and completes with jc.i_2.a.
 */
package app.core;

public final class CoroutineStub extends pc.g_2 implements vc.l_2 {
    public CoroutineStub(nc.d_2 continuation) {
        super(1, continuation);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to the continuation, and a new instance's body runs with jc.i_2.a
        // as its input.
        return new CoroutineStub((nc.d_2) o).invokeSuspend(jc.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oc.a_2 coroutineSingletons = oc.a_2.COROUTINE_SUSPENDED;
        // throwOnFailure throws the stored exception when obj is a failed Result, and otherwise
        // execution continues.
        kotlin.ResultKt.throwOnFailure(obj);
        return jc.i_2.a;
    }

    @Override
    public final nc.d_2 create(nc.d_2 continuation) {
        return new CoroutineStub(continuation);
    }
}
