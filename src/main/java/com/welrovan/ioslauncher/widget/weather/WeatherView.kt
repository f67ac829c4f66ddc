/*
 * Shows a weather card with the current conditions and the next six hours, and keeps it up to
 * date. On creation it first shows cached data on a background HandlerThread. Then, once location
 * is permitted, the network is up and canLoad passes, showCity gets a position from
 * LocationTracker and fetches fresh data on that same thread. setCurrentWeather and setNextWeather
 * hand the results to the launcher's UI thread, and the home-screen widget providers are told by
 * broadcast. loadTime is the shared refresh stamp: 0 forces the next load, and a successful fetch
 * from a real location sets it to now. Refreshes come from a Timer, from EventBus strings and from
 * attach; onDetachedFromWindow tears all of these down.
 */
package com.welrovan.ioslauncher.widget.weather

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.HashUtils
import app.core.ToastUtils
import app.icons.IconUtils
import app.location.LocationTracker
import com.android.launcher3.Launcher
import com.welrovan.ioslauncher.activity.SplashWeatherActivity
import com.welrovan.ioslauncher.widget.custom.WeatherWidgetProvider
import com.welrovan.ioslauncher.widget.custom.Weather_2_2_WidgetProvider
import com.welrovan.ioslauncher.widget.weather.model.CurrentConditionModel
import com.welrovan.ioslauncher.widget.weather.model.HourlyModel
import com.launcheriphone.ioslauncher.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import time.TimeSnapshot
import network.NetworkChecker
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

/**
 * Inflates view_weather into itself and also acts as the click listener for the card body.
 */
