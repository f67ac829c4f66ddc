/*
 * Single-method callback: onEvent takes no arguments and returns nothing.
 */
package app.core;

public interface EventListener2 {
    void onEvent();
}
