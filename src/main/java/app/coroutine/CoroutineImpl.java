package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Base of the app's compiled suspend lambdas: Kotlin's SuspendLambda under the name they use. */
public abstract class CoroutineImpl extends SuspendLambda {
    protected CoroutineImpl(int arity, Continuation completion) {
        super(arity, completion);
    }
}
