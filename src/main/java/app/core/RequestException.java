/*
 * Checked exception type with no fields, messages or constructors of its own.
 */
package app.core;

public final class RequestException extends Exception {
}
