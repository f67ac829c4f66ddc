/*
 * Unchecked exception that carries an IOException as its cause, with or without a message.
 */
package app.core;

import java.io.IOException;

public final class IoWrapperException extends RuntimeException {
    public IoWrapperException(IOException e) {
        super(e);
    }

    public IoWrapperException(String message, IOException e) {
        super(message, e);
    }
}
