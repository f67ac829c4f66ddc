/*
 * A pp0 subclass built around the instance returned by a43.O().
 */
package app.core;

import dramerex.a43;
import dramerex.pp0;

public final class DefaultA43Holder extends pp0 {
    public DefaultA43Holder() {
        super(a43.O());
    }
}
