/*
 * Relays system UI visibility changes to HomeActivity.applyNavigationVisibility, handing over the
 * container view and activity captured at construction together with the new visibility flags.
 */
package com.welrovan.ioslauncher.activity;

import android.view.View;

public final class HomeSystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final View container;
    public final HomeActivity homeActivity;
    public HomeSystemUiListener(HomeActivity homeActivity, View container) { this.container = container; this.homeActivity = homeActivity; }
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // The static method takes the container first and the activity second, the reverse of this
        // constructor's order.
        HomeActivity.applyNavigationVisibility(container, homeActivity, visibility);
    }
}
