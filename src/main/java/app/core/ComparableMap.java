/*
 * Subclass of ly2 whose put casts each key to Comparable and hands it to the inherited a method,
 * so a non-null key that is not Comparable throws ClassCastException.
 */
package app.core;

import dramerex.ly2;

public final class ComparableMap extends ly2 {
    @Override
    public final Object put(Object key, Object value) {
        return a((Comparable) key, value);
    }
}
