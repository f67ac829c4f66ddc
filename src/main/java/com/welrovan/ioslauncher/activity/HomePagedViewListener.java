/*
 * Holds a HomeActivity and an index, both fixed at construction, for use as both a paged-view
 * listener and a page-change listener.
 */
package com.welrovan.ioslauncher.activity;

import com.android.launcher3.PagedView;

import app.widget.ads.PageChangedListener;

public final class HomePagedViewListener implements PagedView.OnPagedViewListener, PageChangedListener {
    public final int index;
    public final HomeActivity homeActivity;
    public HomePagedViewListener(HomeActivity homeActivity, int index) { this.index = index; this.homeActivity = homeActivity; }
}
