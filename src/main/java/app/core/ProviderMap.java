/*
 * Stores ProviderWrapper instances keyed by URL string in the superclass map a, which super(0)
 * sets up.
 */
package app.core;

import java.util.AbstractMap;

public final class ProviderMap extends dramerex.d_2 {
    public final void putProvider(String urlString, ProviderWrapper wrapper) {
        AbstractMap map = this.a;
        // Null wrappers are rejected before insertion; a repeated URL replaces the earlier
        // wrapper.
        if (wrapper == null) {
            throw new NullPointerException("provider");
        }
        map.put(urlString, wrapper);
    }

    protected ProviderMap() {
        super(0);
    }
}
