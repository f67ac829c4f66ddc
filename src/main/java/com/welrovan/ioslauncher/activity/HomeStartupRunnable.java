/*
 * A runnable holding only an action code; when run, it calls one of three static HomeActivity
 * event senders, and any value other than 0 or 1 sends the load-photos event.
 */
package com.welrovan.ioslauncher.activity;

public final class HomeStartupRunnable implements Runnable {
    public final int action;
    public HomeStartupRunnable(int action) { this.action = action; }
    @Override
    public final void run() {
        switch (action) {
            case 0: HomeActivity.sendInitWeatherEventFromResult(); break;
            case 1: HomeActivity.sendInitWeatherEvent(); break;
            default: HomeActivity.sendLoadPhotosEvent(); break;
        }
    }
}
