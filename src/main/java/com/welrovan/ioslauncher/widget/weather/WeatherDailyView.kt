/*
 * Shows a weather detail screen: current conditions in a header, an hourly strip, a daily list and
 * a footer of details, over a background with animated clouds or sun. initView builds the two
 * adapters over hoursList and dailyList, starts a worker HandlerThread and then calls loadWeather.
 * loadWeather first shows cached data through loadLatestWeather, then asks for a location in
 * showCity and fetches fresh data. Network, cache and geocoding work runs on the worker thread,
 * and each result is posted to mainHandler, which is the only place the views and the two lists
 * are changed. Both loaders clear the worker queue before posting, so a newer load drops any older
 * load that has not started yet.
 */
package com.welrovan.ioslauncher.widget.weather

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView

import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider
import com.welrovan.ioslauncher.widget.weather.model.CurrentConditionModel
import com.welrovan.ioslauncher.widget.weather.model.DailyDetailModel
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel
import com.launcheriphone.ioslauncher.R

import app.adapter.DailyForecastAdapter
import app.adapter.HourForecastAdapter
import app.ads.AdManager
import app.core.HashUtils
import citycache.GridPosition
import display.DisplayUtils
import org.greenrobot.eventbus.EventBus
import app.icons.IconUtils
import app.location.LocationCallback
import app.location.LocationTracker
import network.NetworkChecker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Random

/**
 * Every constructor calls initView, so the layout is inflated and the first load starts while the
 * view is being constructed.
 */
class WeatherDailyView : FrameLayout {

    /**
     * Wraps hoursList; every change to that list is followed by notifyDataSetChanged on the main
     * thread.
     */
    private var hoursWeatherAdapter: HourForecastAdapter? = null
    /**
     * Wraps dailyList and also carries rangeMin and rangeMax, which loadDaily sets to the span of
     * the shown temperatures.
     */
    private var dailyWeatherAdapter: DailyForecastAdapter? = null
    /**
     * Created in initView; showCity requests a location from it and onDestroy stops its updates.
     */
    private var gps: LocationTracker? = null
    /**
     * Bound to the looper of weatherThread. It is replaced only when initThread creates a new
     * thread.
     */
    private var mHandler: Handler? = null
    private var mHoursRecyclerView: RecyclerView? = null
    private var mDailyRecyclerView: RecyclerView? = null
    /**
     * Index 0 holds an entry built from the current conditions, followed by the cached or fetched
     * hours.
     */
    var hoursList = ArrayList<HourlyModel>()
    /**
     * Each row packs one day into GridPosition fields: cellX is the min, cellY the max, itemId the
     * date in millis, spanX the cloud cover and screen the icon.
     */
    var dailyList = ArrayList<GridPosition>()
    /**
     * Created by initThread, then quit and set to null in onDetachedFromWindow.
     */
    private var weatherThread: HandlerThread? = null
    private var view: View? = null
    val k = SimpleDateFormat("h:mm ", Locale.getDefault())
    /**
     * Worker tasks hand their results to the UI through this handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Fills the header from one set of conditions and must run on the main thread, so the loaders
     * call it only through mainHandler. A null cityName keeps whatever city text is already shown.
     */
    private fun setCurrentWeather(model: CurrentConditionModel, lat: Double, lng: Double, cityName: String?) {
        val city = findViewById<TextView>(R.id.city_name)
        if (cityName != null) city.text = cityName

        val temperature = "${UnitUtils.getTemperature(context, model.temperature.toInt())}°"
        findViewById<TextView>(R.id.current_temperature).text = temperature

        findViewById<TextView>(R.id.weather_state).text = model.weatherText

        findViewById<TextView>(R.id.temp_and_state).text = "$temperature | ${model.weatherText}"

        // L is the converted daily minimum and H is the maximum; if getTemperature returns 12 and
        // 20, the text is "L:12° H:20°".
        findViewById<TextView>(R.id.max_temperature).text =
            "L:${UnitUtils.getTemperature(context, model.temperatureSummaryMin.toInt())}° H:" +
                "${UnitUtils.getTemperature(context, model.temperatureSummaryMax.toInt())}°"

        // The format arguments come in this order: weather text, wind direction, wind speed
        // truncated to an Int, then max and min.
        findViewById<TextView>(R.id.weather_details).text = resources.getString(
            R.string.current_weather_details,
            model.weatherText,
            "${model.windDirection}",
            "${model.windSpeed.toInt()}",
            "${UnitUtils.getTemperature(context, model.temperatureSummaryMax.toInt())}°",
            "${UnitUtils.getTemperature(context, model.temperatureSummaryMin.toInt())}°"
        )

        // Background and cloud layer depend on coordinates and icon; applyBackground rebuilds the
        // cloud layer only when the chosen cloud drawable changes.
        applyBackground(lat, lng, model.weatherIcon)
    }

