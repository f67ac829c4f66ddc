/*
 * Unchecked exception tagged with an integer code, where code 8 turns off stack trace capture. The
 * constructors build the message from a prefix, from fixed text chosen by code or from a cause, or
 * leave it null. getBlocking wraps any failure of a future's get in code 6.
 */
package app.core;

public class ErrorCodeException extends RuntimeException {
    /**
     * The two constructors that call the two-argument super store 1, and the rest store the code
     * passed in.
     */
    public final int errorCode;

    public ErrorCodeException(int i) {
        super(HashUtils.withPrefix(i, "r: "));
        this.errorCode = 1;
    }

    /**
     * Blocks on future.get(), and rethrows any exception, checked or unchecked, wrapped with code
     * 6, so callers only ever see this type.
     */
    public static Object getBlocking(z8.v0_2 future) {
        try {
            return future.get();
        } catch (Exception e) {
            throw new ErrorCodeException(e, 6);
        }
    }

    @Override
    public final Throwable fillInStackTrace() {
        // When the super constructor calls this during construction, errorCode is still 0, so the
        // default branch captures the stack. The code 8 branch only applies to later explicit
        // calls, and then returns this without recording frames.
        synchronized (this) {
            switch (this.errorCode) {
                case 8:
                    synchronized (this) {
                    }
                    return this;
                default:
                    return super.fillInStackTrace();
            }
        }
    }

    public ErrorCodeException(Throwable cause, int i) {
        // writableStackTrace is false only for code 8, so that code records no stack. The message
        // is the cause's toString, or null when there is no cause.
        super(cause == null ? null : cause.toString(), cause, true, i != 8);
        this.errorCode = i;
    }

    public ErrorCodeException(int i, int ignored) {
        // Code 4 selects the frame-retrieval text, and every other code gets the service-binding
        // text.
        super(i != 4 ? "Failed to bind to the service." : "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details", null, true, i != 8);
        this.errorCode = i;
    }

    public ErrorCodeException(int i, Object ignored) {
        // Message and cause are both null, so only the code and the stack policy are set.
        super(null, null, true, i != 8);
        this.errorCode = i;
    }

    public ErrorCodeException(int i, String message, Throwable cause) {
        super(message, cause, true, i != 8);
        this.errorCode = i;
    }

    public ErrorCodeException(Exception cause) {
        // Fixed message "r: 2" with the given cause, and the code stays at 1.
        super("r: 2", cause);
        this.errorCode = 1;
    }

    public ErrorCodeException(String message, int i) {
        super(message, null, true, i != 8);
        this.errorCode = i;
    }
}
