/*
 * Outcome of an operation: a success flag with an optional message and cause. SUCCESS is one
 * shared instance with neither, and failure and failureWithCause build unsuccessful results.
 */
package api;

public class OperationResult {
    public static final OperationResult SUCCESS = new OperationResult(true, null, null);
    public final boolean success;
    public final String message;
    public final Throwable cause;

    /**
     * The parameter is typed Exception although the field holds any Throwable, and both message
     * and cause may be null.
     */
    public OperationResult(boolean success, String message, Exception exception) {
        this.success = success;
        this.message = message;
        this.cause = exception;
    }

    public static OperationResult failure(String message) {
        return new OperationResult(false, message, null);
    }

    public static OperationResult failureWithCause(String message, Exception exception) {
        return new OperationResult(false, message, exception);
    }

    public String getMessage() {
        return message;
    }
}
