/*
 * Shows the daily weather screen and keeps its city and weather up to date as location permission,
 * location settings and outside events change. onCreate enables the base class's back-press dialog
 * and calls initView. initView finds the WeatherDailyView, records whether coarse location was
 * missing, asks for location permissions and asks for location to be turned on. The view reloads
 * its city after a permission grant, on resume when permission was missing at start, after a
 * result with request code 190, and when the EventBus string RELOAD_EVENT_WEATHER arrives;
 * onNewIntent reloads the weather instead. The activity is subscribed to EventBus only between
 * onStart and onStop.
 */
package com.welrovan.ioslauncher.activity;

import app.ads.AdManager;
import app.core.HashUtils;
import app.core.ToastUtils;
import app.icons.IconUtils;
import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.widget.weather.WeatherDailyView;
import com.welrovan.ioslauncher.widget.weather.WeatherHelper;
import com.welrovan.ioslauncher.widget.weather.WeatherView;
import com.launcheriphone.ioslauncher.R;

import org.greenrobot.eventbus.ThreadMode;

public final class DailyWeatherActivity extends BaseSettingActivity {
    /**
     * True when coarse location was not granted at creation. It is never reset, so every later
     * resume with permission granted reloads the city.
     */
    private boolean isState;
    private WeatherDailyView weatherDailyView;

    // Entry points used by the runnable classes that wrap the lambdas below.
    public static void showCityAfterPermissionResult(DailyWeatherActivity dailyWeatherActivity) {
        onRequestPermissionsResult$lambda$3(dailyWeatherActivity);
    }

    public static void showCityAfterActivityResult(DailyWeatherActivity dailyWeatherActivity) {
        onCreate$lambda$2(dailyWeatherActivity);
    }

    public static void showCityOnResume(DailyWeatherActivity dailyWeatherActivity) {
        onResume$lambda$1(dailyWeatherActivity);
    }

    private static final void onCreate$lambda$2(DailyWeatherActivity dailyWeatherActivity) {
        WeatherDailyView weatherDailyView = dailyWeatherActivity.weatherDailyView;
        Intrinsics.checkNotNull(weatherDailyView);
        weatherDailyView.showCity();
    }

    private static final void onRequestPermissionsResult$lambda$3(DailyWeatherActivity dailyWeatherActivity) {
        WeatherDailyView weatherDailyView = dailyWeatherActivity.weatherDailyView;
        Intrinsics.checkNotNull(weatherDailyView);
        weatherDailyView.showCity();
    }

    private static final void onResume$lambda$1(DailyWeatherActivity dailyWeatherActivity) {
        WeatherDailyView weatherDailyView = dailyWeatherActivity.weatherDailyView;
        Intrinsics.checkNotNull(weatherDailyView);
        weatherDailyView.showCity();
    }

    private final void initView() {
        WeatherDailyView daily = findViewById(R.id.contentView);
        weatherDailyView = daily;

        // Checked before any request is made, so isState records the permission state at creation.
        this.isState = HashUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0;
        if (HashUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // Both branches request coarse and fine location with code 20. The first also clears
            // the stored widget flag for WeatherView; the second shows a toast asking for location
            // instead.
            if (shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION") || IconUtils.getWidgetFlag(this, WeatherView.class.getName())) {
                requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, 20);
                IconUtils.setWidgetFlag(this, WeatherView.class.getName(), false);
            } else {
                requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION"}, 20);
                ToastUtils.showToast(this, getResources().getString(R.string.grant_location_for_weather));
            }
        }
        // Called whether or not permission is granted.
        WeatherHelper.Companion.requestTurnOnLocation(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 190 with result -1; the runnable runs 2000 ms later on the
        // main thread.
        if (requestCode == 190 && resultCode == -1) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new ActivityActionRunnable(this, 3), 2000L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onBackPressed in the base class show the exit dialog. initActionbar is not called
        // here, so nothing resets the flag.
        setShowBackAds(true);
        getWindow().setFlags(512, 512);
        setContentView(R.layout.activity_daily_weather);

        initView();
    }

    @Override
    public void onDestroy() {
        AdManager.destroyAds(this);
        super.onDestroy();
        // The view is released after the base teardown; the null check covers a layout in which
        // the view was not found.
        WeatherDailyView weatherDailyView = this.weatherDailyView;
        if (weatherDailyView != null) {
            Intrinsics.checkNotNull(weatherDailyView);
            weatherDailyView.onDestroy();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(String result) {
        // Null and any other string are ignored; only the exact RELOAD_EVENT_WEATHER text reloads
        // the city, on the main thread.
        if (result == null) {
            return;
        }
        if (Intrinsics.areEqual(result, "RELOAD_EVENT_WEATHER")) {
            WeatherDailyView weatherDailyView = this.weatherDailyView;
            if (weatherDailyView != null) {
                Intrinsics.checkNotNull(weatherDailyView);
                weatherDailyView.showCity();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // A new intent to the running activity reloads the weather, not the city.
        WeatherDailyView weatherDailyView = this.weatherDailyView;
        if (weatherDailyView != null) {
            Intrinsics.checkNotNull(weatherDailyView);
            weatherDailyView.loadWeather();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any request code is handled. The city reloads 100 ms later only if the first result is
        // granted, coarse location is now held and the view exists.
        if (grantResults.length > 0 && grantResults[0] == 0 && HashUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 && this.weatherDailyView != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new DailyWeatherRunnable(this, 1), 100L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.isState) {
            if (HashUtils.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0 && this.weatherDailyView != null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new DailyWeatherRunnable(this, 0), 100L);
            }
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the two calls balanced, so
        // events reach the view only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // System UI flags are reapplied on every focus change, before the base handling runs.
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        decorView.setSystemUiVisibility(4866);
        super.onWindowFocusChanged(z);
    }
}
