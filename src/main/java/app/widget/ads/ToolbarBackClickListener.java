/*
 * A coroutine block that reports one inserted widget to the list UI. It tells the adapter an item
 * appeared at the event's position, then scrolls the recycler view there. Each step is skipped
 * when its target is null, and invoke runs the whole body synchronously.
 */
package app.widget.ads;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.coroutine.function.Operation;
import app.coroutine.CoroutineImpl;
import app.coroutine.ref.InsertEvent;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.unit.UnitValue;

import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.FragmentWidget;

public final class ToolbarBackClickListener extends CoroutineImpl implements Operation {
    /**
     * Carries the position of the new item. The item must already be in the fragment's list when
     * this runs, since notifyItemInserted only announces it.
     */
    public final InsertEvent insertEvent;
    public final FragmentWidget widget;

    public ToolbarBackClickListener(FragmentWidget fragmentWidget, InsertEvent insertEvent, Continuation continuation) {
        super(2, continuation);
        this.widget = fragmentWidget;
        this.insertEvent = insertEvent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToolbarBackClickListener(this.widget, this.insertEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ToolbarBackClickListener create = (ToolbarBackClickListener) create((CoroutineScope) obj, (Continuation) obj2);
        Object unitValue = UnitValue.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentWidget fragmentWidget = this.widget;
        RecyclerView.Adapter adapter = fragmentWidget.adapter;
        InsertEvent insertEvent = this.insertEvent;
        if (adapter != null) {
            // notifyItemInserted animates just the new row instead of rebinding every row.
            adapter.notifyItemInserted(insertEvent.position);
        }
        RecyclerView recyclerView = fragmentWidget.recyclerView;
        if (recyclerView != null) {
            // Scrolling after the notify makes the new row visible even when it lands off screen.
            recyclerView.scrollToPosition(insertEvent.position);
        }
        return UnitValue.INSTANCE;
    }
}
