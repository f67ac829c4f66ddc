/*
 * Wraps a one-argument suspend block that hands the native ad load callback to the request object.
 * invoke builds a fresh copy bound to the given continuation and runs it at once. invokeSuspend
 * never suspends: it makes one call and returns Unit.
 */
package app.ads2;

import dramerex.k91;
import dramerex.xc2;

import app.coroutine.CoroutineImpl;
import app.coroutine.cont.Continuation;
import app.coroutine.state.CoroutineSingletons;
import app.functions.Function1;
import app.lang.UnitValue;

import kotlin.ResultKt;

public final class LoadNativeAdSuspend extends CoroutineImpl implements Function1 {
    public final xc2 adRequest;
    public final NativeAdLoadCallback callback;

    public LoadNativeAdSuspend(xc2 request, NativeAdLoadCallback nativeAdLoadCallback, Continuation continuation) {
        super(1, continuation);
        this.adRequest = request;
        this.callback = nativeAdLoadCallback;
    }

    @Override // app.coroutine.CoroutineImpl
    public final Continuation create(Continuation continuation) {
        return new LoadNativeAdSuspend(this.adRequest, this.callback, continuation);
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // Each call gets a new instance tied to its own continuation, while adRequest and callback
        // are the same references passed to the constructor.
        return ((LoadNativeAdSuspend) create((Continuation) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.coroutine.CoroutineImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result passed in, before any work is done.
        ResultKt.throwOnFailure(obj);
        this.adRequest.a(new k91(this.callback), false);
        return UnitValue.INSTANCE;
    }
}
