/*
 * Subclass of pp0 that passes the value returned by q10.O() to its superclass constructor.
 */
package app.core;

import dramerex.pp0;
import dramerex.q10;

public final class BufferHolder extends pp0 {
    public BufferHolder() {
        super(q10.O());
    }
}
