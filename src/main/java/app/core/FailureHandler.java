/*
 * Abstract handler that turns a failure code, a time and an exception into a FailureResult.
 */
package app.core;

import failure.FailureResult;

public abstract class FailureHandler {
    public abstract FailureResult handleFailure(int code, long time, Exception error);
}
