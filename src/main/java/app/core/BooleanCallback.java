/*
 * Single-method callback that receives one boolean result.
 */
package app.core;

public interface BooleanCallback {
    void onResult(boolean value);
}
