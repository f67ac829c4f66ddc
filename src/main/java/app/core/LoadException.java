/*
 * Checked exception type with no fields or constructors of its own.
 */
package app.core;

public final class LoadException extends Exception {
}
