/*
 * Persists the widget list's type codes. When run as a coroutine block, it reads the fragment's
 * items, drops null entries and items whose type is 60, 61, 62 or 63, and passes the remaining
 * type integers, in list order, to IconUtils.saveWidgets with the fragment's context. The whole
 * body runs synchronously inside invokeSuspend, which never suspends.
 */
package app.widget.ads;

import android.content.Context;

import kotlin.coroutines.Continuation;
import app.coroutine.function.Operation;
import app.coroutine.CoroutineImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.unit.UnitValue;
import app.icons.IconUtils;

import citycache.WidgetItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.FragmentWidget;

import java.util.ArrayList;
import java.util.Iterator;

public final class CropDoneClickListener extends CoroutineImpl implements Operation {
    public final FragmentWidget widget;

    /**
     * The arity 2 given to the base matches invoke's (scope, continuation) pair. The fragment is
     * kept so that create can copy this block for a fresh continuation.
     */
    public CropDoneClickListener(FragmentWidget fragmentWidget, Continuation continuation) {
        super(2, continuation);
        this.widget = fragmentWidget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropDoneClickListener(this.widget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the given continuation and runs its body at once,
        // returning Unit rather than a suspension marker.
        CropDoneClickListener create = (CropDoneClickListener) create((CoroutineScope) obj, (Continuation) obj2);
        Object unitValue = UnitValue.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so a failed resume writes no widget
        // types.
        ResultKt.throwOnFailure(obj);
        FragmentWidget fragmentWidget = this.widget;
        Context context = fragmentWidget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ArrayList arrayList = fragmentWidget.items;
        String str = IconUtils.musicPackage;
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            WidgetItem widgetItem = (WidgetItem) it.next();
            if (widgetItem != null) {
                int i = widgetItem.type;
                // Types 60 to 63 are left out of the saved list. For example, items of types 3, 60
                // and 7 save [3, 7].
                if (!(i == 60 || i == 61 || i == 62 || i == 63)) {
                    arrayList2.add(Integer.valueOf(i));
                }
            }
        }
        IconUtils.saveWidgets(context, arrayList2);
        return UnitValue.INSTANCE;
    }
}
