/*
 * pp0 subclass constructed with the instance returned by ij1.O().
 */
package app.core;

import dramerex.ij1;
import dramerex.pp0;

public final class EmptyMessageBuilder extends pp0 {
    public EmptyMessageBuilder() {
        super(ij1.O());
    }
}
