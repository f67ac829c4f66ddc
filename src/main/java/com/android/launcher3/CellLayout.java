/*
 * Holds a single ShortcutAndWidgetContainer child that always gets the whole area inside the
 * padding. The page only checks cell coordinates against the grid and stores them in LayoutParams.
 * Changing the grid size asks the container, which received this page when it was built, to lay
 * out again.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page of icons: a grid of countX by countY cells. The icons sit in its one child, the
 * ShortcutAndWidgetContainer.
 */
public class CellLayout extends ViewGroup {
    private final ShortcutAndWidgetContainer mShortcutsAndWidgets;
    int mCountX = 4;
    int mCountY = 6;

    public CellLayout(Context context) {
        this(context, null);
    }

    public CellLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container is built and added in the constructor, so it is child 0 and exists before
        // any icon is placed.
        mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context, this);
        addView(mShortcutsAndWidgets);
    }

    public void setGridSize(int x, int y) {
        mCountX = x;
        mCountY = y;
        mShortcutsAndWidgets.requestLayout();
    }

    public int getCountX() {
        return mCountX;
    }

    public int getCountY() {
        return mCountY;
    }

    public ShortcutAndWidgetContainer getShortcutsAndWidgets() {
        return mShortcutsAndWidgets;
    }

    /** Puts the view into cell (x, y); false when that cell is outside the grid. */
    public boolean addViewToCellLayout(View child, int x, int y) {
        // Cells are numbered from zero. With the default 4 by 6 grid, x may be 0 to 3 and y 0 to
        // 5, so x = 4 returns false and adds nothing.
        if (x < 0 || x >= mCountX || y < 0 || y >= mCountY) {
            return false;
        }
        // Only the cell coordinates say where the icon goes; the MATCH_PARENT size comes from the
        // LayoutParams constructor below.
        LayoutParams lp = new LayoutParams(x, y);
        mShortcutsAndWidgets.addView(child, lp);
        return true;
    }

    public void removeAllIcons() {
        mShortcutsAndWidgets.removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The container is measured EXACTLY to the size minus padding. For example, a width of
        // 1080 with 24 px padding on each side gives 1032.
        mShortcutsAndWidgets.measure(
                MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        // The page takes the full size of the spec whatever its mode, so a parent must give it a
        // real size.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child bounds are relative to this view, so l and t are subtracted out of r and b.
        mShortcutsAndWidgets.layout(getPaddingLeft(), getPaddingTop(),
                r - l - getPaddingRight(), b - t - getPaddingBottom());
    }

    /** Where an icon sits in the grid. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int cellX;
        public int cellY;
        /** A view that fills the whole page. */
        public boolean isFullscreen;

        public LayoutParams(int cellX, int cellY) {
            super(MATCH_PARENT, MATCH_PARENT);
            this.cellX = cellX;
            this.cellY = cellY;
        }
    }
}
