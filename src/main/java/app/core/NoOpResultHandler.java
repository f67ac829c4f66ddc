/*
 * Implementation of MarkerInterface that declares no fields or methods of its own.
 */
package app.core;

public final class NoOpResultHandler implements MarkerInterface {
}
