/*
 * tm subclass that passes its context, UI scope, viewability event emitter, display helper, clock
 * and flags straight to tm, and fixes tm's last argument to lj2.NATIVE.
 */
package app.core;

import dramerex.b8_2;
import dramerex.cg0;
import dramerex.cn0;
import dramerex.lj2;
import dramerex.tm;

import android.content.Context;

import app.coroutine.scope.CoroutineScope;

public final class NativeViewabilityTracker extends tm {

    public NativeViewabilityTracker(Context context,
                                    CoroutineScope uiScope,
                                    b8_2 viewabilityEventEmitter,
                                    cg0 displayUtil,
                                    EventCallback clock,
                                    cn0 flags) {
        // The added lj2.NATIVE argument is the only thing this class contributes; every other
        // argument goes to tm in the order it was received.
        super(context, uiScope, viewabilityEventEmitter,
                displayUtil, clock, flags, lj2.NATIVE);
    }
}
