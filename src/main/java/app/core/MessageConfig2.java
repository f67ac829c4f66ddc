/*
 * Holds one ag1, built once when the class loads, from if3.d, if3.MESSAGE and the default instance
 * an.o() returns.
 */
package app.core;

import dramerex.ag1;
import dramerex.an;
import dramerex.if3;

public abstract class MessageConfig2 {
    public static final ag1 config;

    static {
        ConfigKey key = if3.d;
        MessageType message = if3.MESSAGE;
        an defaultInstance = an.o();
        config = new ag1(key, message, defaultInstance);
    }
}
