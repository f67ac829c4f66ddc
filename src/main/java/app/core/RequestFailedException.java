/*
 * Checked exception with no message or fields, where only its type signals the failure.
 */
package app.core;

public final class RequestFailedException extends Exception {
}
