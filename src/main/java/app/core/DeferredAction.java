/*
 * Captures a handler together with the arguments for one call, so the call can run later as a
 * Runnable. The constructor stores six values, and run passes five of them to the handler's a
 * method, unchanged and in constructor order.
 */
package app.core;

import dramerex.ts2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public final class DeferredAction implements Runnable
{

  @Override
  public final void run()
  {
    handler.a(params, context, view, activity, label);
  }

  public DeferredAction(final ts2 handler, final HashMap params, final Context context, final View view, final Activity activity, final String label)
  {
    this.handler = handler;
    this.params = params;
    this.context = context;
    this.view = view;
    this.activity = activity;
    this.label = label;
  }

  public final ts2 handler;
  /**
   * Declared as a Map, although the constructor only accepts a HashMap.
   */
  public final Map params;
  public final Context context;
  public final View view;
  public final Activity activity;
  public final String label;
}
