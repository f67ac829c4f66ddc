/*
 * An AdContext that also exposes a MessageSink through getSink().
 */
package app.core;

public interface MessageContext extends AdContext {
    MessageSink getSink();
}
