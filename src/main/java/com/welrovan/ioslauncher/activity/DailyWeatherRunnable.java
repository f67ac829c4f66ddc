/*
 * Deferred task for DailyWeatherActivity that shows the city, chosen by the action number: 0 takes
 * the resume path, anything else the path after a permission result. Each goes to a static helper
 * on the activity.
 */
package com.welrovan.ioslauncher.activity;

public final class DailyWeatherRunnable implements Runnable {

    public final int action;
    public final DailyWeatherActivity activity;

    public DailyWeatherRunnable(DailyWeatherActivity dailyWeatherActivity, int i) {
        this.action = i;
        this.activity = dailyWeatherActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        DailyWeatherActivity dailyWeatherActivity = this.activity;
        switch (i) {
            case 0:
                DailyWeatherActivity.showCityOnResume(dailyWeatherActivity);
                return;
            default:
                DailyWeatherActivity.showCityAfterPermissionResult(dailyWeatherActivity);
                return;
        }
    }
}
