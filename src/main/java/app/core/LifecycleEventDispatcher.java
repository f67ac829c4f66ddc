/*
 * Turns each lifecycle callback into one launched task per entry of the map b, which is inherited
 * from uh0. For every key and value, a callback builds an event object holding a label string, the
 * key, the value and null. It wraps the event in an o53 and launches it on the scope a_3 with
 * EmptyCoroutineContext. The map is read again on each callback, so an empty map launches nothing,
 * and entries added between callbacks are picked up by the next one.
 */
package app.core;

import dramerex.o53;
import dramerex.uh0;

import app.coroutine.builders.CoroutineUtils;
import app.coroutine.cont.EmptyCoroutineContext;
import app.coroutine.scope.TaskScope;

import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public final class LifecycleEventDispatcher extends uh0
        implements LifecycleCallbacks2 {
    /**
     * Both arguments go unchanged to the uh0 constructor; this class adds no fields.
     */
    public LifecycleEventDispatcher(TaskScope uiScope, Map listeners) {
        super(uiScope, listeners);
    }
    @Override
    public final void onCreate() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            // Entries are read from a raw Set, so a key that is not a String throws
            // ClassCastException at this cast.
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // In onCreate, each entry gets a k0_2 event labelled "onStop", with the entry's key
            // and value.
            dramerex.k0_2 event = new dramerex.k0_2(
                    "onStop", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            // null and 2 are passed unchanged as launch options. Each entry gets its own launch
            // call.
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onStart() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // Each entry gets a j0_2 event labelled "onStart".
            dramerex.j0_2 event = new dramerex.j0_2(
                    "onStart", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onStop() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // In onStop, each entry gets an l0_2 event labelled "onUserLeaveHint".
            dramerex.l0_2 event = new dramerex.l0_2(
                    "onUserLeaveHint", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onRestart() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // Each entry gets an h0_2 event labelled "onRestart".
            dramerex.h0_2 event = new dramerex.h0_2(
                    "onRestart", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onConfigChanged() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // In onConfigChanged, each entry gets an e0_2 event labelled "onCreate".
            dramerex.e0_2 event = new dramerex.e0_2(
                    "onCreate", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onDestroy() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // Each entry gets an f0_2 event labelled "onDestroy".
            dramerex.f0_2 event = new dramerex.f0_2(
                    "onDestroy", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onPause() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // Each entry gets a g0_2 event labelled "onPause".
            dramerex.g0_2 event = new dramerex.g0_2(
                    "onPause", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }

    @Override
    public final void onResume() {
        for (Map.Entry talentListenerBridge : (Set<Map.Entry>) b.entrySet()) {
            String string = (String) talentListenerBridge.getKey();
            Object object = talentListenerBridge.getValue();
            TaskScope scope = this.a_3;
            // Each entry gets an i0_2 event labelled "onResume".
            dramerex.i0_2 event = new dramerex.i0_2(
                    "onResume", string, object, null);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            CoroutineUtils.launch(scope, context, null,
                    new o53(event, null), 2);
        }
    }
}
