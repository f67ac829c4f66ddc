/*
 * GridLayoutManager whose child layout pass swallows any Exception thrown by the base class,
 * instead of letting it propagate to the RecyclerView.
 */
package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomGridLayoutManager extends GridLayoutManager {
    /**
     * Builds a vertical grid with no context; only spanCount can be set.
     */
    public CustomGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int mDefStyleAttr, int mDefStyleRes) {
        super(context, attrs, mDefStyleAttr, mDefStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // Layout failures are ignored
        }
    }
}
