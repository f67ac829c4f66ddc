/*
 * Uses the same int-code dispatch as WeatherActionRunnable for a second set of steps on one
 * WeatherView. Code 0 shows the turn-on-location warning, 1 the location permission warning, and
 * any other value passes the view to runPostedAction on WeatherView$onAttachedToWindow$1.
 */
package com.welrovan.ioslauncher.widget.weather;

public final class WeatherCallbackRunnable implements Runnable {
    public final int action;
    public final WeatherView view;

    public WeatherCallbackRunnable(WeatherView weatherView, int i) {
        this.action = i;
        this.view = weatherView;
    }

    @Override
    public final void run() {
        int i = this.action;
        WeatherView weatherView = this.view;
        switch (i) {
            case 0:
                WeatherView.showTurnOnLocationWarning(weatherView);
                return;
            case 1:
                WeatherView.showLocationPermissionWarning(weatherView);
                return;
            default:
                WeatherView$onAttachedToWindow$1.runPostedAction(weatherView);
        }
    }
}
