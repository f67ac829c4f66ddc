/*
 * Routes a view click to a static handler of the held activity, picked by the action number fixed
 * at construction. Action 2 casts to CropImageActivity and 5 to ListAppsActivity, passing the
 * clicked view along; any other number leaves the click unhandled.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

import android.app.Activity;

public final class ActivityClickDispatcher implements View.OnClickListener {

    public final int action;
    public final Activity activity;

    public ActivityClickDispatcher(Activity compatActivity, int i) {
        this.action = i;
        this.activity = compatActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Activity compatActivity = this.activity;
        switch (i) {
            case 2:
                CropImageActivity.handleDoneClick((CropImageActivity) compatActivity, view);
                return;
            case 5:
                ListAppsActivity.goBack((ListAppsActivity) compatActivity, view);
                return;
        }
    }
}
