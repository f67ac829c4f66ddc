/*
 * Refreshes the 2x2 weather widget by trying each key of WeatherUtils.LIST_KEY in turn and using
 * the first result whose model is present. For that result it fills a missing city name from the
 * coordinates, updates the widget on the main thread, caches the result and stamps the provider's
 * update time.
 */
package app.weather.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider
import com.welrovan.ioslauncher.widget.weather.CacheWeather
import com.welrovan.ioslauncher.widget.weather.WeatherHelper
import com.welrovan.ioslauncher.widget.weather.WeatherUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WeatherWidgetUpdate(
    context: Context, lat: Double?, lon: Double?, fresh: Boolean,
    provider: Weather_2_2_WidgetProvider,
    appWidgetManager: AppWidgetManager
) {

    if (!provider.isEnabled(context)) return
    for (s in WeatherUtils.LIST_KEY) {
        // lat and lon must be non-null here.
        val model = WeatherUtils.getCurrentConditionModel(context, lat!!, lon!!, fresh, s)
        model?.let {
            if (it.model != null) {
                if (it.cityName == null) {
                    it.cityName =
                        WeatherHelper.getAddress(context, it.latitude, it.longitude)
                }
                withContext(Dispatchers.Main) {
                    Weather_2_2_WidgetProvider.updateWidget(it, context, appWidgetManager)
                }
                CacheWeather.cacheCurrentWeather(context, it)
                provider.lastUpdateTime = System.currentTimeMillis()
                // Later keys are skipped; if no key succeeds, nothing is updated or cached.
                return
            }
        }
    }
}
