/*
 * Passes every argument except view to the tm constructor, then calls b and then a with that view.
 */
package app.core;

import dramerex.b8_2;
import dramerex.cg0;
import dramerex.cn0;
import dramerex.lj2;
import dramerex.tm;

import android.content.Context;
import android.view.View;

import app.coroutine.scope.TaskScope;

public final class ViewabilityTracker extends tm {
  public ViewabilityTracker(Context context,
                            TaskScope uiScope,
                            b8_2 adViewabilityEventEmitter,
                            cg0 displayUtil,
                            View view,
                            EventCallback clock,
                            cn0 flags,
                            lj2 requestType) {
    super(context,
        uiScope,
        adViewabilityEventEmitter,
        displayUtil,
        clock,
        flags,
        requestType);
    // view is not forwarded to super. It is handed to b and then a, in that order, only after the
    // superclass is built.
    b(view);
    a(view);
  }
}
