/*
 * Drag-to-reorder rules for the widget list under ItemTouchHelper. getMovementFlags allows a drag
 * only while the adapter is expanded, and only for rows whose view type is not 60, 61 or 62.
 * onMove refuses drops onto types 60 to 63. Otherwise it reorders fragmentWidget.items by adjacent
 * swaps and reports the move to the adapter. No swipe directions are given, and onSwiped and
 * onSelectedChanged do nothing.
 */
package app.widget.ads;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WidgetAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.FragmentWidget;

import java.util.ArrayList;
import java.util.Collections;

public final class WidgetDragCallback extends ItemTouchHelper.Callback {
    public final FragmentWidget widget;

    public WidgetDragCallback(FragmentWidget fragmentWidget) {
        this.widget = fragmentWidget;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int adapterPosition = viewHolder.getAdapterPosition();
        FragmentWidget fragmentWidget = this.widget;
        WidgetAdapter widgetAdapter = fragmentWidget.adapter;
        // Precondition: the fragment's adapter must be set, or checkNotNull throws.
        Intrinsics.checkNotNull(widgetAdapter);
        int itemViewType = widgetAdapter.getItemViewType(adapterPosition);
        WidgetAdapter widgetAdapter2 = fragmentWidget.adapter;
        Intrinsics.checkNotNull(widgetAdapter2);
        if (widgetAdapter2.expanded && itemViewType != 60 && itemViewType != 61 && itemViewType != 62) {
            // ACTION_STATE_DRAG with UP, DOWN, START and END (1 + 2 + 16 + 32 = 51), so rows can
            // be dragged in any direction.
            return ItemTouchHelper.Callback.makeFlag(2, 51);
        }
        return 0;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int adapterPosition = viewHolder.getAdapterPosition();
        int adapterPosition2 = target.getAdapterPosition();
        FragmentWidget fragmentWidget = this.widget;
        WidgetAdapter widgetAdapter = fragmentWidget.adapter;
        Intrinsics.checkNotNull(widgetAdapter);
        int itemViewType = widgetAdapter.getItemViewType(adapterPosition2);
        // A drop onto a row of type 60 to 63 is refused, so those rows keep their positions.
        if (itemViewType == 60 || itemViewType == 61 || itemViewType == 62 || itemViewType == 63) {
            return false;
        }
        // Move the dragged item one step at a time toward its target position.
        ArrayList arrayList = fragmentWidget.items;
        // Moving from 1 to 4 swaps (1,2), (2,3) and (3,4). The item ends at 4, and the three rows
        // it passed each shift back by one.
        if (adapterPosition < adapterPosition2) {
            int i = adapterPosition;
            while (i < adapterPosition2) {
                int i2 = i + 1;
                Collections.swap(arrayList, i, i2);
                i = i2;
            }
        } else if (adapterPosition2 + 1 <= adapterPosition) {
            int i3 = adapterPosition;
            while (true) {
                int i4 = i3 - 1;
                Collections.swap(arrayList, i3, i4);
                if (i3 == adapterPosition2 + 1) {
                    break;
                }
                i3 = i4;
            }
        }
        RecyclerView.Adapter adapter = fragmentWidget.adapter;
        Intrinsics.checkNotNull(adapter);
        // The adapter is told after the list is reordered. Equal positions skip both loops but
        // still notify and return true.
        adapter.notifyItemMoved(adapterPosition, adapterPosition2);
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
