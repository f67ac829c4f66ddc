/*
 * A click listener with two outcomes: action 0 opens premium from a dialog, and every other action
 * value passes the clicked view to HomeActivity's third click-forwarding handler.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

public final class HomeSecondaryClickDispatcher implements View.OnClickListener {
    public final int action;
    public final HomeActivity homeActivity;
    public HomeSecondaryClickDispatcher(HomeActivity homeActivity, int action) { this.action = action; this.homeActivity = homeActivity; }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: HomeActivity.openPremiumFromDialog(homeActivity, view); break;
            default: HomeActivity.forwardViewClickC(homeActivity, view); break;
        }
    }
}
