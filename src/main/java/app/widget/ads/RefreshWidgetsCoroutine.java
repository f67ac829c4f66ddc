/*
 * A coroutine block that refreshes the widget list's layout. It sets the recycler padding from
 * whether the adapter is in expanded mode, and rebinds every row only when the supplied result
 * object reports a change. invoke runs the body synchronously.
 */
package app.widget.ads;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import app.coroutine.function.Operation;
import app.coroutine.CoroutineImpl;
import app.coroutine.ref.BackKeyState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.unit.UnitValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.FragmentWidget;

public final class RefreshWidgetsCoroutine extends CoroutineImpl implements Operation {
    public final boolean enabled;
    /**
     * Its changed flag decides whether notifyDataSetChanged runs.
     */
    public final BackKeyState refreshResult;
    public final FragmentWidget widget;

    public RefreshWidgetsCoroutine(FragmentWidget fragmentWidget, boolean z, BackKeyState backKeyState, Continuation continuation) {
        super(2, continuation);
        this.widget = fragmentWidget;
        this.enabled = z;
        this.refreshResult = backKeyState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshWidgetsCoroutine(this.widget, this.enabled, this.refreshResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshWidgetsCoroutine create = (RefreshWidgetsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Object unitValue = UnitValue.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FragmentWidget fragmentWidget = this.widget;
        // A missing adapter counts as not expanded, so the padding is still updated when no
        // adapter exists.
        fragmentWidget.updateRecyclerPadding(fragmentWidget.adapter != null && fragmentWidget.adapter.expanded);
        RecyclerView.Adapter adapter = fragmentWidget.adapter;
        // Rows are rebound only when there is an adapter and the changed flag is set; otherwise
        // they are left as they are.
        if (adapter != null && this.refreshResult.changed) {
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
        }
        return UnitValue.INSTANCE;
    }
}
