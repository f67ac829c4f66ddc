/*
 * Runs the launcher's desktop settings screen: four switches, an icon-size slider with a live
 * preview icon, and a choice of 5, 6 or 7 grid rows. Switch changes are written to preferences as
 * soon as they happen, while onCreate first records the starting value of every option. The
 * slider's range depends on the measured root height, so it is set up in a one-shot pre-draw pass.
 * When the done action runs, applySetting compares the stored values with the starting ones and
 * asks the home screen to reload only if something changed.
 */
package com.welrovan.ioslauncher.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.PersistableBundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import app.ads.AdManager
import com.android.launcher3.LauncherAppState
import com.android.launcher3.Utilities
import com.pritelix.bouncy.BouncyNestedScrollView
import com.welrovan.ioslauncher.view.SwitchIOS
import com.launcheriphone.ioslauncher.R
import org.greenrobot.eventbus.EventBus as EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.icons.IconUtils.getGridLayout
import app.icons.IconUtils.getIconSize
import app.icons.IconUtils.isIphone8Style
import app.icons.IconUtils.setWidgetFlag as saveBoolean
import app.icons.IconUtils.setGridLayout as saveGridLayout
import theme.ThemeHelper

class DesktopSetting :  BaseSettingActivity(), View.OnClickListener {
    var compatSeekBar: AppCompatSeekBar? = null

    /**
     * Grid rows and icon size as they were when the screen opened; applySetting compares against
     * these to decide whether the launcher state must be rebuilt.
     */
    var startGridLayout = 0
    var startSize = 0f

    /**
     * Upper bound of the slider in dp, computed in the pre-draw pass; it stays 0 until that pass
     * runs.
     */
    @JvmField
    var maxSize = 0
    @JvmField
    var minSize = 40

    /**
     * Starting values of the four switches, read before the switches are set so that applySetting
     * can detect any toggle.
     */
    var startStyle = false
    var isDark = false
    var isHide = false
    var isClockAnimate = false

