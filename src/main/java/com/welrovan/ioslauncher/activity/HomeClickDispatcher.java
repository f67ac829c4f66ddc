/*
 * One click listener class serving four HomeActivity handlers: the action code fixed at
 * construction picks which static method receives the stored activity and the clicked view.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

public final class HomeClickDispatcher implements View.OnClickListener {
    public final int action;
    public final HomeActivity homeActivity;
    public HomeClickDispatcher(HomeActivity homeActivity, int action) { this.action = action; this.homeActivity = homeActivity; }
    @Override
    public final void onClick(View view) {
        // Codes 0 to 2 pick fixed handlers; 3 or any other value, including negatives, goes to the
        // rate handler.
        switch (action) {
            case 0: HomeActivity.dismissPremiumDialog(homeActivity, view); break;
            case 1: HomeActivity.forwardViewClick(homeActivity, view); break;
            case 2: HomeActivity.forwardViewClickB(homeActivity, view); break;
            default: HomeActivity.handleRateClick(homeActivity, view); break;
        }
    }
}
