/*
 * A coroutine body that swaps the adapter's displayList for a new list and redraws, finishing
 * without suspending. invoke makes a fresh instance through create and runs it at once with the
 * unit value.
 */
package app.adapter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

public final class UpdateDataContinuation extends CoroutineImpl implements Operation {
    public final AppListAdapter adapter;
    public final ArrayList list;


    public UpdateDataContinuation(AppListAdapter appListAdapter, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.adapter = appListAdapter;
        this.list = arrayList;


    }


    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets its own instance, holding the same adapter and list.
        return new UpdateDataContinuation(this.adapter, this.list, continuation2);
    }

    @Override

    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateDataContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        this.adapter.getClass();

        ArrayList list = this.list;
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        // The list object is assigned, not copied, so later changes to it show through the
        // adapter.
        this.adapter.displayList = list;

        // Rebinds every row, since no finer-grained change is reported.
        this.adapter.notifyDataSetChanged();
        return UnitValue.INSTANCE;
    }
}
