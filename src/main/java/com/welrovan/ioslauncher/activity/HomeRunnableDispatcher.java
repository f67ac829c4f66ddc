/*
 * A runnable that defers one of four HomeActivity steps, chosen by the action code stored at
 * construction, so a caller can post it to run later.
 */
package com.welrovan.ioslauncher.activity;

public final class HomeRunnableDispatcher implements Runnable {
    public final int action;
    public final HomeActivity homeActivity;
    public HomeRunnableDispatcher(HomeActivity homeActivity, int action) { this.action = action; this.homeActivity = homeActivity; }
    @Override
    public final void run() {
        // Codes 0 to 2 pick fixed steps; every other value reloads contacts.
        switch (action) {
            case 0: HomeActivity.showPremiumDialogNow(homeActivity); break;
            case 1: HomeActivity.registerBroadcastReceiverNow(homeActivity); break;
            case 2: HomeActivity.registerEventBusDeferred(homeActivity); break;
            default: HomeActivity.reloadContactNow(homeActivity); break;
        }
    }
}
