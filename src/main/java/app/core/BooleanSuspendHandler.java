/*
 * Suspending handler contract that receives a boolean and a continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface BooleanSuspendHandler {
    Object handle(boolean z, Continuation continuation);
}
