package app.weather.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider
import com.welrovan.ioslauncher.widget.weather.CacheWeather
import com.welrovan.ioslauncher.widget.weather.WeatherHelper
import com.welrovan.ioslauncher.widget.weather.WeatherUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieves cached weather data and updates the weather widget.
 */
suspend fun CachedWeatherWidgetUpdate(context: Context, provider: Weather_2_2_WidgetProvider,
                                   appWidgetManager: AppWidgetManager){
    //Try update from last latest weather data
    CacheWeather.getCacheCurrentWeather(context)?.let { model ->
        if (model.cityName == null) {
            // When the cached model has no city name, it is looked up from the cached coordinates.
            model.cityName = WeatherHelper.getAddress(context, model.latitude, model.longitude)
        }
        // The widget is displayed on the main thread.
        withContext(Dispatchers.Main) {
            Weather_2_2_WidgetProvider.updateWidget(model, context, appWidgetManager)
        }
    }

}

/**
 * The same for the 4x2 widget, which also shows the cached hours from the next full hour on. It
 * draws nothing when fewer than six of them are cached.
 */
suspend fun CachedWeatherWidgetUpdate(context: Context, provider: WeatherWidgetProvider,
                                      appWidgetManager: AppWidgetManager) {
    val model = CacheWeather.getCacheCurrentWeather(context) ?: return
    val hours = CacheWeather.getCacheListHourWeather(context) ?: return
    val nextHours = ArrayList(hours.dropWhile { !WeatherUtils.validNextHour(it.dateTime) })
    if (model.model == null || nextHours.size < 6) return
    if (model.cityName == null) {
        model.cityName = WeatherHelper.getAddress(context, model.latitude, model.longitude)
    }
    withContext(Dispatchers.Main) {
        appWidgetManager.updateAppWidget(ComponentName(context, WeatherWidgetProvider::class.java),
            WeatherWidgetProvider.buildViews(provider, model, nextHours, context))
    }
}
