/*
 * Implementation of EventCallback that adds no fields or methods of its own.
 */
package app.core;

public final class EmptyEventListener implements EventCallback {
}
