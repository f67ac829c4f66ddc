/*
 * Final class implementing EmptyMarkerD, with no members of its own.
 */
package app.core;

public final class NullSink implements EmptyMarkerD {
}
