/*
 * Supplies message info for classes assignable to c0_2, by asking a default instance of that class
 * for it.
 */
package com.google.crypto.tink.shaded.protobuf;

public final class y_2 implements v0_2 {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final y_2 a = new y_2();

    @Override
    public final boolean b(Class message_type) {
        return c0_2.class.isAssignableFrom(message_type);
    }

    @Override
    public final u0_2 a(Class message_type) {
        if(!c0_2.class.isAssignableFrom(message_type)) {
            throw new IllegalArgumentException("Unsupported message type: " + message_type.getName());
        }
        try {
            // Gets the default instance through c0_2.m and requests BUILD_MESSAGE_INFO. Any
            // failure is rethrown with the class name and the original cause.
            return (u0_2) c0_2.m(message_type.asSubclass(c0_2.class)).l(b0_2.BUILD_MESSAGE_INFO);
        } catch (Exception e) {
            throw new RuntimeException ("Unable to get message info for " + message_type.getName(), e);
        }
    }
}
