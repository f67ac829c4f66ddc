/*
 * Adds no members to MarkerBase and only gives it another type name.
 */
package app.core;

public interface NamedMarker extends MarkerBase {
}
