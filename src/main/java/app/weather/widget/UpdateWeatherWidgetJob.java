/*
 * Coroutine body that applies the captured RemoteViews to every instance of WeatherWidgetProvider
 * and returns Unit at once. create rebinds the captured manager, context and views to a new
 * completion, and invoke runs that new instance, so the work has one step and no suspension point.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

public final class UpdateWeatherWidgetJob extends CoroutineImpl implements Operation {
    public final AppWidgetManager $appWidgetManager;
    public final Context $context;
    public final RemoteViews $remoteViews;

    public UpdateWeatherWidgetJob(AppWidgetManager appWidgetManager, Context context, RemoteViews remoteViews, Continuation continuation) {
        // Arity 2: the scope and continuation that invoke receives.
        super(2, continuation);
        this.$appWidgetManager = appWidgetManager;
        this.$context = context;
        this.$remoteViews = remoteViews;
    }

    /**
     * The value parameter is unused; the copy shares the three captured references.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateWeatherWidgetJob(this.$appWidgetManager, this.$context, this.$remoteViews, completion);
    }

    @Override
    public final Object invoke(Object coroutinescope, Object continuation) {
        // Both arguments are cast, so wrong types throw ClassCastException.
        return ((UpdateWeatherWidgetJob) create((CoroutineScope) coroutinescope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, its exception is thrown and no update happens.
        ResultKt.throwOnFailure($result);
        ComponentName componentName = new ComponentName(this.$context, WeatherWidgetProvider.class);
        RemoteViews remoteViews = this.$remoteViews;
        // Because a ComponentName is passed instead of ids, all instances are redrawn with the
        // same views.
        this.$appWidgetManager.updateAppWidget(componentName, remoteViews);
        return UnitValue.INSTANCE;
    }
}
