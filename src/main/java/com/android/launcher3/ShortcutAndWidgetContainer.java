/*
 * Measures each child to exactly one cell of the owning CellLayout's grid, or to the whole
 * container when its layout params are fullscreen, then places it at that cell's offset. Cell size
 * comes from this view's measured size, so onLayout relies on onMeasure having run first.
 */
package com.android.launcher3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in the cells of its CellLayout.
 */
public class ShortcutAndWidgetContainer extends ViewGroup {
    private final CellLayout mCellLayout;

    public ShortcutAndWidgetContainer(Context context, CellLayout cellLayout) {
        super(context);
        mCellLayout = cellLayout;
        setClipChildren(false);
    }

    private int cellWidth() {
        // Math.max keeps a zero column count from dividing by zero; integer division drops the
        // remainder, so 1000 px over 3 columns gives 333 px cells and one unused pixel.
        return getMeasuredWidth() / Math.max(1, mCellLayout.mCountX);
    }

    private int cellHeight() {
        return getMeasuredHeight() / Math.max(1, mCellLayout.mCountY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The container takes the full size offered by the spec, whatever the mode, and derives
        // the cell size from it.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            int w = lp.isFullscreen ? getMeasuredWidth() : cellWidth();
            int h = lp.isFullscreen ? getMeasuredHeight() : cellHeight();
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
            // A child's left edge is its column times the cell width, e.g. cellX 2 with 270 px
            // cells starts at 540.
            int left = lp.isFullscreen ? 0 : lp.cellX * cellWidth();
            int top = lp.isFullscreen ? 0 : lp.cellY * cellHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // The casts in onMeasure and onLayout rely on every child carrying
        // CellLayout.LayoutParams.
        return p instanceof CellLayout.LayoutParams;
    }
}
