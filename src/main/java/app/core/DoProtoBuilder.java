/*
 * pp0 builder subclass started from the message that do2.O() returns.
 */
package app.core;

import dramerex.do2;
import dramerex.pp0;

public final class DoProtoBuilder extends pp0 {
    public DoProtoBuilder() {
        super(do2.O());
    }
}
