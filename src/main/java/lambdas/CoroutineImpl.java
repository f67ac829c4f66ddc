package lambdas;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The base of the coroutine bodies written out in Java: Kotlin's suspend lambda.
 */
public abstract class CoroutineImpl extends SuspendLambda {
    protected CoroutineImpl(int arity, Continuation completion) {
        super(arity, completion);
    }
}
