/*
 * Deferred step for MainSettingActivity: action 0 initialises ads, and every other number opens
 * the premium screen with the flag true. Unknown numbers therefore open the premium screen rather
 * than being ignored.
 */
package com.welrovan.ioslauncher.activity;

public final class MainSettingJob implements Runnable {

    public final int action;
    public final MainSettingActivity activity;

    public MainSettingJob(MainSettingActivity mainSettingActivity, int i) {
        this.action = i;
        this.activity = mainSettingActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        MainSettingActivity mainSettingActivity = this.activity;
        switch (i) {
            case 0:
                mainSettingActivity.initAds();
                return;
            default:
                mainSettingActivity.goToPremiumActivity(true);
                return;
        }
    }
}
