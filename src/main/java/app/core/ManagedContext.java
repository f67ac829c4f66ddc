/*
 * SessionHandler subtype that adds no methods of its own.
 */
package app.core;

public interface ManagedContext extends SessionHandler {
}
