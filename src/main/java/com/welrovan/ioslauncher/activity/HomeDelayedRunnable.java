/*
 * A stateless runnable that sends HomeActivity's layout-weather event each time it runs.
 */
package com.welrovan.ioslauncher.activity;

public final class HomeDelayedRunnable implements Runnable {
    public HomeDelayedRunnable() { }
    @Override
    public final void run() {
        HomeActivity.sendLayoutWeatherEvent();
    }
}
