/*
 * Coroutine body that calls AppWidgetManager.updateAppWidget once, giving
 * Weather_2_2_WidgetProvider's component the captured RemoteViews, and returns Unit. create copies
 * the manager, context and views into a new instance per run, and invoke starts that copy, so the
 * work runs to its end without suspending.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

public final class UpdateWeather22WidgetJob extends CoroutineImpl implements Operation {
    public final AppWidgetManager $appWidgetManager;
    public final Context $context;
    public final RemoteViews $remoteViews;

    public UpdateWeather22WidgetJob(AppWidgetManager appWidgetManager, Context context, RemoteViews remoteViews, Continuation continuation) {
        // The 2 passed up is how many arguments invoke accepts.
        super(2, continuation);
        this.$appWidgetManager = appWidgetManager;
        this.$context = context;
        this.$remoteViews = remoteViews;
    }

    /**
     * Only completion is used; value is dropped.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateWeather22WidgetJob(this.$appWidgetManager, this.$context, this.$remoteViews, completion);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        // A first argument that is not a CoroutineScope raises ClassCastException here.
        return ((UpdateWeather22WidgetJob) create((CoroutineScope) coroutinescope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed result as an exception instead of updating the widget.
        ResultKt.throwOnFailure($result);
        ComponentName componentName = new ComponentName(this.$context, Weather_2_2_WidgetProvider.class);
        RemoteViews remoteViews = this.$remoteViews;
        // Addresses the provider as a whole, so all its placed widgets show these views.
        this.$appWidgetManager.updateAppWidget(componentName, remoteViews);
        return UnitValue.INSTANCE;
    }
}
