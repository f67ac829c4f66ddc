/*
 * Single method that returns an object for an integer position.
 */
package app.core;

public interface IndexedValueProvider {
    Object provideAt(int i);
}