    /**
     * Shows cached data without touching the network. Reading the cache and geocoding run on the
     * worker thread. Any exception ends the task quietly, so the parts that come after the failing
     * step are not shown.
     */
    private fun loadLatestWeather() {
        mHandler!!.removeCallbacksAndMessages(null)
        mHandler!!.post {
            System.currentTimeMillis()
            try {
                val cacheHour = CacheWeather.getCacheCurrentWeather(context)
                if (cacheHour != null) {
                    val it = cacheHour.model
                    if (it != null) {
                        // When the cache has no city name, it is looked up here and set on the
                        // cached object before it is posted.
                        if (cacheHour.cityName == null) {
                            cacheHour.cityName =
                                WeatherHelper.getAddress(
                                    context,
                                    cacheHour.latitude,
                                    cacheHour.longitude
                                )
                        }
                        mainHandler.post {
                            setCurrentWeather(
                                it,
                                cacheHour.latitude,
                                cacheHour.longitude,
                                cacheHour.cityName
                            )
                        }
                        val cacheLatestHourWeather = CacheWeather.getCacheListHourWeather(context)
                        if (cacheLatestHourWeather != null) {

                            // A synthetic first hour built from the current temperature and icon
                            // is put at index 0 of the cached list before that list is copied into
                            // hoursList.
                            val model = HourlyModel()
                            model.temperature = it.temperature
                            model.weatherIcon = it.weatherIcon
                            cacheLatestHourWeather.add(0, model)

                            mainHandler.post {
                                hoursList.clear()
                                hoursList.addAll(cacheLatestHourWeather)
                                hoursWeatherAdapter!!.notifyDataSetChanged()
                            }
                        }
                        val cacheListDailyWeather = CacheWeather.getCacheListDailyWeather(context)
                        // The daily data is used only when it is non-empty, because loadFooter
                        // reads element 0. That element is today, which loadDaily skips.
                        if (cacheListDailyWeather != null && cacheListDailyWeather.isNotEmpty()) {
                            mainHandler.post {
                                loadDaily(cacheListDailyWeather)
                                loadFooter(cacheListDailyWeather[0], it)
                            }
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Sends explicit intents with the same action to the two widget providers, so only those
     * receivers get them.
     */
    fun sendBroadcast() {
        val updateWidgetIntent = Intent(
            context,
            WeatherWidgetProvider::class.java
        )
        updateWidgetIntent.action = "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY"
        context.sendBroadcast(updateWidgetIntent)

        val updateWidgetIntent2 = Intent(
            context,
            Weather_2_2_WidgetProvider::class.java
        )
        updateWidgetIntent2.action = "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY"
        context.sendBroadcast(updateWidgetIntent2)
    }

    fun showCity() {
        // Continues only when coarse location permission is granted (0) and the device is online.
        if (HashUtils.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != 0 || !NetworkChecker(
                3,
                context
            ).isConnected()
        ) return

        // A null latitude or longitude throws at the !! inside the worker task. The outer catch
        // swallows it, and nothing is updated.
        gps!!.requestLocation(object : LocationCallback {
            override fun success(latitude: Double?, longitude: Double?, onSuccess: Boolean) {
                // Clears pending worker tasks, including a cache load from loadLatestWeather that
                // has not started yet.
                mHandler!!.removeCallbacksAndMessages(null)
                mHandler!!.post {
                    try {
                        // Keys are tried in order. Only return@post stops the loop; any key that
                        // yields a non-null model but no complete daily result reaches the caching
                        // below, and the loop then tries the next key.
                        for (lang in WeatherUtils.LIST_KEY) {
                            val model =
                                WeatherUtils.getCurrentConditionModel(context, latitude!!, longitude!!, onSuccess, lang)
                            if (model != null) {
                                val it = model.model
                                if (it != null) {
                                    try {
                                        // The city is looked up on the worker thread, as for the cache.
                                        if (model.cityName == null) {
                                            model.cityName = WeatherHelper.getAddress(context, model.latitude, model.longitude)
                                        }
                                        mainHandler.post {
                                            setCurrentWeather(
                                                it,
                                                model.latitude,
                                                model.longitude,
                                                model.cityName
                                            )
                                        }
                                        // The first key that returns a non-null hourly list wins.
                                        // That list is cached without the synthetic first hour,
                                        // which is added only to hoursList.
                                        for (lang2 in WeatherUtils.LIST_KEY) {
                                            val listHourWeather =
                                                WeatherUtils.getHourWeather(context, model.locationKey, lang2)
                                            if (listHourWeather != null) {
                                                mainHandler.post {
                                                    hoursList.clear()
                                                    hoursList.addAll(listHourWeather)
                                                    val modelTemp = HourlyModel()
                                                    modelTemp.temperature = it.temperature
                                                    modelTemp.weatherIcon = it.weatherIcon
                                                    hoursList.add(0, modelTemp)
                                                    hoursWeatherAdapter!!.notifyDataSetChanged()
                                                }
                                                CacheWeather.INSTANCE.cacheListHourWeather(context, listHourWeather)
                                                break
                                            }
                                        }
                                        // Only a non-empty daily list counts here, since
                                        // loadFooter needs element 0.
                                        for (lang2 in WeatherUtils.LIST_KEY) {
                                            val listDailyWeather =
                                                WeatherUtils.getDailyDetailWeather(context, model.locationKey, lang2)
                                            if (listDailyWeather != null && listDailyWeather.isNotEmpty()) {
                                                mainHandler.post {
                                                    loadDaily(listDailyWeather)
                                                    loadFooter(listDailyWeather[0], it)
                                                }
                                                // On success the order is: cache the daily list,
                                                // cache the current conditions, post the event, then
                                                // notify the widgets.
                                                CacheWeather.INSTANCE.cacheListDailyWeather(context, listDailyWeather)
                                                CacheWeather.cacheCurrentWeather(context, model)
                                                EventBus.getDefault().post("LOAD_LATEST_WEATHER")
                                                sendBroadcast()
                                                // Caches the current conditions, then ends the whole
                                                // posted task, so the remaining keys of the outer
                                                // loop are not tried.
                                                return@post
                                            }
                                        }
                                    } catch (_: Exception) {

                                    }
                                }
                                // Reached when the result has no current conditions, or when no
                                // key gave a usable daily list, or when the inner block threw. The
                                // model is still cached and the widgets are notified.
                                CacheWeather.cacheCurrentWeather(context, model)
                                EventBus.getDefault().post("LOAD_LATEST_WEATHER")
                                sendBroadcast()
                            }
                        }
                    } catch (_: Exception) {

                    }
                }
            }
        })
    }

    /**
     * The range is reset to 0 through safe calls before the loop. With one element or none, no
     * rows are built and the range stays 0. With 10 elements, i runs from 1 to 7; with 5 elements,
     * from 1 to 4.
     */
    fun loadDaily(list: ArrayList<DailyDetailModel>) {
        val items = ArrayList<GridPosition>()
        dailyWeatherAdapter?.rangeMin = 0
        dailyWeatherAdapter?.rangeMax = 0
        // Index 0 is today; show at most the seven following days
        for (i in 1 until (if (list.size > 8) 8 else list.size)) {
            val m = list[i]
            val p = GridPosition()
            p.cellX = UnitUtils.getTemperature(context, m.temperatureMin.toInt())
            p.cellY = UnitUtils.getTemperature(context, m.temperatureMax.toInt())
            // The pattern's Z accepts offsets such as +0000. A date that does not match throws
            // ParseException out of loadDaily.
            p.itemId = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(m.date)!!.time
            p.spanX = m.dayCloudCover
            p.screen = m.dayIcon
            items.add(p)

            // The first shown day seeds the range. The range then
            // spans the lowest min and the highest max after unit conversion. For example, mins
            // 12, 9, 14 and maxes 20, 25, 22 give a range of 9 to 25.
            if (i == 1) {
                dailyWeatherAdapter!!.rangeMin = p.cellX
            } else if (dailyWeatherAdapter!!.rangeMin > p.cellX) {
                dailyWeatherAdapter!!.rangeMin = p.cellX
            }
            if (i == 1 || dailyWeatherAdapter!!.rangeMax < p.cellY) {
                dailyWeatherAdapter!!.rangeMax = p.cellY
            }
        }
        // The rows are built apart and swapped in at the end, so the adapter is notified only
        // once, with the complete list.
        dailyList.clear()
        dailyList.addAll(items)
        dailyWeatherAdapter!!.notifyDataSetChanged()
    }

    private var widthWindow = 0
    /**
     * The layout is inflated with a null root and then added, so layout_ attributes on its root
     * are not applied by inflate. initThread must run before loadWeather, because
     * loadLatestWeather and showCity dereference mHandler with !!.
     */
    private fun initView() {
        view = LayoutInflater.from(context).inflate(R.layout.daily_weather_layout, null, false)
        addView(view)

        hoursWeatherAdapter = HourForecastAdapter(hoursList)
        mHoursRecyclerView = findViewById(R.id.hour_forecast)
        mHoursRecyclerView!!.adapter = hoursWeatherAdapter
        mHoursRecyclerView!!.layoutManager = CustomLinearLayoutManager(RecyclerView.HORIZONTAL)

        // The screen width sizes the sun image and the cloud images in applyBackground and
        // tranCloudAnim.
        widthWindow = DisplayUtils.getScreenWidth(context)
        mDailyRecyclerView = findViewById(R.id.daily_forecast)
        dailyWeatherAdapter = DailyForecastAdapter(dailyList)
        mDailyRecyclerView!!.adapter = dailyWeatherAdapter
        mDailyRecyclerView!!.layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL)

        gps = LocationTracker(context)

        initThread()
        loadWeather()
    }

    /**
     * Shows a native ad in the layout's ad containers; loadWeather runs it through View.post.
     */
    private fun loadAds() {
        AdManager.showAd(
            context,
            findViewById<ViewGroup>(R.id.cardview_main_native_ads_1),
            findViewById<ViewGroup>(R.id.adView_container),
            "ca-app-pub-0000000000000000/0000000000",
            true
        )
    }

    /**
     * Fills the detail tiles from today's forecast (model) and the current conditions (model1). A
     * null model throws at the !! on sunRise.
     */
    private fun loadFooter(model: DailyDetailModel?, model1: CurrentConditionModel) {
        val sunrise = findViewById<View>(R.id.weather_sunrise).findViewById<TextView>(R.id.sunrise)
        val sunset = findViewById<View>(R.id.weather_sunrise).findViewById<TextView>(R.id.sunset)
        val realFeel = findViewById<View>(R.id.weather_feels_like).findViewById<TextView>(R.id.feels_like)
        val humidity = findViewById<View>(R.id.weather_humidity).findViewById<TextView>(R.id.humidity)
        val visibility = findViewById<View>(R.id.weather_visibility).findViewById<TextView>(R.id.visibility)
        val precipitation =
            findViewById<View>(R.id.weather_rain_volume).findViewById<TextView>(R.id.rain_volume)
        val pressure =
            findViewById<View>(R.id.weather_pressure).findViewById<PressureView>(R.id.pressure_view)
        val uvIndex = findViewById<View>(R.id.weather_uv).findViewById<TextView>(R.id.uv_index)
        val windCompass = findViewById<WindCompassView>(R.id.compass_wind_view)

        val timeSunrise = WeatherUtils.getTimeByUTC(model!!.sunRise)
        val timeSunset = WeatherUtils.getTimeByUTC(model.sunSet)
        val temp = "${UnitUtils.getTemperature(context, model1.realFeelTemperature.toInt())}°"
        val humidityNumb = "${model1.humidity}%"

        IconUtils.getWeatherUnit(context)
        model1.windSpeed.toInt().toString()
        val windDirection = model1.windDirection
        // The compass is updated only when a wind direction exists; otherwise it keeps its
        // previous state.
        if (windDirection != null) {
            windCompass.setWind(model1.windSpeed.toFloat(), windDirection.toFloat())
        }
        val visibilityKm = resources.getString(R.string.visibility_km, model1.visibility.toInt().toString())
        uvIndex.text = model1.UVIndex.toString()
        pressure.setData(model1.pressure.toFloat())
        visibility.text = visibilityKm
        humidity.text = humidityNumb
        realFeel.text = temp
        sunset.text = timeSunset
        sunrise.text = "${resources.getString(R.string.txt_sunrise)} : $timeSunrise"

        precipitation.text = resources.getString(R.string.precipitation_mm, model1.precipitation)

        // Sun progress uses whole hours only. With sunrise at 6, sunset at 18 and now 14, it is
        // 8/12 ≈ 0.67. Before sunrise it is negative, after sunset it is above 1, and when both
        // hours are equal the float division gives Infinity or NaN.
        val calendar = Calendar.getInstance()
        val nowHour = calendar[Calendar.HOUR_OF_DAY]
        calendar.timeInMillis = WeatherUtils.getTimeMillis(model.sunRise)
        val sunriseHour = calendar[Calendar.HOUR_OF_DAY]
        calendar.timeInMillis = WeatherUtils.getTimeMillis(model.sunSet)
        val sunsetHour = calendar[Calendar.HOUR_OF_DAY]
        val progress = (nowHour - sunriseHour).toFloat() / (sunsetHour - sunriseHour)
        val sunriseSunsetView = findViewById<SunriseSunsetView>(R.id.sunrise_sunset_view)
        sunriseSunsetView.setSunriseSunsetTime(progress)

        // The seek bar takes the raw UV index.
        findViewById<AppCompatSeekBar>(R.id.uv_seekbar).progress = model1.UVIndex

        val uv = findViewById<TextView>(R.id.uv_index_text)
        val uvInt = model1.UVIndex
        // Text from the model is preferred. The fallback bands are 0–2 low, 3–5 medium, 6–7 high,
        // 8–10 very high and 11 or more danger; an index of 7 shows high.
        if (model1.UVIndexText != null && !TextUtils.isEmpty(model1.UVIndexText)) {
            uv.text = model1.UVIndexText
        } else {
            if (uvInt < 3) {
                uv.setText(R.string.low)
            } else if (uvInt < 6) {
                uv.setText(R.string.txt_medium)
            } else if (uvInt < 8) {
                uv.setText(R.string.high)
            } else if (uvInt < 11) {
                uv.setText(R.string.very_high)
            } else {
                uv.setText(R.string.str_danger)
            }
        }
        // The dew point is passed as a string into the humidity details format string.
        val dewPoint = findViewById<TextView>(R.id.dew_point)
        dewPoint.text =
            resources.getString(R.string.txt_details_himudity, model1.dewPoint.toString())
    }

    /**
     * The ad is posted to the view's queue, and then cached data is queued on the worker before
     * showCity starts the location request.
     */
    fun loadWeather() {
        post { loadAds() }
        loadLatestWeather()
        showCity()
    }

    /**
     * Creates a new worker thread after a detach. When the constructor has already made one,
     * initThread does nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initThread()
    }

    /**
     * Only stops location updates; the worker thread is shut down in onDetachedFromWindow. The
     * owner has to call this itself.
     */
    fun onDestroy() {
        gps?.stopUpdates()
    }

    /**
     * Pending worker tasks are removed first, so quitSafely only lets a task that is already
     * running finish. weatherThread is set to null so that the next attach creates a fresh thread.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler?.removeCallbacksAndMessages(null)
        if (weatherThread != null) {
            val dummy = weatherThread
            if (dummy!!.isAlive) {
                dummy.quitSafely()
            }
        }
        weatherThread = null
    }

    /**
     * Synchronized on this view, so two calls cannot both create a thread. HandlerThread.getLooper
     * blocks until the new thread's looper is ready, so mHandler is usable as soon as this
     * returns.
     */
    @Synchronized
    private fun initThread() {
        if (weatherThread == null) {
            weatherThread = HandlerThread("weatherThread_1")
            weatherThread!!.start()
            mHandler = Handler(weatherThread!!.looper)
        }
    }

    /**
     * Random source for cloud vertical offsets, durations and whether a cloud opens with a shorter
     * pass.
     */
    private val randomValue = Random()

    /**
     * The cloud drawable last applied. It starts at 0, so the first applyBackground rebuilds the
     * layer; onVisibilityChanged also reads it.
     */
    private var currentBackground = 0
    /**
     * tranCloudAnim adds one ImageView per entry in this array, so its size sets the number of
     * clouds.
     */
    private val cloudList = intArrayOf(
        R.drawable.image_cloud_1,
        R.drawable.image_cloud_2,
        R.drawable.image_cloud_3,
        R.drawable.image_cloud_4,
        R.drawable.image_cloud_5,
        R.drawable.image_cloud_6
    )

    /**
     * The background resource is set on every call, but the cloud layer is rebuilt only when the
     * cloud id differs from currentBackground. An id of -1 leaves the layer empty, the sun-light
     * id adds one rotating image, and any other id starts drifting clouds. Exceptions are
     * swallowed.
     */
    private fun applyBackground(lat: Double, lng: Double, iconWeather: Int) {
        try {
            setBackgroundResource(WeatherUtils.getStaticWeatherBackground(lat, lng, iconWeather))
            val cloudResetId = WeatherUtils.getStaticWeatherCloudIcon(lat, lng, iconWeather)
            val cloudParentGroup = findViewById<ViewGroup>(R.id.detail_cloud_parent)
            if (currentBackground == cloudResetId) return
            currentBackground = cloudResetId

            clearAnimation(cloudParentGroup)

            if (cloudResetId == -1) {
                // clear cloud
            } else if (cloudResetId == R.drawable.bg_detail_sun_light) {
                val view = ImageView(context)
                view.setImageResource(cloudResetId)
                var size = widthWindow
                cloudParentGroup.addView(view, MarginLayoutParams(size, size))
                // size is reused for the offset. If _30sdp is 60 px and _55sdp is 110 px, the
                // layer moves 170 px right and 230 px up.
                size = resources.getDimensionPixelOffset(R.dimen._30sdp) * 2 + resources.getDimensionPixelOffset(R.dimen._55sdp)
                cloudParentGroup.translationX = (resources.getDimensionPixelOffset(R.dimen._55sdp) + resources.getDimensionPixelOffset(R.dimen._30sdp)).toFloat()
                cloudParentGroup.translationY = -size.toFloat()

                val objectAnimator = ObjectAnimator.ofFloat(
                    view,
                    View.ROTATION,
                    0.0f,
                    360.0f
                )
                // One full turn every 60 seconds. Infinite RESTART repeats with a linear
                // interpolator give a steady rotation.
                objectAnimator.setDuration(60 * 1000L)
                objectAnimator.repeatCount = ObjectAnimator.INFINITE
                objectAnimator.interpolator = LinearInterpolator()
                objectAnimator.repeatMode = ObjectAnimator.RESTART
                objectAnimator.start()
                view.isSaveEnabled = false
                // The animator is stored in the view's tag so onVisibilityChanged can pause or
                // resume it.
                view.setTag(R.id.detail_cloud_parent, objectAnimator)
            } else {
                cloudParentGroup.translationX = 0f
                cloudParentGroup.translationY = 0f
                tranCloudAnim(cloudList, cloudParentGroup)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Clears view-based animations on the children, then removes them all.
     */
    private fun clearAnimation(cloudParentGroup: ViewGroup) {
        val childCount = cloudParentGroup.childCount
        for (i in 0 until childCount) {
            val childAt = cloudParentGroup.getChildAt(i)
            childAt.clearAnimation()
        }
        cloudParentGroup.removeAllViews()
    }

    /**
     * Children are rebuilt only when their count differs from the array size; otherwise the
     * existing images are reused and only get new animations. Each image is widthWindow wide and
     * 1.3 times that tall: 1080 px wide gives 1404 px.
     */
    private fun tranCloudAnim(imageIds: IntArray, view: ViewGroup) {
        if (imageIds.size != view.childCount) {
            clearAnimation(view)
            for (resId in imageIds) {
                val cloudImage = ImageView(context)
                val width = (widthWindow * 1.3f).toInt()
                view.addView(cloudImage, MarginLayoutParams(widthWindow, width))
                cloudImage.setImageResource(resId)
            }
        }
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            // Moves from 1.1 parent widths to the right to 1.1 to the left, from off-screen right
            // to off-screen left. Each vertical end is (r − 0.8) / 3 with r in [0, 1), so it lies
            // between about −0.27 and 0.07 of the parent height.
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.1f,
                Animation.RELATIVE_TO_PARENT, -1.1f,
                Animation.RELATIVE_TO_PARENT, (randomValue.nextFloat() - 0.8f) / 3.0f,
                Animation.RELATIVE_TO_PARENT, (randomValue.nextFloat() - 0.8f) / 3.0f
            )
            animation.isFillEnabled = true
            animation.fillAfter = true
            // Start is staggered by 5 seconds per child, so child 5 starts after 25 seconds.
            animation.startOffset = (i * 1000 * 5).toLong()
            // nextInt(5) gives 0 to 4, so one pass takes 36, 72, 108, 144 or 180 seconds.
            animation.duration = ((randomValue.nextInt(5) + 1) * 36000).toLong()
            animation.interpolator = PathInterpolator(0.15f, 0.5f, 0.8f, 0.5f)
            animation.repeatCount = Animation.INFINITE
            // Sometimes start with a shorter pass, then switch to the repeating one
            if (randomValue.nextBoolean()) {
                // Starts from the image's current place instead of off-screen right and has no
                // start offset. When it ends, the listener starts the repeating animation.
                val left2Right =
                    TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, -1.1f,
                        Animation.RELATIVE_TO_PARENT, (randomValue.nextFloat() - 0.8f) / 3.0f,
                        Animation.RELATIVE_TO_PARENT, (randomValue.nextFloat() - 0.8f) / 3.0f
                    )
                left2Right.duration = ((randomValue.nextInt(5) + 1) * 36000).toLong()
                left2Right.interpolator = PathInterpolator(0.15f, 0.5f, 0.8f, 0.5f)
                left2Right.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(endedAnimation: Animation) {}
                    override fun onAnimationEnd(endedAnimation: Animation) {
                        childAt.startAnimation(animation)
                    }

                    override fun onAnimationRepeat(endedAnimation: Animation) {}
                })
                childAt.startAnimation(left2Right)
            } else {
                childAt.startAnimation(animation)
            }
        }
    }

    /**
     * Pauses or resumes animators stored in the child tags (ObjectAnimator is a ValueAnimator).
     * Other children just have their view animation cleared. Only the light-cloud layer gets its
     * drift restarted here, by reusing the existing images when visible; other cloud layers stay
     * still until applyBackground rebuilds them.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        val cloudParentGroup = findViewById<ViewGroup>(R.id.detail_cloud_parent)
        val childCount = cloudParentGroup.childCount
        for (i in 0 until childCount) {
            val childStar = cloudParentGroup.getChildAt(i)
            val dummy = childStar.getTag(R.id.detail_cloud_parent)
            if (dummy != null && dummy is ValueAnimator) {
                val valueAnimator = dummy as ValueAnimator
                if (visibility == VISIBLE) {
                    valueAnimator.resume()
                } else {
                    valueAnimator.pause()
                }
            } else {
                childStar.clearAnimation()
            }
        }
        val cloudResetId = currentBackground
        if (cloudResetId != 0) {
            if (cloudResetId == R.drawable.bg_detail_ligh_cloud) {
                if (visibility == VISIBLE && cloudParentGroup.childCount > 0) {
                    tranCloudAnim(cloudList, cloudParentGroup)
                }
            }
        }
    }
}
