/*
 * Drives a weather widget whose content depends on location permission, network state and a
 * location request. updateWidget picks what to show: a permission prompt or a no-connection
 * notice, each opening SplashWeatherActivity on tap and pushed by a coroutine job, followed by a
 * location request whose callback carries the refresh on with this provider. buildViews turns
 * current weather and an hourly list into the populated layout. Broadcasts are routed to
 * WeatherIntentHandler or WeatherWidgetCleanup, and the first onUpdate in the process starts an
 * hourly Timer running WeatherRefreshTask.
 */
package com.welrovan.ioslauncher.widget.custom;

import app.core.HashUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import com.welrovan.ioslauncher.activity.SplashWeatherActivity;
import com.welrovan.ioslauncher.widget.weather.UnitUtils;
import com.welrovan.ioslauncher.widget.weather.WeatherHelper;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Timer;

import network.NetworkChecker;

import app.core.ScopeFactory;
import coroutines.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;

import app.location.LocationTracker;

import app.weather.widget.RefreshWeatherWidgetJob;
import app.weather.widget.UpdateWeatherWidgetJob;
import app.weather.widget.WeatherIntentHandler;
import app.weather.widget.WeatherLocationCallback;
import app.weather.widget.WeatherProviderBase;
import app.weather.widget.WeatherRefreshTask;
import app.weather.widget.WeatherWidgetCleanup;
import app.weather.widget.WidgetCompanion;

public final class WeatherWidgetProvider extends WeatherProviderBase {



    /**
     * Static and created only while null in onUpdate, so one hourly timer serves the whole
     * process. It keeps the provider, context and manager from that first onUpdate.
     */
    public static Timer timer;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final WidgetCompanion DEFAULT_STATE =
            new WidgetCompanion(1, 0);

    // Fills the six hourly forecast slots of the widget layout.
    public static final RemoteViews buildViews(WeatherWidgetProvider weatherWidgetProvider, CurrentWeather currentWeather, ArrayList arrayList, Context context) {
        // When the base class returns null, a fresh layout is returned with no hourly slots
        // filled, and the list is never read.
        RemoteViews views = WeatherProviderBase.createRemoteViews(currentWeather, context, R.layout.weather_widget_provider_layout);
        if (views == null) {
            views = new RemoteViews(context.getPackageName(), R.layout.weather_widget_provider_layout);
        } else {
            int[] dayIds = {R.id.widget_weather_item_day_1, R.id.widget_weather_item_day_2, R.id.widget_weather_item_day_3, R.id.widget_weather_item_day_4, R.id.widget_weather_item_day_5, R.id.widget_weather_item_day_6};
            int[] iconIds = {R.id.widget_weather_item_icon_1, R.id.widget_weather_item_icon_2, R.id.widget_weather_item_icon_3, R.id.widget_weather_item_icon_4, R.id.widget_weather_item_icon_5, R.id.widget_weather_item_icon_6};
            int[] tempIds = {R.id.widget_weather_item_temp_1, R.id.widget_weather_item_temp_2, R.id.widget_weather_item_temp_3, R.id.widget_weather_item_temp_4, R.id.widget_weather_item_temp_5, R.id.widget_weather_item_temp_6};
            int i = 0;
            // Reads indices 0 to 5 without a size check, so the list must hold at least six
            // HourlyModel entries. A shorter list throws IndexOutOfBoundsException.
            while (i < 6) {
                Object item = arrayList.get(i);
                HourlyModel hourlyModel = (HourlyModel) item;
                views.setTextViewText(dayIds[i], String.valueOf(WeatherUtils.getHour(hourlyModel.dateTime)));
                // The three id arrays are parallel, so slot i takes its hour, temperature and icon
                // from the same entry. The int cast drops any fraction, and character 176 is the
                // degree sign: if getTemperature returns "21" for 21.7, the slot shows "21°".
                String format = String.format("%s%s", Arrays.copyOf(new Object[]{UnitUtils.getTemperature(context, (int) hourlyModel.temperature), (char) 176}, 2));
                views.setTextViewText(tempIds[i], format);
                views.setImageViewResource(iconIds[i], WeatherUtils.getStaticWeatherIcon(hourlyModel.weatherIcon, context));
                i++;
            }
        }
        return views;
    }



    public final void updateWidget(Context context, AppWidgetManager appWidgetManager) {
        // A nonzero checkPermission result, or a location provider that WeatherHelper reports as
        // disabled, shows the permission prompt instead of weather.
        if (HashUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0 || !WeatherHelper.Companion.isProviderEnabled(context)) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.weather_widget_request_permission);
            Intent intent = new Intent(context, SplashWeatherActivity.class);
            remoteViews.setOnClickPendingIntent(R.id.no_permission, PendingIntent.getActivity(context, 0, intent, 67108864));
            // The prompt is applied by a job on a new default-dispatcher scope, so this method
            // returns before the widget changes.
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new RefreshWeatherWidgetJob(appWidgetManager, context, remoteViews, null), 3);
        } else {
            // Nothing returns after this branch, so the location request below is still made when
            // offline.
            if (!new NetworkChecker(3, context).isConnected()) {
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.weather_widget_no_connection);
                Intent intent2 = new Intent(context, SplashWeatherActivity.class);
                remoteViews2.setOnClickPendingIntent(R.id.no_connection, PendingIntent.getActivity(context, 0, intent2, 67108864));
                CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new UpdateWeatherWidgetJob(appWidgetManager, context, remoteViews2, null), 3);
            }
            new LocationTracker(context).requestLocation(new WeatherLocationCallback(this, context, appWidgetManager, 0));
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new WeatherWidgetCleanup(context, null), 3);
    }



    @Override // android.appwidget.AppWidgetProvider
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // Three app-defined actions plus the standard update and enabled broadcasts go to
        // WeatherIntentHandler. For APPWIDGET_UPDATE this runs alongside the updateWidget call
        // that super.onReceive reaches through onUpdate.
        if (intent.getAction() != null && (Objects.equals(intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET") || Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE") || Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_ENABLED") || Objects.equals(intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY") || Objects.equals(intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_UNIT"))) {
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new WeatherIntentHandler(context, intent, this, null), 3);
        } else if (Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_DELETED") || Objects.equals(intent.getAction(), "android.appwidget.action.APPWIDGET_DISABLED")) {
            // Deleted and disabled broadcasts launch cleanup; any other action is ignored.
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new WeatherWidgetCleanup(context, null), 3);
        }
    }


    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        updateWidget(context, appWidgetManager);
        if (timer == null) {
            timer = new Timer();
            Timer timer2 = timer;
            // The first run waits for WeatherUtils' delay to the next hour, then repeats every
            // 3600000 ms (60 * 60 * 1000, one hour).
            timer2.schedule(new WeatherRefreshTask(this, context, appWidgetManager, 0), WeatherUtils.getMillisUntilNextHour(), 3600000L);
        }
    }

}
