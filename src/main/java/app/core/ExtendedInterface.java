/*
 * Marker interface that adds no members beyond those of EventBase.
 */
package app.core;

public interface ExtendedInterface extends EventBase {
}