    var switchCompat: SwitchIOS? = null
    var hideSwitch: SwitchIOS? = null
    var clockSwitch: SwitchIOS? = null
    var darkSwitch: SwitchIOS? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_desktop_setting)

        switchCompat = findViewById<View>(R.id.switchCompat) as SwitchIOS?
        hideSwitch = findViewById<View>(R.id.switchCompatHideNavi) as SwitchIOS?
        clockSwitch = findViewById<View>(R.id.switchClock) as SwitchIOS?
        darkSwitch = findViewById<View>(R.id.switchDarkmode) as SwitchIOS?

        hideSwitch?.setStatusResult { z ->
            ThemeHelper.getInstance(this@DesktopSetting).prefs.edit().putBoolean("hideNavigationBar", z).apply()
        }

        switchCompat?.setStatusResult { z ->
            saveBoolean(this@DesktopSetting, "IPHONE_8_STYLE", z)
        }

        clockSwitch?.setStatusResult { z ->
            ThemeHelper.getInstance(this@DesktopSetting).prefs.edit().putBoolean("showClockAnimate", z).apply()
        }

        darkSwitch?.setStatusResult { z ->
            ThemeHelper.getInstance(this@DesktopSetting).prefs.edit().putBoolean("isDarkMode", z).apply()
        }


        initActionbar()

        startStyle = isIphone8Style(this)
        isDark = ThemeHelper.getInstance(this).isDarkMode()
        isHide = ThemeHelper.getInstance(this).getBoolean("hideNavigationBar", false)
        isClockAnimate = ThemeHelper.getInstance(this).getBoolean("showClockAnimate", true)

        switchCompat?.setChecked(startStyle)
        clockSwitch?.setChecked(isClockAnimate)
        hideSwitch?.setChecked(isHide)
        darkSwitch?.setChecked(isDark)

        // A range of 0..100 makes progress a percentage between minSize and maxSize.
        compatSeekBar = findViewById(R.id.seekbar)
        compatSeekBar?.max = 100
        val appState = LauncherAppState.getInstance(this)
        // The pre-draw pass later replaces this value with 35.
        minSize = appState.invariantDeviceProfile.iconSizeValueMin
        startSize = getIconSize(appState.invariantDeviceProfile.iconSize, this)
        startGridLayout = getGridLayout(appState.invariantDeviceProfile.numRows, this)

        findViewById<BouncyNestedScrollView>(R.id.nestedScrollView).setBindSpringToParent(true)

        findViewById<View>(R.id.root_layout).viewTreeObserver
            .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself on first use so the range is computed once, from
                    // the first laid-out height.
                    findViewById<View>(R.id.root_layout).viewTreeObserver
                        .removeOnPreDrawListener(this)

                    // Largest icon size that still fits one row of the grid together with its label
                    val root = findViewById<View>(R.id.root_layout)
                    // The root height is split into the grid rows plus two extra slots. For
                    // example, a height of 1600 px with 6 rows gives 1600 / 8 = 200 px per slot.
                    val height = root.height / (getGridLayout(
                        appState.invariantDeviceProfile.numRows, this@DesktopSetting
                    ) + 2)
                    val metrics = if (appState.invariantDeviceProfile.portraitProfile.dm == null)
                        resources.displayMetrics else appState.invariantDeviceProfile.portraitProfile.dm
                    val textSize = Math.round(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            appState.invariantDeviceProfile.iconTextSize, metrics
                        )
                    )
                    // This is px per dp of label text. For example, 12 dp at density 2.75 gives
                    // textSize 33 and a ratio of 2.75.
                    val defaultIconTextSize = 1.0f * textSize / appState.invariantDeviceProfile
                        .iconTextSize
                    val marginText = Math.round(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            15f, metrics
                        )
                    )

                    // The space left in a slot after the label and a 15 dp margin is converted
                    // back to dp. For example, (200 − 33 − 41) / 2.75 = 45.8, truncated to 45. If
                    // the profile's own icon size is larger, such as 60, that size is used
                    // instead.
                    maxSize = Math.max(
                        (1.0f * (height - textSize - marginText) / defaultIconTextSize).toInt().toDouble(),
                        appState.invariantDeviceProfile.iconSize.toDouble()
                    ).toInt()
                    minSize = 35

                    updateIcon(startSize)
                    compatSeekBar?.let { compatield ->
                        compatSeekBar?.progress = ((startSize - minSize) / (maxSize - minSize) * 100).toInt()
                    }

                    compatSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // This uses integer arithmetic, so sizes land on whole dp. For
                            // example, progress 52 on 35..60 gives 35 + 25 × 52 / 100 = 35 + 13 =
                            // 48.
                            val newIconSize = (minSize + (maxSize - minSize) * progress / 100)
                            val editor: SharedPreferences.Editor =
                                getSharedPreferences("widget", Context.MODE_PRIVATE).edit()
                            // The size is saved on every progress step and later read back through
                            // getIconSize by applySetting.
                            editor.putFloat("ICON_SIZE", newIconSize.toFloat())
                            editor.apply()

                            updateIcon(newIconSize.toFloat()) }

                        override fun onStartTrackingTouch(seekBar: SeekBar) {}

                        override fun onStopTrackingTouch(seekBar: SeekBar) {} })
                    return false
                }
            })

        val inv = appState.invariantDeviceProfile
        val gridLayout = getGridLayout(
            appState.invariantDeviceProfile.numRows,
            this
        )
        // The 7-row option is shown only if the device profile allows more than 6 rows or 7 is
        // already the saved layout.
        if (inv.maxGridSize > 6 || gridLayout == 7) {
            findViewById<View>(R.id.divider_7_4).visibility = View.VISIBLE
            findViewById<View>(R.id.grid_7_4).visibility = View.VISIBLE
        }
        updateGrid(getGridLayout(appState.invariantDeviceProfile.numRows, this))


        findViewById<View>(R.id.action_done).setOnClickListener { v -> applySetting() }
        findViewById<View>(R.id.action_done).visibility = View.VISIBLE

        // Posting defers ad loading until after the current layout work on the main thread.
        window.decorView.post { loadAds() }
    }

    override fun onRestoreInstanceState(state: Bundle) {
        // Exceptions thrown while restoring saved state are discarded; the controls are set from
        // stored preferences in onCreate instead.
        try {
            super.onRestoreInstanceState(state)
        } catch (ignored: Throwable) {
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (ignored: Throwable) {
        }
    }

    fun loadAds() {
        val layout = findViewById<ViewGroup>(R.id.desktop_setting_ads)
        AdManager.showAdWithFallback(
            this,
            layout,
            findViewById<View>(R.id.desktop_setting_ads_container) as ViewGroup,
            "ca-app-pub-0000000000000000/0000000000",
            true
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A tap on a switch or on its row goes to the same switch's onClick, so either one
            // toggles the option.
            R.id.switchCompat, R.id.turn_on -> switchCompat!!.onClick(v)
            R.id.switchDarkmode, R.id.dark_mode -> darkSwitch!!.onClick(v)
            R.id.switchClock, R.id.animate_clock -> clockSwitch!!.onClick(v)
            R.id.switchCompatHideNavi, R.id.hide_navigation -> hideSwitch!!.onClick(v)
            R.id.grid_5_4 -> {
                // Each grid choice is saved before the previews are tinted, so applySetting sees
                // the new row count.
                saveGridLayout(5, this)
                updateGrid(5)
            }
            R.id.grid_6_4 -> {
                saveGridLayout(6, this)
                updateGrid(6)
            }
            R.id.grid_7_4 -> {
                saveGridLayout(7, this)
                updateGrid(7)
            }
        }
    }

    /**
     * This clears all three tints and then tints only the matching preview; any value other than
     * 5, 6 or 7 leaves all three untinted.
     */
    fun updateGrid(width: Int) {
        val image5 = findViewById<ImageView>(R.id.image_5_4)
        val image6 = findViewById<ImageView>(R.id.image_6_4)
        val image7 = findViewById<ImageView>(R.id.image_7_4)

        image5.clearColorFilter()
        image6.clearColorFilter()
        image7.clearColorFilter()

        when (width) {
            5 -> image5.setColorFilter(resources.getColor(R.color.color_blue_ios))
            6 -> image6.setColorFilter(resources.getColor(R.color.color_blue_ios))
            7 -> image7.setColorFilter(resources.getColor(R.color.color_blue_ios))
        }
    }

    override fun applySetting() {
        val appState = LauncherAppState.getInstance(this)
        val newSize: Float = getIconSize(appState.invariantDeviceProfile.iconSize, this)
        val newGridLayout: Int =
            getGridLayout(appState.invariantDeviceProfile.numRows, this)

        // A change in icon size or grid means the launcher state is torn down on an IO thread
        // before the reload event is posted. The event is posted only after destroy returns.
        if (startSize != newSize || startGridLayout != newGridLayout) {
            CoroutineScope(Dispatchers.IO).launch {
                LauncherAppState.destroy(this@DesktopSetting, true)
                EventDispatcher.getDefault().post("RELOAD_HOME_LAUNCHER")
            }
        } else if (startStyle != isIphone8Style(this)
            || isHide != ThemeHelper.getInstance(this).getBoolean("hideNavigationBar", false)
            || isClockAnimate != ThemeHelper.getInstance(this).getBoolean("showClockAnimate", true)
            || isDark != ThemeHelper.getInstance(this).isDarkMode()
        ) {
            EventDispatcher.getDefault().post("RELOAD_HOME_LAUNCHER")
        }
        // The base class's applySetting runs in every case, whether or not a reload was requested.
        super.applySetting()
    }

    /**
     * This resizes the preview icon to a square of the given dp size, converted to px.
     */
    fun updateIcon(size: Float) {
        val icon = findViewById<ImageView>(R.id.imageView)
        val iconParams = icon.layoutParams

        // The portrait profile's display metrics are used when present, so the preview matches the
        // px value the slider range was derived from.
        val metrics = if (LauncherAppState.getInstance(this)
                .invariantDeviceProfile.portraitProfile.dm
            == null
        ) resources.displayMetrics else LauncherAppState.getInstance(this)
            .invariantDeviceProfile.portraitProfile.dm

        val iconSize = Utilities.ATLEAST_OREO_MR1
        val iconSizeInPx = Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size, metrics
            )
        )
        iconParams.height = iconSizeInPx
        iconParams.width = iconSizeInPx
        icon.layoutParams = iconParams
    }
}
