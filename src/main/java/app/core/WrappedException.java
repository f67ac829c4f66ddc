/*
 * A checked exception that carries another exception as its cause.
 */
package app.core;

public final class WrappedException extends Exception {
    public WrappedException(Exception exc) {
        super(exc);
    }
}
