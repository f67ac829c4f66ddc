/*
 * Checked exception with only the implicit no-argument constructor and no extra state.
 */
package app.core;

public final class LoadException2 extends Exception {
}
