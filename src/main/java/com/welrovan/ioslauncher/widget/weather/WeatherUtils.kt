package com.welrovan.ioslauncher.widget.weather

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launcheriphone.ioslauncher.R
import com.welrovan.ioslauncher.MyApplication
import com.welrovan.ioslauncher.widget.weather.model.CurrentConditionModel
import com.welrovan.ioslauncher.widget.weather.model.CurrentWeather
import com.welrovan.ioslauncher.widget.weather.model.DailyDetailModel
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel
import com.welrovan.ioslauncher.widget.weather.model.LocationModel
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The weather service client and the icon names by weather icon number. The service's base URL is
 * the string weather_base_url, or the "widget" preference WEATHER_BASE_URL when set; its API keys
 * are the string-array weather_api_keys. Every fetch returns null when the request or its parsing
 * fails, so callers try the next key.
 */
object WeatherUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
    private val gson = Gson()

    /** The API keys, read from the resources each time the list is walked. */
    @JvmField
    val LIST_KEY: Iterable<String> = Iterable {
        MyApplication._instance!!.resources.getStringArray(R.array.weather_api_keys).iterator()
    }

    private fun fetch(context: Context, path: String, key: String): String? = try {
        val base = context.getSharedPreferences("widget", 0).getString("WEATHER_BASE_URL", null)
            ?: context.getString(R.string.weather_base_url)
        val url = base + path + (if (path.contains('?')) "&" else "?") + "apikey=" + URLEncoder.encode(key, "UTF-8") +
                "&language=" + UnitUtils.getSupportWeatherLanguage()
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            if (connection.responseCode == 200) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    } catch (e: Exception) {
        null
    }

    private fun <T> fetchList(context: Context, path: String, key: String, type: Class<T>): ArrayList<T>? = try {
        fetch(context, path, key)?.let {
            gson.fromJson<ArrayList<T>>(it, TypeToken.getParameterized(ArrayList::class.java, type).type)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * The location key comes from the "cache_weather" cache when these coordinates were asked for
     * before, else from the service. metric asks for metric values.
     */
    @JvmStatic
    fun getCurrentConditionModel(context: Context, latitude: Double, longitude: Double, metric: Boolean, key: String): CurrentWeather? = try {
        var location = CacheWeather.getLocation(context, latitude.toString(), longitude.toString())
        if (location == null) {
            location = gson.fromJson(fetch(context, "locations/v1/cities/geoposition/search?q=$latitude,$longitude", key), LocationModel::class.java)
            CacheWeather.cacheLocation(context, latitude.toString(), longitude.toString(), location)
        }
        location?.key?.let { locationKey ->
            fetch(context, "currentconditions/v1/$locationKey?details=true&metric=$metric", key)?.let {
                CurrentWeather().apply {
                    model = gson.fromJson(it, CurrentConditionModel::class.java)
                    this.locationKey = locationKey
                    this.latitude = latitude
                    this.longitude = longitude
                }
            }
        }
    } catch (e: Exception) {
        null
    }

    /** The next 12 hours. */
    @JvmStatic
    fun get12HourWeather(context: Context, locationKey: String, key: String): ArrayList<HourlyModel>? =
        fetchList(context, "forecasts/v1/hourly/12hour/$locationKey?metric=true", key, HourlyModel::class.java)

    /** The next 24 hours. */
    @JvmStatic
    fun getHourWeather(context: Context, locationKey: String, key: String): ArrayList<HourlyModel>? =
        fetchList(context, "forecasts/v1/hourly/24hour/$locationKey?metric=true", key, HourlyModel::class.java)

    /** Today and the next 9 days. */
    @JvmStatic
    fun getDailyDetailWeather(context: Context, locationKey: String, key: String): ArrayList<DailyDetailModel>? =
        fetchList(context, "forecasts/v1/daily/10day/$locationKey?details=true&metric=true", key, DailyDetailModel::class.java)

    @JvmStatic
    fun getTimeMillis(dateTime: String): Long = SimpleDateFormat(DATE_PATTERN, Locale.US).parse(dateTime)!!.time

    /** The hour of day, in this device's time zone. */
    @JvmStatic
    fun getHour(dateTime: String): Int = Calendar.getInstance().apply { timeInMillis = getTimeMillis(dateTime) }[Calendar.HOUR_OF_DAY]

    /** True for the hour that starts at the next full hour from now. */
    @JvmStatic
    fun validNextHour(dateTime: String): Boolean {
        val nextHour = System.currentTimeMillis() + getMillisUntilNextHour()
        val time = getTimeMillis(dateTime)
        return time >= nextHour && time < nextHour + 3600000L
    }

    @JvmStatic
    fun getMillisUntilNextHour(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, 1)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis - System.currentTimeMillis()
    }

    /** "HH:mm" in this device's time zone, e.g. for sunrise and sunset. */
    @JvmStatic
    fun getTimeByUTC(dateTime: String): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(getTimeMillis(dateTime))

    // The service's icon numbers: 1-5 and 30-32 sun, 6-11 clouds, 12-14, 18, 26, 39, 40 rain,
    // 15-17, 41, 42 storms, 19-25, 29, 43, 44 snow, 33-38 night.
    private fun kind(icon: Int): Int = when (icon) {
        1, 2, 5, 30, 31, 32 -> 0
        3, 4 -> 1
        12, 13, 14, 18, 26, 39, 40 -> 3
        15, 16, 17, 41, 42 -> 4
        19, 20, 21, 22, 23, 24, 25, 29, 43, 44 -> 5
        33, 34, 35, 36, 37 -> 6
        else -> 2
    }

    @JvmStatic
    fun getStaticWeatherIcon(icon: Int, context: Context): Int = when (kind(icon)) {
        0 -> R.drawable.ic_weather_sun
        1 -> R.drawable.ic_weather_partly
        3 -> R.drawable.ic_weather_rain
        4 -> R.drawable.ic_weather_storm
        5 -> R.drawable.ic_weather_snow
        6 -> R.drawable.ic_weather_night
        else -> R.drawable.ic_weather_cloud
    }

    @JvmStatic
    fun getStaticWeatherBackground(latitude: Double, longitude: Double, icon: Int): Int = when {
        !WeatherHelper.isDayTime(latitude, longitude) -> R.drawable.bg_detail_night
        kind(icon) in 3..5 -> R.drawable.bg_detail_rain
        kind(icon) == 2 -> R.drawable.bg_detail_cloudy
        else -> R.drawable.bg_detail_day
    }

    /** The animated layer over the detail background: the sun, drifting clouds, or none (-1). */
    @JvmStatic
    fun getStaticWeatherCloudIcon(latitude: Double, longitude: Double, icon: Int): Int = when {
        kind(icon) in 3..5 -> -1
        kind(icon) == 0 && WeatherHelper.isDayTime(latitude, longitude) -> R.drawable.bg_detail_sun_light
        kind(icon) == 0 || kind(icon) == 6 -> -1
        else -> R.drawable.bg_detail_ligh_cloud
    }

    /** The Lottie asset for the icon. */
    fun getWeatherIcon(icon: Int): String =
        "weather/" + arrayOf("sun", "partly", "cloud", "rain", "storm", "snow", "night")[kind(icon)] + ".json"
}
