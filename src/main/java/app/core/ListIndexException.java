/*
 * Checked exception that carries an IndexOutOfBoundsException as its cause.
 */
package app.core;

public final class ListIndexException extends Exception {

    public ListIndexException(IndexOutOfBoundsException e) {
        super(e);
    }
}
