/*
 * Contract for two suspending waits, each taking a time in milliseconds and a continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface TimedAction {
    Object waitUntil(long timeMillis, Continuation continuation);

    Object awaitTimeout(long timeMillis, Continuation continuation);
}
