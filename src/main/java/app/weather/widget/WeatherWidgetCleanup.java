/*
 * Coroutine body that checks whether any WeatherWidgetProvider instance is still placed and, if
 * none is, cancels the shared refresh timer and resets the companion state. Once instances exist
 * it does nothing, so it is only useful after widgets are removed. It runs in one step and returns
 * Unit.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

import java.util.Timer;

public final class WeatherWidgetCleanup extends CoroutineImpl implements Operation {
    public final Context $context;

    public WeatherWidgetCleanup(Context context, Continuation continuation) {
        // The 2 is the number of arguments invoke takes: a scope and a continuation.
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies only the context, binding it to the given completion.
        return new WeatherWidgetCleanup(this.$context, completion);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        return ((WeatherWidgetCleanup) create((CoroutineScope) coroutinescope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Counts placed widgets for the full-size provider only; 2x2 instances are not counted.
        int[] appWidgetIds = AppWidgetManager.getInstance(this.$context).getAppWidgetIds(new ComponentName(this.$context, WeatherWidgetProvider.class));
        // Throws NullPointerException with the call text as message if the manager returns null.
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
        // With at least one widget still placed the hourly refresh must keep running, so nothing
        // is touched.
        if (appWidgetIds.length == 0) {
            WidgetCompanion companion = WeatherWidgetProvider.DEFAULT_STATE;
            // The timer is read from the companion and may be null if none was scheduled; cancel
            // is skipped then.
            Timer timer = companion.getTimer();
            if (timer != null) {
                timer.cancel();
            }
            // Called whether or not a timer existed, so the companion state is reset in both
            // cases.
            companion.resetState();
        }
        return UnitValue.INSTANCE;
    }
}
