/*
 * Coroutine body that redraws the 2x2 weather widget from a given CurrentWeather by handing the
 * model, context and manager to the static Weather_2_2_WidgetProvider.updateWidget. The provider
 * instance is captured, but the drawing call does not receive it. create copies all four captured
 * values per run and invoke starts the copy, so the work happens in a single step.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

public final class Weather22DisplayJob extends CoroutineImpl implements Operation {
    /**
     * Held for the copy in create; the static updateWidget call does not take it.
     */
    public final Weather_2_2_WidgetProvider this$0;
    public final CurrentWeather $model;
    public final Context $context;
    public final AppWidgetManager $manager;

    public Weather22DisplayJob(Weather_2_2_WidgetProvider weather_2_2_WidgetProvider, CurrentWeather currentWeather, Context context, AppWidgetManager appWidgetManager, Continuation continuation) {
        // 2 is the number of arguments invoke receives.
        super(2, continuation);
        this.this$0 = weather_2_2_WidgetProvider;
        this.$model = currentWeather;
        this.$context = context;
        this.$manager = appWidgetManager;
    }

    /**
     * Ignores value and builds a twin bound to the new continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Weather22DisplayJob(this.this$0, this.$model, this.$context, this.$manager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Throws ClassCastException if the first argument is not a CoroutineScope.
        return ((Weather22DisplayJob) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the model is drawn.
        ResultKt.throwOnFailure($result);
        Weather_2_2_WidgetProvider weather_2_2_WidgetProvider = this.this$0;
        CurrentWeather currentWeather = this.$model;
        Context context = this.$context;
        AppWidgetManager appWidgetManager = this.$manager;
        weather_2_2_WidgetProvider.getClass();
        // All rendering happens inside updateWidget; this job only supplies its three inputs and
        // returns Unit once it is done.
        Weather_2_2_WidgetProvider.updateWidget(currentWeather, context, appWidgetManager);
        return UnitValue.INSTANCE;
    }
}
