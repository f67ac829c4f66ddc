/*
 * Callback that receives a single boolean result through onSwitchResult.
 */
package app.ui;

public interface SwitchListener {
    void onSwitchResult(boolean result);
}
