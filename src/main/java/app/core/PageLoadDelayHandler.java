/*
 * Handles requests in the GMSG_DELAY_PAGE_LOADED state and reports itself as remote. It updates
 * the ot0 tracker from request.b() according to which key the map holds, then returns Unit.
 */
package app.core;

import dramerex.ft0;
import dramerex.lr0;
import dramerex.lt0;
import dramerex.ot0;

import app.coroutine.CoroutineUtils;
import app.coroutine.cont.Continuation;
import app.lang.UnitValue;

import java.util.Map;

public final class PageLoadDelayHandler implements RequestContext {
    @Override
    public final boolean isRemote() {
        return true;
    }

    @Override
    public final lr0 getState() {
        return lr0.GMSG_DELAY_PAGE_LOADED;
    }

    @Override
    public final Object execute(
            ft0 request,
            Map values,
            Continuation continuation) {

        // Keys are checked in the order start, stop, cancel, so a map holding several keys acts
        // only on the first match. A map holding none of them changes nothing.
        if (values.keySet().contains("start")) {
            ot0 tracker = request.b();
            // start and stop change the counter j by exactly one each, and f() is called after
            // every branch.
            tracker.j.incrementAndGet();
            tracker.f();
        } else if (values.keySet().contains("stop")) {
            ot0 tracker = request.b();
            tracker.j.decrementAndGet();
            tracker.f();
        } else if (values.keySet().contains("cancel")) {
            ot0 tracker = request.b();
            // cancel sets i to true and launches an lt0 job on tracker.c before calling f().
            tracker.i.set(true);
            CoroutineUtils.launch(tracker.c, null, null, new lt0(tracker, null), 3);
            tracker.f();
        }
        return UnitValue.INSTANCE;
    }
}
