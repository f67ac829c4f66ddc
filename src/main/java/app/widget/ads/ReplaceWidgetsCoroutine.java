/*
 * Replaces the fragment's widget items with a new list, then runs a callback. invokeSuspend clears
 * the pending flag, swaps the list contents and rebinds all rows. On high-RAM devices it then
 * posts the callback to the recycler view; on other devices it runs the callback at once.
 * Everything up to the callback happens synchronously when invoke is called.
 */
package app.widget.ads;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.coroutine.function.Operation;
import app.coroutine.CoroutineImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.unit.UnitValue;
import app.icons.IconUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.FragmentWidget;

import java.util.ArrayList;

public final class ReplaceWidgetsCoroutine extends CoroutineImpl implements Operation {
    public final Runnable callback;
    public final FragmentWidget widget;
    /**
     * These items are copied into the fragment's list; this list itself is not installed.
     */
    public final ArrayList widgets;

    public ReplaceWidgetsCoroutine(FragmentWidget fragmentWidget, ArrayList arrayList, Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.widget = fragmentWidget;
        this.widgets = arrayList;
        this.callback = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplaceWidgetsCoroutine(this.widget, this.widgets, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplaceWidgetsCoroutine create = (ReplaceWidgetsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unitValue = UnitValue.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentWidget fragmentWidget = this.widget;
        fragmentWidget.pendingState = false;
        // Clear then addAll keeps the same ArrayList instance, which the drag callback and the
        // save block here read through fragmentWidget.items.
        fragmentWidget.items.clear();
        fragmentWidget.items.addAll(this.widgets);
        RecyclerView.Adapter adapter = fragmentWidget.adapter;
        if (adapter != null) {
            Intrinsics.checkNotNull(adapter);
            // Every row is rebound, as the new list may be longer or shorter than the old one.
            adapter.notifyDataSetChanged();
        }
        Context context = fragmentWidget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        boolean isHighRamDevice = IconUtils.isHighRamDevice(context);
        Runnable runnable = this.callback;
        // On high-RAM devices the callback is posted to the recycler view's queue, so it runs
        // later rather than inside this call. If the recycler view is null in that case, the
        // callback never runs.
        if (isHighRamDevice) {
            View view = fragmentWidget.recyclerView;
            if (view != null) {
                view.post(runnable);
            }
        } else {
            // On other devices it runs synchronously before invokeSuspend returns.
            runnable.run();
        }
        return UnitValue.INSTANCE;
    }
}
