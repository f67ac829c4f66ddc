/*
 * LinearLayoutManager whose onLayoutChildren catches any Exception from the base layout pass
 * rather than letting it propagate.
 */
package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; no context is passed.
     */
    public CustomLinearLayoutManager() {
        super(null, 1, false);
    }

    public CustomLinearLayoutManager(int orientation) {
        // orientation is expected to be HORIZONTAL (0) or VERTICAL (1); items are never laid out
        // in reverse.
        super(null, orientation, false);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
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
