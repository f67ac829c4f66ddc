/*
 * Interface extending IndexedList without declaring any methods of its own.
 */
package app.core;

public interface LiteCallback extends IndexedList {
}
