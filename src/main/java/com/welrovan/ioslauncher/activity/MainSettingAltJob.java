/*
 * Deferred job for MainSettingActivity picked by action number. 0 runs the launcher loader's
 * database migration, passing the application context rather than the activity; any other number
 * calls loadAds2.
 */
package com.welrovan.ioslauncher.activity;

public final class MainSettingAltJob implements Runnable {

    public final int action;
    public final MainSettingActivity activity;

    public MainSettingAltJob(MainSettingActivity mainSettingActivity, int i) {
        this.action = i;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainSettingActivity mainSettingActivity = this.activity;
        switch (i) {
            case 0:
                com.android.launcher3.model.LoaderTask.tryMigrateDB(mainSettingActivity.getApplicationContext());
                return;
            default:
                mainSettingActivity.loadAds2();
                return;
        }
    }
}
