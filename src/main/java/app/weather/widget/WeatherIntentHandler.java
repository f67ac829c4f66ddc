/*
 * Coroutine body that handles an intent for the full-size weather widget. It returns early when no
 * WeatherWidgetProvider instance is placed, then branches on the action: a cached redraw on the IO
 * dispatcher, a location lookup whose callback (type 0) launches WeatherLoader, or a direct
 * updateWidget call. Finally it schedules WeatherRefreshTask hourly on the static
 * WeatherWidgetProvider.timer, but only when that field is still null.
 */
package app.weather.widget;

import app.core.HashUtils;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.weather.WeatherHelper;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

import app.core.ScopeFactory;
import coroutines.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;

import app.location.LocationTracker;

import network.NetworkChecker;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

import java.util.Timer;

public final class WeatherIntentHandler extends CoroutineImpl implements Operation {
    public final Context $context;
    public final Intent $intent;
    public final WeatherWidgetProvider this$0;

    public WeatherIntentHandler(Context context, Intent intent, WeatherWidgetProvider weatherWidgetProvider, Continuation continuation) {
        // 2 is the argument count of invoke.
        super(2, continuation);
        this.$context = context;
        this.$intent = intent;
        this.this$0 = weatherWidgetProvider;
    }

    /**
     * Only the continuation changes; context, intent and provider carry over.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeatherIntentHandler(this.$context, this.$intent, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WeatherIntentHandler) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // A single manager instance is shared by the id lookup, the branches and the timer task.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.$context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.$context, WeatherWidgetProvider.class));
        // A null id array raises NullPointerException here.
        Intrinsics.checkNotNull(appWidgetIds);
        // No placed widgets means no refresh and no timer.
        if (appWidgetIds.length == 0) {
            return UnitValue.INSTANCE;
        }
        // Redraws from the cached weather (CachedWeatherWidgetUpdate) on the IO dispatcher, off the caller's thread.
        if (Intrinsics.areEqual(this.$intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY")) {
            WidgetCompanion widgetCompanion = WeatherWidgetProvider.DEFAULT_STATE;
            WeatherWidgetProvider weatherWidgetProvider = this.this$0;
            Context applicationContext = this.$context;
            weatherWidgetProvider.getClass();
            // Runs in a new scope and is not awaited, so the rest of this method continues right
            // away.
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, (scope, continuation) -> CachedWeatherWidgetUpdateKt.CachedWeatherWidgetUpdate(applicationContext, weatherWidgetProvider, appWidgetManager, (Continuation) continuation), 3);
        } else if (Intrinsics.areEqual(this.$intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_UNIT")) {
            NetworkChecker permissionChecker = new NetworkChecker(3, this.$context);
            Context applicationContext2 = this.$context;
            // A new location is requested only if the device is online, coarse location is
            // granted (0 is PackageManager.PERMISSION_GRANTED) and the location provider is on.
            // Otherwise this action refreshes nothing, but the timer below is still armed.
            if (permissionChecker.isConnected() && HashUtils.checkPermission(applicationContext2, "android.permission.ACCESS_COARSE_LOCATION") == 0 && WeatherHelper.Companion.isProviderEnabled(this.$context)) {
                WidgetCompanion widgetCompanion2 = WeatherWidgetProvider.DEFAULT_STATE;
                WeatherWidgetProvider weatherWidgetProvider2 = this.this$0;
                weatherWidgetProvider2.getClass();
                // Type 0 makes the callback launch WeatherLoader with the coordinates it receives.
                new LocationTracker(this.$context).requestLocation(new WeatherLocationCallback(this.this$0, this.$context, appWidgetManager, 0));
            }
        } else {
            WeatherWidgetProvider weatherWidgetProvider3 = this.this$0;
            Context applicationContext3 = this.$context;
            // Covers every other action, including a null one; the redraw runs directly, not in a
            // new coroutine.
            weatherWidgetProvider3.updateWidget(applicationContext3, appWidgetManager);
        }
        WidgetCompanion widgetCompanion3 = WeatherWidgetProvider.DEFAULT_STATE;
        WeatherWidgetProvider weatherWidgetProvider4 = this.this$0;
        weatherWidgetProvider4.getClass();
        // A non-null timer means a task is already scheduled, so later intents do not stack
        // another hourly task.
        if (WeatherWidgetProvider.timer == null) {
            WeatherWidgetProvider.timer = new Timer();
            Timer timer = WeatherWidgetProvider.timer;
            // The first run comes after getMillisUntilNextHour milliseconds, and later runs follow
            // every 3,600,000 ms, which is 60 × 60 × 1000, one hour.
            timer.schedule(new WeatherRefreshTask(this.this$0, this.$context, appWidgetManager, 0), WeatherUtils.getMillisUntilNextHour(), 3600000);
        }
        return UnitValue.INSTANCE;
    }
}
