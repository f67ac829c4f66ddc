/*
 * Checked exception with no message or fields, where only its type carries meaning.
 */
package app.core;

public final class CheckedEmptyException extends Exception {
}
