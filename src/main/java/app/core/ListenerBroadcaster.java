/*
 * For each load outcome, walks the inherited map b of listener id to listener. It wraps the
 * outcome in a z51 (onAdLoaded) or a y51 (onAdFailedToLoad) message and launches an o53 task for
 * it on the inherited a_3 through CoroutineUtils.launchTask. Both methods return
 * UnitValue.INSTANCE right after launching, once per entry.
 */
package app.core;

import ads.mediation.ResponseInfo;

import dramerex.h1_2;
import dramerex.jq0;
import dramerex.o53;
import dramerex.uh0;
import dramerex.wp2;
import dramerex.y51;
import dramerex.z51;

import app.coroutine.Scope;
import app.coroutine.cont.Continuation;
import app.coroutine.cont.EmptyCoroutineContext;
import app.lang.UnitValue;
import app.launch.CoroutineUtils;

import java.util.Map;
import java.util.Set;

/**
 * Forwards ad load results to every registered listener, each in its own
 * coroutine on the background scope.
 */
public final class ListenerBroadcaster extends uh0 implements Interceptor {

    public ListenerBroadcaster(Scope backgroundScope, Map listeners) {
        super(checked(backgroundScope, "backgroundScope"), checked(listeners, "listeners"));
    }

    /**
     * Returns its argument after the null check, so the checks can run inline in super(...), which
     * must be the constructor's first statement.
     */
    private static <T> T checked(T value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        return value;
    }

    @Override
    public final Object intercept(wp2 result, h1_2 ad, ResponseInfo info, Continuation continuation) {
        // Iterates in the map's own order; with an empty map nothing is launched and the call
        // still returns UnitValue.INSTANCE.
        for (Map.Entry entry : (Set<Map.Entry>) b.entrySet()) {
            String listenerId = (String) entry.getKey();
            Object listener = entry.getValue();
            z51 message = new z51("onAdLoaded", listenerId, listener, null, result, ad, info);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a_3, "<this>");
            // There is one launch per entry: three listeners mean three o53 tasks, each started
            // with EmptyCoroutineContext and a trailing 2.
            CoroutineUtils.launchTask(a_3, context, null, new o53(message, null), 2);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object interceptDefault(jq0 error, ResponseInfo info, Continuation continuation) {
        // Same loop as intercept, but builds a y51 that carries the jq0 error and info in place of
        // a wp2 result and ad.
        for (Map.Entry entry : (Set<Map.Entry>) b.entrySet()) {
            String listenerId = (String) entry.getKey();
            Object listener = entry.getValue();
            y51 message = new y51("onAdFailedToLoad", listenerId, listener, null, error, info);
            EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a_3, "<this>");
            CoroutineUtils.launchTask(a_3, context, null, new o53(message, null), 2);
        }
        return UnitValue.INSTANCE;
    }
}
