/*
 * Keeps a 2x2 home-screen weather widget current. Each lifecycle callback or recognised broadcast
 * ends in a job launched on a fresh default-dispatcher scope. Update broadcasts go to
 * Weather22IntentHandler, while deletion and disablement go to ClearWeather22WidgetJob.
 * refreshWidget checks location permission and provider, shows a no-connection or
 * request-permission layout when needed, and asks LocationTracker for a fix through
 * WeatherLocationCallback. The first onUpdate in a process also starts a Timer that repeats the
 * refresh each hour through WeatherRefreshTask, and updateWidget renders a given CurrentWeather
 * into the 2x2 layout.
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

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.SplashWeatherActivity;
import com.welrovan.ioslauncher.widget.weather.WeatherHelper;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.launcheriphone.ioslauncher.R;

import java.util.Timer;

import network.NetworkChecker;

import app.core.ScopeFactory;
import coroutines.CoroutineUtils;

import kotlinx.coroutines.Dispatchers;

import app.weather.widget.ClearWeather22WidgetJob;
import app.weather.widget.RefreshWeather22WidgetJob;
import app.weather.widget.ResetWeather22WidgetJob;
import app.weather.widget.UpdateWeather22WidgetJob;
import app.weather.widget.Weather22IntentHandler;
import app.weather.widget.WeatherLocationCallback;
import app.weather.widget.WeatherProviderBase;
import app.weather.widget.WeatherRefreshTask;
import app.weather.widget.WidgetCompanion;
import app.location.LocationTracker;

/**
 * Home-screen provider for the 2x2 weather layout. Every change to the widget runs in a coroutine
 * job launched on the default dispatcher.
 */
public final class Weather_2_2_WidgetProvider extends WeatherProviderBase {
    public static final WidgetCompanion companion = new WidgetCompanion(2, 0);
    /**
     * Static, so it is shared by every instance the system creates for this provider; onUpdate
     * creates it only while it is null, which keeps one hourly schedule per process rather than
     * one per update.
     */
    public static Timer timer;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the 2x2 layout from currentWeather through the base class and hands it to
     * ResetWeather22WidgetJob. When createRemoteViews returns null, no job is launched and the
     * widget keeps what it already shows. context is checked for null before any view work.
     */
    public static void updateWidget(CurrentWeather currentWeather, Context context, AppWidgetManager appWidgetManager) {
        Intrinsics.checkNotNull(context);
        RemoteViews remoteViews22 = WeatherProviderBase.createRemoteViews(currentWeather, context, R.layout.weather_widget_provider_layout_2_2);
        if (remoteViews22 != null) {
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new ResetWeather22WidgetJob(appWidgetManager, context, remoteViews22, null), 3);
        }
    }

    public final void refreshWidget(Context context, AppWidgetManager appWidgetManager) {
        // Location work starts only when the permission check returns 0 and WeatherHelper reports
        // the provider enabled; any other combination falls to the request-permission layout in
        // the else branch.
        if (HashUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 && WeatherHelper.Companion.isProviderEnabled(context)) {
            // With no connection the widget is switched to a tap-to-open layout, but the location
            // request below still runs, since this branch does not return.
            if (!new NetworkChecker(3, context).isConnected()) {
                RemoteViews rv2 = new RemoteViews(context.getPackageName(), R.layout.weather_widget_no_connection);
                Intent noConnectionIntent = new Intent(context, SplashWeatherActivity.class);
                // 67108864 is PendingIntent.FLAG_IMMUTABLE
                rv2.setOnClickPendingIntent(R.id.no_connection, PendingIntent.getActivity(context, 0, noConnectionIntent, 67108864));
                CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new UpdateWeather22WidgetJob(appWidgetManager, context, rv2, null), 3);
            }
            // WeatherLocationCallback receives this provider, so the fetched location leads back
            // into this widget's update path.
            new LocationTracker(context).requestLocation(new WeatherLocationCallback(this, context, appWidgetManager, 1));
        } else {
            // Both fallback layouts target SplashWeatherActivity with request code 0, so the
            // system resolves them to the same PendingIntent.
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.weather_widget_request_permission);
            Intent noPermissionIntent = new Intent(context, SplashWeatherActivity.class);
            rv.setOnClickPendingIntent(R.id.no_permission, PendingIntent.getActivity(context, 0, noPermissionIntent, 67108864));
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new RefreshWeather22WidgetJob(appWidgetManager, context, rv, null), 3);
        }
    }

    @Override
    public void onDisabled(Context context) {
        // Calls super first, then launches ClearWeather22WidgetJob, the same job onReceive uses
        // for the DELETED and DISABLED actions.
        super.onDisabled(context);
        CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new ClearWeather22WidgetJob(context, null), 3);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A null intent or a missing action stops here after super has run, so only the two action
        // groups below lead to extra work.
        if ((intent != null ? intent.getAction() : null) == null) {
            return;
        }
        // Three app-specific update actions and the system UPDATE and ENABLED actions all go to
        // Weather22IntentHandler, which gets the whole intent and this provider; any action
        // outside both groups is ignored.
        if (intent.getAction() != null && (Intrinsics.areEqual(intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET") || Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE") || Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_ENABLED") || Intrinsics.areEqual(intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY") || Intrinsics.areEqual(intent.getAction(), "com.weather.ACTION_UPDATE_WEATHER_WIDGET_UNIT"))) {
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new Weather22IntentHandler(context, intent, this, null), 3);
        } else if (Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_DELETED") || Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_DISABLED")) {
            CoroutineUtils.launch(ScopeFactory.create(Dispatchers.getDefault()), null, null, new ClearWeather22WidgetJob(context, null), 3);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Every system update refreshes right away, independent of the hourly timer.
        refreshWidget(context, appWidgetManager);
        // Scheduling happens once per process, so the task keeps the context and manager from the
        // first onUpdate call even when later calls pass different ones.
        if (timer == null) {
            Timer timer2 = new Timer();
            timer = timer2;
            WeatherRefreshTask task = new WeatherRefreshTask(this, context, appWidgetManager, 1);
            // First run at the next full hour, then every hour
            timer2.schedule(task, WeatherUtils.getMillisUntilNextHour(), 3600000L);
        }
    }
}
