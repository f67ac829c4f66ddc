package com.android.launcher3;

/**
 * A view a dragged item can be dropped on.
 */
public interface DropTarget {
    /** The item being dragged. */
    class DragObject {
        /** Keeps the drag view until the drop animation has run. */
        public boolean deferDragViewCleanupPostAnimation = true;
    }
}
