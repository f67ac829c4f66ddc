/*
 * Wraps one of three WeatherView static calls in a Runnable chosen by an int code, so a single
 * class can be posted for each step. Code 0 runs runLoadCacheWeather, 1 runs runLoadLatestWeather,
 * and any other value runs showContentLayout.
 */
package com.welrovan.ioslauncher.widget.weather;

public final class WeatherActionRunnable implements Runnable {
    public final int action;
    public final WeatherView view;

    public WeatherActionRunnable(WeatherView weatherView, int i) {
        this.action = i;
        this.view = weatherView;
    }

    @Override
    public final void run() {
        int i = this.action;
        WeatherView weatherView = this.view;
        switch (i) {
            case 0:
                WeatherView.runLoadCacheWeather(weatherView);
                return;
            case 1:
                WeatherView.runLoadLatestWeather(weatherView);
                return;
            default:
                WeatherView.showContentLayout(weatherView);
        }
    }
}
