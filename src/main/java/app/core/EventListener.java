/*
 * A callback interface whose single method receives an Event.
 */
package app.core;

import events.Event;

public interface EventListener {
    void onEvent(Event event);
}
