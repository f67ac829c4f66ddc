/*
 * Defers a single call to a ts2 handler. The constructor captures the handler, a parameter map, a
 * context, a view, an activity and an ad key, and run() hands all six to handler.b, so the call
 * can be queued and run later.
 */
package app.core;

import dramerex.ts2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class AdTask implements Runnable {
    public final ts2 handler;
    public final View view;
    public final Activity activity;
    public final String adKey;
    public final Map params;
    public final Context context;

    public AdTask(ts2 handler, HashMap params, Context context, View view, Activity activity, String adKey) {
        this.handler = handler;
        this.params = params;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.adKey = adKey;
    }

    @Override
    public final void run() {
        // The argument order differs from the constructor's: params comes first here and adKey
        // last.
        this.handler.b(this.params, this.context, this.view, this.activity, this.adKey);
    }
}
