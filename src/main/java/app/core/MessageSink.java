/*
 * Subclass of qd1 that passes its o8.w0_2 source straight to the superclass constructor.
 */
package app.core;

import dramerex.qd1;

public final class MessageSink extends qd1 {
    public MessageSink(o8.w0_2 source) {
        super(source);
    }
}
