/*
 * A single-method interface whose get() returns an untyped Object.
 */
package app.core;

public interface Supplier {
    Object get();
}
