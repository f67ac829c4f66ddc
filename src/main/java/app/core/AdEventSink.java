/*
 * Abstract event sink that dispatches a SessionHandler event with a continuation, can be flushed,
 * and takes an EventListener.
 */
package app.core;

import app.coroutine.cont.Continuation;
import app.events.EventListener;

public abstract class AdEventSink {
    public abstract void flush();
    public abstract Object dispatchEvent(SessionHandler event, Continuation continuation);
    public abstract void setListener(EventListener listener);
}
