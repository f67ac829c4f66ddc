/*
 * Declares eight no-argument hooks named after lifecycle events, including configuration change
 * and restart.
 */
package app.core;

public interface LifecycleCallbacks2 {
    void onConfigChanged();

    void onCreate();

    void onDestroy();

    void onPause();

    void onResume();

    void onRestart();

    void onStart();

    void onStop();
}
