package com.android.launcher3.dragndrop;

/**
 * Tracks the drag of an item across the launcher.
 */
public class DragController {
    private boolean mDragging;

    public void startDrag() {
        mDragging = true;
    }

    public void endDrag() {
        mDragging = false;
    }

    public boolean isDragging() {
        return mDragging;
    }
}
