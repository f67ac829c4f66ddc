package app.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.activity.SplashWeatherActivity;
import com.welrovan.ioslauncher.widget.weather.UnitUtils;
import com.welrovan.ioslauncher.widget.weather.WeatherUtils;
import com.welrovan.ioslauncher.widget.weather.model.CurrentConditionModel;
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather;

/**
 * What the weather AppWidget providers share: the current-weather part of their layouts, and
 * whether any widget of the provider is placed.
 */
public abstract class WeatherProviderBase extends AppWidgetProvider {
    // When the last fetched weather was drawn, in epoch milliseconds; 0 before the first.
    public long lastUpdateTime;

    /**
     * The layout with city, temperature, icon, state and L/H filled in, opening the daily weather
     * screen on a tap. Null when there are no conditions to show.
     */
    public static RemoteViews createRemoteViews(CurrentWeather currentWeather, Context context, int layoutId) {
        CurrentConditionModel model = currentWeather == null ? null : currentWeather.model;
        if (model == null) {
            return null;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        if (currentWeather.cityName != null) {
            views.setTextViewText(R.id.widget_weather_location, currentWeather.cityName);
        }
        views.setTextViewText(R.id.widget_weather_temp, UnitUtils.getTemperature(context, (int) model.temperature) + "\u00B0");
        views.setImageViewResource(R.id.widget_weather_icon, WeatherUtils.getStaticWeatherIcon(model.weatherIcon, context));
        views.setTextViewText(R.id.widget_weather_state, model.weatherText);
        views.setTextViewText(R.id.widget_weather_low_high_temp, "L:" + UnitUtils.getTemperature(context, (int) model.temperatureSummaryMin)
                + "\u00B0 H:" + UnitUtils.getTemperature(context, (int) model.temperatureSummaryMax) + "\u00B0");
        Intent intent = new Intent(context, SplashWeatherActivity.class);
        intent.putExtra("daily_weather_extra", true);
        views.setOnClickPendingIntent(R.id.content_weather, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    // True while at least one widget of this provider is placed.
    public boolean isEnabled(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, getClass())).length > 0;
    }
}
