/*
 * Acts as the RequestContext for lr0.GMSG_CLOSE. execute works only through the ad's m field and
 * returns UnitValue.INSTANCE whether or not a close took place.
 */
package app.core;

import dramerex.ft0;
import dramerex.lr0;
import dramerex.ns;
import dramerex.vo0;

import android.app.Activity;

import app.coroutine.cont.Continuation;
import app.lang.UnitValue;

import java.util.Map;

/**
 * Handles the close message: marks the close as custom and finishes the
 * activity that hosts the ad.
 */
public final class CloseActionHandler implements RequestContext {

    @Override
    public final lr0 getState() {
        return lr0.GMSG_CLOSE;
    }

    @Override
    public final Object execute(ft0 ad, Map map, Continuation continuation) {
        // When ad.m is null, nothing happens; otherwise it must be a vo0, or the cast throws
        // ClassCastException.
        AdVisibilityListener closer = ad.m;
        if (closer != null) {
            vo0 overlay = (vo0) closer;
            ns closeReason = ns.CUSTOM;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(closeReason, "closeReason");
            // The reason is stored before finish() and is stored even when no activity is attached
            // (l is null).
            overlay.t = closeReason;
            Activity activity = overlay.l;
            if (activity != null) {
                activity.finish();
            }
        }
        return UnitValue.INSTANCE;
    }
}
