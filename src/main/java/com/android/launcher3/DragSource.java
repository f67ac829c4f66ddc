package com.android.launcher3;

import android.view.View;

/**
 * A view a drag can start from.
 */
public interface DragSource {
    boolean supportsDeleteDropTarget();

    boolean supportsAppInfoDropTarget();

    /** The scale of the dragged icon against its normal size. */
    float getIntrinsicIconScaleFactor();

    /** Told where the drag ended and whether the drop was taken. */
    void onDropCompleted(View target, DropTarget.DragObject d, boolean success, boolean isFlingToDelete);
}