class WeatherView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0
) : RelativeLayout(context, attributeSet, i), View.OnClickListener {

    private var contentView: View? = null
    private var handlerThread: HandlerThread? = null
    private var isExpand = false
    /**
     * Set by checkPermission: true means the button should ask to turn location on, false means it
     * should request the runtime permission.
     */
    private var isTurnOnLocation = false
    private var launcher: Launcher? = null
    private var mGps: LocationTracker? = null
    private var mTime: Timer? = null
    private var mWeatherHandler: Handler? = null

    var btnRequestPermission: TextView? = null
    /**
     * Wall-clock millis of the last successful load from a real location. 0 means never loaded or
     * reset, and canLoad then always returns true.
     */
    var loadTime = 0L
    var txtError: TextView? = null

    /**
     * Lets the Timer thread post initWeather back to the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        init()
    }

    /**
     * Returns true when a new fetch is due. With a 60-minute interval, a load at 9:50 checked at
     * 10:05 returns true because the hour went from 9 to 10, though only 15 minutes passed.
     */
    private fun canLoad(): Boolean {
        val refreshInterval = IconUtils.getWeatherRefreshInterval(context)
        val instance = TimeSnapshot()
        val instance2 = TimeSnapshot(loadTime)
        return loadTime == 0L || 
               instance.totalMinutes() - instance2.totalMinutes() >= refreshInterval || 
               instance.hourOfDay() > instance2.hourOfDay() || 
               instance.dayOfMonth() > instance2.dayOfMonth() || 
               instance.month() > instance2.month()
    }

    /**
     * Chooses one of three UI states. The provider check comes first, so location being off wins
     * over a missing permission. Each update is posted to the view's queue, so it runs on the UI
     * thread whichever thread calls this.
     */
    private fun checkPermission() {
        if (!WeatherHelper.isProviderEnabled(context)) {
            post(Runnable {
                // Clearing loadTime lets the next canLoad pass as soon as the user fixes the
                // problem.
                loadTime = 0L
                txtError!!.visibility = View.VISIBLE
                btnRequestPermission!!.visibility = View.VISIBLE
                contentView!!.visibility = View.GONE
                isTurnOnLocation = true
                txtError!!.setText(R.string.warning_location_turn_on)
                btnRequestPermission!!.setText(R.string.grant_location_turn_on)
            })
        } else if (HashUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            post(Runnable {
                loadTime = 0L
                txtError!!.visibility = View.VISIBLE
                btnRequestPermission!!.visibility = View.VISIBLE
                contentView!!.visibility = View.GONE
                isTurnOnLocation = false
                txtError!!.setText(R.string.warning_location_permission)
                btnRequestPermission!!.setText(R.string.grant_location_permission)
            })
        } else {
            post(Runnable {
                txtError!!.visibility = View.GONE
                btnRequestPermission!!.visibility = View.GONE
                contentView!!.visibility = View.VISIBLE
            })
        }
    }

    /**
     * Reports whether this device lists a GPS provider at all, whether it is enabled or not.
     */
    private fun hasGPSDevice(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val allProviders = locationManager.allProviders ?: return false
        return allProviders.contains(android.location.LocationManager.GPS_PROVIDER)
    }

    /**
     * Order matters here. The views must be found before initWeather, whose posted runnables
     * dereference them with !!, and mWeatherHandler must exist before loadCacheWeather posts to
     * it.
     */
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_weather, this, true)
        txtError = findViewById(R.id.storage_error)
        btnRequestPermission = findViewById(R.id.button_request_storage_permission)
        btnRequestPermission!!.setOnClickListener { view -> onClick(view) }
        contentView = findViewById(R.id.content_weather)
        // One background looper runs all cache reads, address lookups and network fetches, one
        // after another.
        handlerThread = HandlerThread("LOAD_EVENT_WEATHER")
        handlerThread?.start()
        mWeatherHandler = Handler(handlerThread!!.looper)
        launcher = Launcher.getLauncher(context)
        mGps = LocationTracker(context)
        loadCacheWeather()
        initWeather()
        contentView!!.setOnClickListener(this)
    }

    /**
     * Always refreshes the prompt or content state. It fetches only when the permission call
     * returns 0, the network check passes and canLoad is true. Whether the location provider is on
     * is not checked here.
     */
    private fun initWeather() {
        checkPermission()
        if (HashUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 && 
            NetworkChecker(3, context).isConnected()) {
            if (canLoad()) {
                showCity()
            }
        }
    }

    /**
     * Shows cached data right away while a fresh fetch may still be on its way. Any exception,
     * such as a broken cache, is swallowed and the card stays as inflated.
     */
    private fun loadCacheWeather() {
        if (HashUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            mWeatherHandler?.post(Runnable {
                try {
                    val cacheWeather = CacheWeather.getCacheCurrentWeather(context)
                    cacheWeather?.model?.let { model ->
                        cacheWeather.takeIf { it.cityName == null }?.apply {
                            // Reverse-geocodes the cached coordinates on the worker thread when no
                            // city name was stored.
                            cityName = WeatherHelper.getAddress(context, latitude, longitude)
                        }
                        setCurrentWeather(model, cacheWeather.latitude, cacheWeather.longitude, cacheWeather.cityName)
                        val cacheHourList = CacheWeather.getCacheListHourWeather(context)
                        if (cacheHourList != null) {
                            // Collect the hours starting at the first one that passes validNextHour
                            var nextHours: ArrayList<HourlyModel>? = null
                            for (hourModel in cacheHourList) {
                                if (nextHours == null && WeatherUtils.validNextHour(hourModel.dateTime)) {
                                    // Only the first valid hour starts the list, so for cached hours
                                    // [invalid, valid, valid, x, ...] the result begins at the
                                    // first valid entry.
                                    nextHours = ArrayList()
                                }
                                nextHours?.add(hourModel)
                            }
                            // Six is exactly the number of slots setNextWeather fills. A shorter
                            // tail is not shown, and the old slots stay.
                            if (nextHours != null && nextHours.size >= 6) {
                                setNextWeather(nextHours)
                            }
                        }
                    }
                } catch (unused: Exception) {}
            })
        }
    }

    /**
     * Run for LOAD_LATEST_WEATHER. Unlike loadCacheWeather, it hands over the whole cached hourly
     * list without skipping to the first valid next hour, and it does not check the permission.
     */
    private fun loadLatestWeather() {
        mWeatherHandler!!.post(Runnable {
            try {
                val cacheWeather = CacheWeather.getCacheCurrentWeather(context)
                cacheWeather?.model?.let { model ->
                    cacheWeather.takeIf { it.cityName == null }?.apply {
                        cityName = WeatherHelper.getAddress(context, latitude, longitude)
                    }
                    setCurrentWeather(model, cacheWeather.latitude, cacheWeather.longitude, cacheWeather.cityName)
                    val cacheHourList = CacheWeather.getCacheListHourWeather(context)
                    if (cacheHourList != null) {
                        setNextWeather(cacheHourList)
                    }
                }
            } catch (unused: Exception) {}
        })
    }

    private fun requestTurnOnLocation() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            if (hasGPSDevice()) {
                WeatherHelper.enableLoc(launcher!!)
            } else {
                gotoLocationSetting()
            }
        }
    }

    /**
     * Sends the same update action to both widget provider classes, so the 4x and 2x2 widgets
     * re-read the cache.
     */
    private fun sendBroadcast() {
        val intent = Intent(context, WeatherWidgetProvider::class.java)
        intent.action = "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY"
        context.sendBroadcast(intent)

        val intentV2 = Intent(context, Weather_2_2_WidgetProvider::class.java)
        intentV2.action = "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY"
        context.sendBroadcast(intentV2)
    }

    /**
     * Called from the worker thread. The text and images are set inside runOnUiThread, and
     * tvLocation is only found here.
     */
    internal fun setCurrentWeather(model: CurrentConditionModel, lat: Double, lon: Double, cityName: String?) {
        val tvLocation = findViewById<TextView>(R.id.widget_weather_location)
        // Coordinates of exactly 0,0 mean no real location. Resetting loadTime makes the next
        // canLoad retry.
        if (lat == 0.0 && lon == 0.0) {
            loadTime = 0L
        }
        launcher!!.runOnUiThread(Runnable {
            findViewById<View>(R.id.content_weather).setBackgroundResource(
                if (WeatherHelper.isDayTime(lat, lon)) R.drawable.bg_weather_rounded_default else R.drawable.weather_bg_default_night
            )
            cityName?.let { tvLocation.text = it }
            cityName?.let { tvLocation.text = it }
            // The temperature is truncated with toInt before unit conversion, so 21.8 becomes 21
            // before UnitUtils converts it.
            findViewById<TextView>(R.id.widget_weather_temp).text = "${UnitUtils.getTemperature(context, model.temperature.toInt())}°"
            
            val tvIcon = findViewById<ImageView>(R.id.widget_weather_icon)
            tvIcon.setImageResource(WeatherUtils.getStaticWeatherIcon(model.weatherIcon, context))
            
            findViewById<TextView>(R.id.widget_weather_state).text = model.weatherText
            // Yields text like "L:12° H:20°" from the summary min and max.
            val low = "L:${UnitUtils.getTemperature(context, model.temperatureSummaryMin.toInt())}°"
            val high = "H:${UnitUtils.getTemperature(context, model.temperatureSummaryMax.toInt())}°"
            findViewById<TextView>(R.id.widget_weather_low_high_temp).text = "$low $high"
        })
    }

    /**
     * Fills the six hourly slots from the first six list entries. A null list returns at once, and
     * a list of fewer than six returns inside the UI runnable without changing anything.
     */
    internal fun setNextWeather(list: ArrayList<HourlyModel>?) {
        if (list == null) return
        launcher!!.runOnUiThread(Runnable {
            val weatherItems = intArrayOf(
                R.id.widget_weather_item_day_1, R.id.widget_weather_item_day_2,
                R.id.widget_weather_item_day_3, R.id.widget_weather_item_day_4,
                R.id.widget_weather_item_day_5, R.id.widget_weather_item_day_6
            )
            val weatherIcons = intArrayOf(
                R.id.widget_weather_item_icon_1, R.id.widget_weather_item_icon_2,
                R.id.widget_weather_item_icon_3, R.id.widget_weather_item_icon_4,
                R.id.widget_weather_item_icon_5, R.id.widget_weather_item_icon_6
            )
            val weatherTemps = intArrayOf(
                R.id.widget_weather_item_temp_1, R.id.widget_weather_item_temp_2,
                R.id.widget_weather_item_temp_3, R.id.widget_weather_item_temp_4,
                R.id.widget_weather_item_temp_5, R.id.widget_weather_item_temp_6
            )
            if (list.size < 6) return@Runnable
            for (i in 0 until 6) {
                val model = list[i]
                // The slot label is the hour number from WeatherUtils.getHour, not a formatted
                // time.
                findViewById<TextView>(weatherItems[i]).text = WeatherUtils.getHour(model.dateTime).toString()
                val temp = "${UnitUtils.getTemperature(context, model.temperature.toInt())}"
                findViewById<TextView>(weatherTemps[i]).text = String.format("%s%s", temp, '\u00B0')
                findViewById<ImageView>(weatherIcons[i]).setImageResource(WeatherUtils.getStaticWeatherIcon(model.weatherIcon, context))
            }
        })
    }

    fun gotoLocationSetting() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // NEW_TASK lets startActivity work from a non-Activity context such as this view's.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Runs only when a refresh is due. With location on and the permission granted it loads;
     * otherwise it only shows the matching prompt.
     */
    fun loadWeatherIfNeed() {
        if (canLoad()) {
            if (WeatherHelper.isProviderEnabled(context) && 
                HashUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                initWeather()
            } else {
                checkPermission()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach sets handlerThread to null, so a view that is attached again gets a fresh worker
        // thread here.
        if (handlerThread == null) {
            handlerThread = HandlerThread("LOAD_EVENT_WEATHER")
            handlerThread?.start()
            mWeatherHandler = Handler(handlerThread!!.looper)
        }
        // Must be balanced by the unregister in onDetachedFromWindow, since EventBus rejects a
        // second registration of the same subscriber.
        EventBus.getDefault().register(this)
        if (mTime == null) {
            mTime = Timer()
            val timerTask = object : TimerTask() {
                // Runs on the Timer's own thread. It clears loadTime so canLoad passes, then moves
                // initWeather to the main thread.
                override fun run() {
                    loadTime = 0L
                    mainHandler.post(Runnable { initWeather() })
                }
            }
            val nextHourDelay = WeatherUtils.getMillisUntilNextHour()
            val refreshDelay = IconUtils.getWeatherRefreshInterval(context) * 60 * 1000L
            // The first run is at the next hour boundary, then every interval. A 30-minute
            // interval gives 30 * 60 * 1000 = 1,800,000 ms.
            mTime?.schedule(timerTask, nextHourDelay, refreshDelay)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // isTurnOnLocation, set by checkPermission, decides between the location-on dialog and
            // the permission request.
            R.id.button_request_storage_permission -> {
                if (isTurnOnLocation) {
                    WeatherHelper.requestTurnOnLocation(launcher!!)
                } else if (!launcher!!.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION") && 
                    !IconUtils.getWidgetFlag(context, WeatherView::class.java.name)) {
                    ToastUtils.showToast(context, resources.getString(R.string.grant_location_for_weather))
                } else {
                    launcher!!.requestPermissions(arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), 20)
                    // After the first request the flag is stored as false, so later taps go
                    // through the rationale check above.
                    IconUtils.setWidgetFlag(context, WeatherView::class.java.name, false)
                }
            }
            R.id.content_weather -> {
                // Tapping the card opens SplashWeatherActivity with daily_weather_extra set to
                // true.
                val intent = Intent(context, SplashWeatherActivity::class.java)
                intent.putExtra("daily_weather_extra", true)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Undoes onAttachedToWindow. Queued worker tasks are dropped before the thread quits. The
     * thread is set to null so attach creates a new one, and GPS updates stop.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        mTime?.cancel()
        mTime = null
        mWeatherHandler?.removeCallbacksAndMessages(null)
        handlerThread?.let {
            if (it.isAlive) it.quitSafely()
        }
        handlerThread = null
        mGps!!.stopUpdates()
    }

    /**
     * EventBus delivers these string commands on the main thread. A null string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(str: String?) {
        str ?: return
        when (str) {
            "INIT_WEATHER" -> loadWeatherIfNeed()
            "SHOW_LAYOUT_WEATHER" -> checkPermission()
            "RELOAD_EVENT_WEATHER" -> {
                // RELOAD_EVENT_WEATHER forces a fetch by clearing loadTime before initWeather.
                loadTime = 0L
                initWeather()
            }
            "LOAD_LATEST_WEATHER" -> {
                try {
                    loadLatestWeather()
                } catch (unused: Exception) {
                }
            }
        }
    }

    /**
     * Entry point for a fresh fetch. The location callback clears any pending worker tasks, so
     * only the newest request runs, and canLoad is checked again on the worker.
     */
    fun showCity() {
        mGps!!.requestLocation { latitude, longitude, success ->
            mWeatherHandler!!.removeCallbacksAndMessages(null)
            mWeatherHandler!!.post(Runnable {
                if (canLoad()) {
                    try {
                        // Tries each key in LIST_KEY in turn. The first key that gives a model is
                        // shown. If its hourly fetch fails, the outer loop goes on to the next
                        // key.
                        for (it in WeatherUtils.LIST_KEY) {
                            val data = WeatherUtils.getCurrentConditionModel(context, latitude!!, longitude!!, success, it)
                            val model = data?.model
                            if (data != null && model != null) {
                                try {
                                    if (data.cityName == null) {
                                        data.cityName = WeatherHelper.getAddress(context, data.latitude, data.longitude)
                                    }
                                    setCurrentWeather(model, data.latitude, data.longitude, data.cityName)
                                } catch (unused: Exception) {}

                                // When the cache still holds six upcoming hours, the 12-hour fetch
                                // is skipped. In that case only WeatherWidgetProvider is notified.
                                // Cached hours of another place (the cached location key) are not used.
                                val cacheHourList = CacheWeather.getCacheListHourWeather(context)
                                if (cacheHourList != null && CacheWeather.getCacheCurrentWeather(context)?.locationKey == data.locationKey) {
                                    var nextHours: ArrayList<HourlyModel>? = null
                                    for (hourModel in cacheHourList) {
                                        if (nextHours == null && WeatherUtils.validNextHour(hourModel.dateTime)) {
                                            nextHours = ArrayList()
                                        }
                                        nextHours?.add(hourModel)
                                    }
                                    if (nextHours != null && nextHours.size >= 6) {
                                        setNextWeather(nextHours)
                                        // loadTime is stamped only when the location request
                                        // succeeded, so a fallback result still lets the next
                                        // check fetch again.
                                        if (success) loadTime = System.currentTimeMillis()
                                        CacheWeather.cacheCurrentWeather(context, data)
                                        val intent = Intent(context, WeatherWidgetProvider::class.java)
                                        intent.action = "com.weather.ACTION_UPDATE_WEATHER_WIDGET_FROM_ACTIVITY"
                                        context.sendBroadcast(intent)
                                        return@Runnable
                                    }
                                }

                                // Tries each key for the 12-hour forecast. The first non-null list
                                // is shown and cached with the current data, and both widget
                                // providers are notified.
                                for (keyIterator in WeatherUtils.LIST_KEY) {
                                    val hourWeatherList = WeatherUtils.get12HourWeather(context, data.locationKey, keyIterator)
                                    if (hourWeatherList != null) {
                                        setNextWeather(hourWeatherList)
                                        if (success) loadTime = System.currentTimeMillis()
                                        CacheWeather.cacheCurrentWeather(context, data)
                                        CacheWeather.INSTANCE.cacheListHourWeather(context, hourWeatherList)
                                        sendBroadcast()
                                        return@Runnable
                                    }
                                }
                            }
                        }
                    } catch (unused: Exception) {}
                }
            })
        }
    }

}
