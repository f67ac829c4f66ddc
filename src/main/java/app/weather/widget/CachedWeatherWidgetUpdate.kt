package app.weather.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider
import com.welrovan.ioslauncher.widget.weather.CacheWeather
import com.welrovan.ioslauncher.widget.weather.WeatherHelper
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
            Weather22DisplayJob(provider, model, context, appWidgetManager)
        }
    }

}
