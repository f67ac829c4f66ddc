/*
 * Runs one deferred action on an activity held as a KeyEvent.Callback, chosen by the action number
 * given at construction. Only 2 and 3 are handled here, each casting the target to its activity
 * type; other numbers do nothing.
 */
package com.welrovan.ioslauncher.activity;

import android.view.KeyEvent;

public final class ActivityActionRunnable implements Runnable {

    public final int action;
    public final KeyEvent.Callback target;

    public ActivityActionRunnable(KeyEvent.Callback callback, int i) {
        this.action = i;
        this.target = callback;
    }

    @Override
    public final void run() {
        int i = this.action;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 2:
                CropImageActivity.resetTakePicture((CropImageActivity) callback);
                return;
            case 3:
                DailyWeatherActivity.showCityAfterActivityResult((DailyWeatherActivity) callback);
                return;
        }
    }
}
