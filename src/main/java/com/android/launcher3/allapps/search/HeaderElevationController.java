/*
 * Gives a header view an outline sized from a max-elevation dimension, and listens to RecyclerView
 * scrolling. The constructor reads the dimension once into mMaxElevation. It then installs an
 * outline provider that builds a rectangle from the view's position and size, widened by that
 * elevation on the left, top and right but not at the bottom.
 */
package com.android.launcher3.allapps.search;

import android.content.res.Resources;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.recyclerview.widget.RecyclerView;

import app.core.FragmentHelpers;

import com.launcheriphone.ioslauncher.R;

public final class HeaderElevationController extends RecyclerView.OnScrollListener {
    final float mMaxElevation;


    public HeaderElevationController(View view) {
        Resources res = view.getContext().getResources();
        mMaxElevation = res.getDimension(R.dimen.all_apps_header_max_elevation);
        res.getDimension(R.dimen.all_apps_header_scroll_to_elevation);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public final void getOutline(View view, Outline outline) {
                int left = -view.getLeft();
                int top = -view.getTop();
                int width = view.getWidth();
                int height = view.getHeight();
                // Truncated to int, so an elevation of 4.7 px widens the outline by 4.
                int elevation = (int) mMaxElevation;
                // Example: a view at left 10 and top 20, 100 wide and 50 tall, with elevation 4,
                // gives the rect (-14, -24, 114, 50).
                outline.setRect(left - elevation, top - elevation,
                        width - left + elevation, height);
            }
        });

        ((ViewGroup) view).getChildAt(0);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        FragmentHelpers.throwIfNonNull(recyclerView);
        throw null;
    }
}
