/*
 * Runs an Operation on this task's own request. It returns the coroutine suspension marker when
 * the operation suspends and Unit otherwise, so any other result is dropped.
 */
package app.core;

import dramerex.ft0;
import app.coroutine.impl.SuspendContext;
import app.coroutine.state.CoroutineSingletons;
import app.function.Operation;
import app.lang.UnitValue;

public interface SuspendingTask extends AdLoader {
    ft0 getRequest();

    default Object runSuspend(Operation operation, SuspendContext continuation) {
        final Object invokeResult = operation.invoke(getRequest(), continuation);
        if (invokeResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeResult;
        }
        return UnitValue.INSTANCE;
    }
}
