package com.android.launcher3.widget;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.android.launcher3.DragSource;
import com.android.launcher3.DropTarget;
import com.android.launcher3.Launcher;
import com.android.launcher3.dragndrop.DragController;

/**
 * Starts the drag of a widget from the widgets list. Home pages hold app icons only, so the drop
 * is refused as soon as the drag has started.
 */
public class PendingItemDragHelper {
    private final View mView;

    public PendingItemDragHelper(View view) {
        mView = view;
    }

    public void startDrag(Rect previewBounds, int previewBitmapWidth, int previewViewWidth,
            Point screenPos, DragSource source, Object options) {
        DragController controller = Launcher.getLauncher(mView.getContext()).getDragController();
        controller.startDrag();
        controller.endDrag();
        source.onDropCompleted(mView, new DropTarget.DragObject(), false, false);
    }
}
