/*
 * Callback that takes an enabled flag and returns jc.i_2.
 */
package app.core;

public interface ToggleCallback {
    jc.i_2 applyState(boolean enabled);
}
