/*
 * Suspending handler contract that receives an fb3 value and a continuation.
 */
package app.core;

import dramerex.fb3;

import app.coroutine.cont.Continuation;

public interface SuspendHandler {
    Object handle(fb3 fb3Var, Continuation continuation);
}
