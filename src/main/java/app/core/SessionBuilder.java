/*
 * pp0 subclass constructed with the instance returned by m30.O().
 */
package app.core;

import dramerex.m30;
import dramerex.pp0;

public final class SessionBuilder extends pp0 {
    public SessionBuilder() {
        super(m30.O());
    }
}
