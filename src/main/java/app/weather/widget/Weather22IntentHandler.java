/*
 * Coroutine body that handles an intent sent to the 2x2 weather widget. It exits at once if no
 * instance is placed. Otherwise it picks one of three refresh paths by the intent action: a cached
 * redraw on the IO dispatcher, a location request that feeds WeatherLocationCallback with type 1,
 * or a direct refreshWidget call. It then arms the shared static Weather_2_2_WidgetProvider.timer,
 * at most once while that field is null, so that WeatherRefreshTask runs every hour.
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
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider;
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

public final class Weather22IntentHandler extends CoroutineImpl implements Operation {
    public final Context $context;
    public final Intent $intent;
    public final Weather_2_2_WidgetProvider this$0;

    public Weather22IntentHandler(Context context, Intent intent, Weather_2_2_WidgetProvider weather_2_2_WidgetProvider, Continuation continuation) {
        // The 2 is the arity of invoke: a scope and a continuation.
        super(2, continuation);
        this.$context = context;
        this.$intent = intent;
        this.this$0 = weather_2_2_WidgetProvider;
    }

    /**
     * value is unused; the copy carries the same context, intent and provider.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Weather22IntentHandler(this.$context, this.$intent, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((Weather22IntentHandler) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Looks up the manager from the context, so the same instance serves the id check and
        // every refresh path below.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.$context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this.$context, Weather_2_2_WidgetProvider.class));
        // Throws NullPointerException if the manager returned no array, before any branch runs.
        Intrinsics.checkNotNull(appWidgetIds);
        // With zero placed widgets the method returns before the timer block, so no hourly timer
        // is created.
        if (appWidgetIds.length == 0) {
            return UnitValue.INSTANCE;
        }
        // Actions are compared with Intrinsics.areEqual, so a null action matches neither string
        // and falls through to the else branch.
        if (Intrinsics.areEqual(this.$intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY")) {
            WidgetCompanion widgetCompanion = Weather_2_2_WidgetProvider.companion;
            Weather_2_2_WidgetProvider weather_2_2_WidgetProvider = this.this$0;
            Context applicationContext = this.$context;
            weather_2_2_WidgetProvider.getClass();
            // Starts a separate coroutine in a new IO scope and does not wait for it, so the timer
            // block below runs without waiting for the cached redraw.
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getIO()), null, null, (scope, continuation) -> CachedWeatherWidgetUpdateKt.CachedWeatherWidgetUpdate(applicationContext, weather_2_2_WidgetProvider, appWidgetManager, (Continuation) continuation), 3);
        } else if (Intrinsics.areEqual(this.$intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_UNIT")) {
            NetworkChecker permissionChecker = new NetworkChecker(3, this.$context);
            Context applicationContext2 = this.$context;
            // A new location is requested only if the device is online, coarse location is
            // granted (0 is PackageManager.PERMISSION_GRANTED) and the location provider is on.
            // Otherwise this action refreshes nothing, but the timer is still armed.
            if (permissionChecker.isConnected() && HashUtils.checkPermission(applicationContext2, "android.permission.ACCESS_COARSE_LOCATION") == 0 && WeatherHelper.Companion.isProviderEnabled(this.$context)) {
                WidgetCompanion widgetCompanion2 = Weather_2_2_WidgetProvider.companion;
                Weather_2_2_WidgetProvider weather_2_2_WidgetProvider2 = this.this$0;
                weather_2_2_WidgetProvider2.getClass();
                // Type 1 makes the callback send the new coordinates to the 2x2 load path.
                new LocationTracker(this.$context).requestLocation(new WeatherLocationCallback(this.this$0, this.$context, appWidgetManager, 1));
            }
        } else {
            // Any other action, including a null one, redraws the widget directly on the current
            // thread.
            Weather_2_2_WidgetProvider weather_2_2_WidgetProvider3 = this.this$0;
            Context applicationContext3 = this.$context;
            weather_2_2_WidgetProvider3.refreshWidget(applicationContext3, appWidgetManager);
        }
        WidgetCompanion widgetCompanion3 = Weather_2_2_WidgetProvider.companion;
        Weather_2_2_WidgetProvider weather_2_2_WidgetProvider4 = this.this$0;
        weather_2_2_WidgetProvider4.getClass();
        // The timer is a static field shared by all handler runs, so only the first run that sees
        // it null schedules a task, and later intents leave the schedule alone.
        if (Weather_2_2_WidgetProvider.timer == null) {
            Weather_2_2_WidgetProvider.timer = new Timer();
            Timer timer = Weather_2_2_WidgetProvider.timer;
            // The first run waits the delay returned by getMillisUntilNextHour, then repeats every
            // 3600 * 1000 = 3,600,000 ms, which is one hour.
            timer.schedule(new WeatherRefreshTask(this.this$0, this.$context, appWidgetManager, 1), WeatherUtils.getMillisUntilNextHour(), 3600 * 1000);
        }
        return UnitValue.INSTANCE;
    }
}
