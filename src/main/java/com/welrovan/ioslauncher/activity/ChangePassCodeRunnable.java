/*
 * Posted work for ChangePassCodeActivity: the action number picks one of three static helpers. 0
 * dismisses the progress dialog, 1 shows it, and every other value restarts passcode entry, so an
 * unlisted number triggers a restart rather than doing nothing.
 */
package com.welrovan.ioslauncher.activity;

public final class ChangePassCodeRunnable implements Runnable {

    public final int action;
    public final ChangePassCodeActivity activity;

    public ChangePassCodeRunnable(ChangePassCodeActivity changePassCodeActivity, int i) {
        this.action = i;
        this.activity = changePassCodeActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        ChangePassCodeActivity changePassCodeActivity = this.activity;
        switch (i) {
            case 0:
                ChangePassCodeActivity.dismissProcessDialog(changePassCodeActivity);
                return;
            case 1:
                ChangePassCodeActivity.showProcessDialog(changePassCodeActivity);
                return;
            default:
                ChangePassCodeActivity.restartPasscodeEntry(changePassCodeActivity);
                return;
        }
    }
}
