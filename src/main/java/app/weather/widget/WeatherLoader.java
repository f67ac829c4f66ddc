/*
 * Coroutine body that fetches current and 12-hour weather for given coordinates and shows the
 * first complete result on the full-size weather widget. It tries each key in
 * WeatherUtils.LIST_KEY for the current conditions, and for the first usable model it tries each
 * key again for the hourly list. On the first non-null hourly list it builds the views, pushes
 * them to every instance, caches both results, records lastUpdateTime and stops. Nothing happens
 * if the provider reports it is disabled, and any exception is printed and swallowed.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider;
import com.welrovan.ioslauncher.widget.weather.CacheWeather;
import com.welrovan.ioslauncher.widget.weather.WeatherHelper;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.unit.UnitValue;

import app.coroutine.CoroutineImpl;

import app.coroutine.function.Operation;

import java.util.ArrayList;

public final class WeatherLoader extends CoroutineImpl implements Operation {
    public final AppWidgetManager $appWidgetManager;
    /**
     * Passed to getCurrentConditionModel to choose the unit system of the fetched conditions.
     */
    public final boolean $isMetric;
    public final Double $latitude;
    public final Context $localContext;
    public final Double $longitude;
    public final WeatherWidgetProvider this$0;

    public WeatherLoader(WeatherWidgetProvider weatherWidgetProvider, Context context, Double latitude, Double longitude, boolean isMetric, AppWidgetManager appWidgetManager, Continuation continuation) {
        // 2 is the arity of invoke.
        super(2, continuation);
        this.this$0 = weatherWidgetProvider;
        this.$localContext = context;
        this.$latitude = latitude;
        this.$longitude = longitude;
        this.$isMetric = isMetric;
        this.$appWidgetManager = appWidgetManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeatherLoader(this.this$0, this.$localContext, this.$latitude, this.$longitude, this.$isMetric, this.$appWidgetManager, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((WeatherLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Everything below sits inside one try, so a network, parse or widget error ends the load
        // quietly and leaves the old views and lastUpdateTime as they were.
        try {
            // A disabled provider skips all fetching and returns Unit.
            if (this.this$0.isEnabled(this.$localContext)) {
                for (String weatherType : WeatherUtils.LIST_KEY) {
                    Context localContext = this.$localContext;
                    Double d = this.$latitude;
                    // Null coordinates throw NullPointerException here; the catch below prints it
                    // and the method returns Unit.
                    Intrinsics.checkNotNull(d);
                    double doubleValue = d.doubleValue();
                    Double d2 = this.$longitude;
                    Intrinsics.checkNotNull(d2);
                    CurrentWeather currentWeatherModel = WeatherUtils.getCurrentConditionModel(localContext, doubleValue, d2.doubleValue(), this.$isMetric, weatherType);
                    // A missing model or a model with no inner model moves on to the next key, so
                    // one failing key does not stop the load.
                    if (currentWeatherModel == null || currentWeatherModel.model == null) {
                        continue;
                    } else {
                        // Reuses the whole key list for the hourly fetch. For example, with keys a
                        // and b: current from a, hourly from a null, hourly from b present gives
                        // views from current a and hourly b.
                        for (String hourlyKey : WeatherUtils.LIST_KEY) {
                            // Asks for the hourly list by the model's locationKey, not by the
                            // coordinates.
                            ArrayList<HourlyModel> hourlyWeather = WeatherUtils.get12HourWeather(this.$localContext, currentWeatherModel.locationKey, hourlyKey);
                            // The city name is looked up from the coordinates only while it is
                            // still null, so later passes over this model do not repeat the
                            // lookup.
                            if (currentWeatherModel.cityName == null) {
                                currentWeatherModel.cityName = WeatherHelper.Companion.getAddress(this.$localContext, currentWeatherModel.latitude, currentWeatherModel.longitude);
                            }
                            // If every hourly key returns null, the inner loop ends and the outer
                            // loop goes on to fetch the current conditions with the next key.
                            if (hourlyWeather != null) {
                                RemoteViews remoteViews = WeatherWidgetProvider.buildViews(this.this$0, currentWeatherModel, hourlyWeather, this.$localContext);
                                // The views are pushed before caching, so if caching throws, the
                                // widget already shows the new data but lastUpdateTime is not set.
                                this.$appWidgetManager.updateAppWidget(new ComponentName(this.$localContext, WeatherWidgetProvider.class), remoteViews);
                                CacheWeather.cacheCurrentWeather(this.$localContext, currentWeatherModel);
                                CacheWeather.INSTANCE.cacheListHourWeather(this.$localContext, hourlyWeather);
                                WeatherWidgetProvider weatherWidgetProvider = this.this$0;
                                // Set only after a full success, so a failed or empty load leaves
                                // the last success time unchanged.
                                weatherWidgetProvider.lastUpdateTime = System.currentTimeMillis();
                                // Returns on the first full success, so later keys are never
                                // fetched.
                                return UnitValue.INSTANCE;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The failure is only printed; callers see normal completion with Unit.
            e.printStackTrace();
        }
        return UnitValue.INSTANCE;
    }
}
