/*
 * An Entry holding one iz1 source, set once at construction.
 */
package app.core;

import dramerex.iz1;

public final class ProviderEntry implements Entry {
    public final iz1 source;

    public ProviderEntry(iz1 source) {
        this.source = source;
    }
}
