/*
 * Passes a scope and a listener map unchanged to the uh0 constructor.
 */
package app.core;

import dramerex.uh0;

import java.util.Map;

public final class ListenerScope extends uh0 {
    public ListenerScope(fd.e0_2 scope, Map listeners) {
        super(scope, listeners);
    }
}
