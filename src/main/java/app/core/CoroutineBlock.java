/*
 * Block of arity one that does no work of its own: invoke builds a fresh instance through create
 * and runs invokeSuspend, which only rethrows a failed result.
 */
package app.core;

public final class CoroutineBlock extends pc.g_2 implements vc.l_2 {
    public CoroutineBlock(nc.d_2 continuation) {
        super(1, continuation);
    }

    @Override
    public final nc.d_2 create(nc.d_2 continuation) {
        return new CoroutineBlock(continuation);
    }

    @Override // vc.l_2
    public final Object invoke(Object completion) {
        // Each call gets a new instance bound to the given completion, so no state carries over
        // between calls, and jc.i_2.a is the starting result.
        return ((CoroutineBlock) create((nc.d_2) completion)).invokeSuspend(jc.i_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        oc.a_2 coroutineSingletons = oc.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        return jc.i_2.a;
    }
}
