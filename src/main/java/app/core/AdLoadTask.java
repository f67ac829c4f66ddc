/*
 * Wraps one ad-service request as a Callable. The service, context, ad unit id, view and activity
 * are captured at construction, so the request can run later wherever call() is invoked.
 */
package app.core;

import dramerex.ts2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class AdLoadTask implements Callable {
  public final ts2 adService;

  public final Activity activity;
  public final Context context;
  public final String adUnitId;
  public final View view;
  public final int kind;

  public AdLoadTask(
      ts2 adService, Context context, String adUnitId, View view, Activity activity, int kind) {
    this.kind = kind;
    this.adService = adService;
    this.context = context;
    this.adUnitId = adUnitId;
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final Object call() throws ConfigException, RequestException {
    // Kind 0 calls e and every other kind calls f, with the same four arguments in the same order.
    // Whatever either throws leaves call() unchanged.
    switch (kind) {
      case 0:
        return adService.e(context, adUnitId, view, activity);
      default:
        return adService.f(context, adUnitId, view, activity);
    }
  }
}
