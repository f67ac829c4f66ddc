/*
 * Runs the launcher's main settings screen. At startup it reads the premium flag, app-lock state
 * and cached remote values from preferences, lays out views that depend on premium, and connects
 * to billing. One onClick handler, chosen by view id, opens sub-settings screens, companion-app
 * store pages and the rate dialog's stars and buttons. Billing callbacks switch the premium state
 * through setShowAdsAbility, which redraws the premium views and starts ad loading when ads become
 * allowed. A remote-config fetch refreshes stored flags and can offer an update dialog.
 * Screen-position checks place the sponsored banner, and while ads are enabled the back key goes
 * through an exit dialog.
 */
package com.welrovan.ioslauncher.activity

import app.ads.AdEventListener
import app.ads.AdManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.billing.BillingDataSource
import app.billing.PurchaseCallback
import com.android.launcher3.LauncherAppState
import com.android.launcher3.model.LoaderTask
import com.pritelix.bouncy.BouncyNestedScrollView
import com.google.android.gms.internal.play_billing.DebugLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.welrovan.ioslauncher.view.SponsoredView
import com.welrovan.ioslauncher.view.SwitchIOS
import com.launcheriphone.ioslauncher.R
import app.icons.IconUtils
import app.icons.StoragePermissions
import dialog.AppDialog
import helper.DefaultLauncherUtils
import ads.appopen.InterstitialAdManager
import launch.AppLauncher
import lock.LockedAppStore
import migration.MigrationState
import prefs.PreferenceUtils
import store.StoreLink
import utils.Utils
import java.util.ArrayList
import java.util.HashSet

/**
 * Acts as the View.OnClickListener for its own rows and for the views inside the rate dialog, so
 * each click target is handled in onClick by its id.
 */
class MainSettingActivity : BaseActivity(),View.OnClickListener {
    /**
     * Starts from the value stored in preferences in onCreate and is replaced by the remote value
     * once the config fetch completes.
     */
    var showAds2Times = false
    /**
     * Lets initAds run only once per activity instance, even though onCreate and
     * setShowAdsAbility(true) can both lead to it.
     */
    private var loadedAds = false
    /**
     * Built the first time showUpdateDialog needs it, then reused, so later calls keep the first
     * package id and message.
     */
    private var updateDialog: AlertDialog? = null
    private var updateBuilder: AlertDialog.Builder? = null
    /**
     * Shared billing instance taken in initBilling; goToPremiumActivity and onDestroy read it
     * after that.
     */
    private var mBillingDataSource: BillingDataSource? = null
    /**
     * Together with passCode, feeds isLockAppAlreadyUsed, which lets a non-premium user reach app
     * lock once it is in use.
     */
    private var listLockedApps : HashSet<String> = HashSet()
    private var passCode: String? = null
    private var mSwitchOnOff: SwitchIOS? = null
    /**
     * Screen position of the scroll view's bottom edge. It is measured on the first scroll that
     * qualifies and cached from then on.
     */
    private var listViewLocation: IntArray? = null
    /**
     * Tracks whether the sponsored view is shown, so the scroll listener animates it only when the
     * state actually changes.
     */
    private var showSponsored = true
    /**
     * Set inside initAds; onDestroy clears the static AdManager.instance only when this activity
     * obtained one.
     */
    private var adsUtils: AdManager? = null
    private var exitDialog: Dialog? = null
    private var rateDialog: AppDialog? = null
    /**
     * Stays 0 until a star is tapped; the rate button treats any value of 0 or less as no choice.
     */
    private var userRating = 0
    var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    private var isShowRateDialog = true
    /**
     * When this is false and the app is already the default home, the default-setting row shows a
     * toast instead of starting the setup flow.
     */
    var allowChangeLauncher = true
    /**
     * Billing callbacks. An acknowledged purchase or an item that is already owned makes the user
     * premium, and expiry brings ads back. The listener is added in initBilling and removed in
     * onDestroy.
     */
    private val listener = object : PurchaseCallback {
        override fun acknowledgedPurchase(productId: String) {
            Log.e("BillingDataSource","MainActivivty acknowledgedPurchase productId:$productId showads :false")
            setShowAdsAbility(false)
        }

        override fun expired() {
            setShowAdsAbility(true)
        }

        override fun itemAlreadyOwner() {
            setShowAdsAbility(false)
        }
    }
    /**
     * The inverse of the "show_ads_in_app" preference, which defaults to true, so a user with
     * nothing stored counts as non-premium.
     */
    private var isPremium : Boolean = false

    /**
     * Remote-config keys. The change-launcher and show-ads-twice keys also serve as preference
     * keys, which hold the last values between launches.
     */
    companion object{
        const val KEY_FIREBASE_POPUP_ADS_FREQ = "launcher_popup_freq"
        const val KEY_FIREBASE_SHOW_ADS_2_TIMES = "show_ads_2_times"
        const val KEY_FIREBASE_SHOW_PREMIUM_DIALOG_FREQ = "launcher_premium_freq"
        const val KEY_FIREBASE_KOREA_LINK = "launcher2_id"
        const val KEY_FIREBASE_CHANGE_LAUNCHER = "allow_change_launcher"
        const val KEY_FIREBASE_KOREA_VERSION = "launcher2_version"
        const val KEY_FIREBASE_KOREA_MESSAGE = "launcher2_update_message"
    }

    /**
     * Opens the premium screen only after billing has loaded details for at least one product.
     * Otherwise it shows a toast, but only when isShowToast is true. onCreate passes false, so a
     * failure there stays silent.
     */
    fun goToPremiumActivity(isShowToast: Boolean) {
        mBillingDataSource?.let {
            // The details map is read with !!, so it must be non-null whenever the data source
            // exists.
            val productDetailsMap = mBillingDataSource!!.productDetailsById!!
            if (productDetailsMap.isNotEmpty()) {
                val intent = Intent(this@MainSettingActivity, ActivityGoPremium::class.java)
                startActivity(intent)
                return
            }
        }
        if (isShowToast) {
            // Relies on initBilling having set the data source. disconnectIfIdle runs before the
            // toast that asks the user to try again.
            mBillingDataSource!!.disconnectIfIdle()
            Toast.makeText(this, R.string.can_not_purchase_try_again, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registers the callback before queryPurchases, so results from that query can reach the
     * listener that updates premium state.
     */
    private fun initBilling() {
        mBillingDataSource = BillingDataSource.defaultConfig.getSharedInstance(this)
        mBillingDataSource!!.ownedItemCallbacks.add(listener)
        mBillingDataSource!!.disconnectIfIdle()
        mBillingDataSource?.queryPurchases()
    }

    /**
     * Night mode is forced off before super.onCreate, so the activity is created in light mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.log("MainSettingActivity device manufacture = " + Build.MANUFACTURER)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_app_bar)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar.elevation = 0f
        toolbar.setTitle(R.string.settings)
        mSwitchOnOff = findViewById(R.id.main_switch_sw_onoff)
        mSwitchOnOff?.setOnClickListener(this)
        // The switch shows whether this app is currently the default home app.
        val isEnable = Utils.isDefaultLauncher(this)
        mSwitchOnOff?.isChecked = isEnable

        // isPremium is read before initView, because initViewByPremiumState uses it to decide
        // which views are visible.
        isPremium = !getSharedPreferences(packageName, MODE_PRIVATE).getBoolean("show_ads_in_app",true)
        Utils.log("isPremium = $isPremium")

        // The lock state must be loaded before initView, because initApplockItemLayout calls
        // isLockAppAlreadyUsed during view setup.
        listLockedApps = LockedAppStore.loadLockedApps(this)
        passCode = PreferenceUtils.getAppPassCode(this)

        // Uses the values stored on the previous launch until checkNewVersionFromFirebase replaces
        // them.
        allowChangeLauncher = PreferenceUtils.getBoolean(this, KEY_FIREBASE_CHANGE_LAUNCHER)
        showAds2Times = PreferenceUtils.getBoolean(this, KEY_FIREBASE_SHOW_ADS_2_TIMES)
        initView()
        initScrollView()
        // Billing starts after the views exist, because its callbacks call initViewByPremiumState,
        // which looks up layout views.
        initBilling()


        // The ad SDK starts only for non-premium users; any exception is printed so the screen
        // still opens.
        try {
            if (!isPremium)
                initializeMobileAdsSdkIfNeeded()
        }catch (e : Exception) {
            e.printStackTrace()
        }

        val prefShowGuideTime = getSharedPreferences("widget", Context.MODE_PRIVATE)
        // The launch counter is read before it is incremented. Launches with counts 0, 2, 4 and so
        // on may show the notification prompt, which means every other launch.
        var showGuideTime = prefShowGuideTime.getInt("MainSetting", 0)
        // A non-premium user gets a silent attempt at the premium screen. A premium user who is
        // not the default home gets the switch turned off and the assistive service disabled. A
        // premium default-home user gets the notification prompt when needed.
        if (!isPremium) {
            goToPremiumActivity(false)
        } else if (!isEnable) {
            mSwitchOnOff?.isChecked = false
            DefaultLauncherUtils.setEnableAssistiveService(this,false)
        } else {
            mSwitchOnOff?.isChecked = true
            if (!Utils.isNotificationEnabled(this@MainSettingActivity)) {
                if (showGuideTime % 2 == 0)
                    NotificationsSetting.showDialog(this@MainSettingActivity)
            }
        }

        val prefEditor = getSharedPreferences("widget", Context.MODE_PRIVATE).edit()
        // Stores the incremented count; for example, a first launch reads 0, may prompt, and
        // stores 1.
        showGuideTime++
        prefEditor.putInt("MainSetting", showGuideTime)
        prefEditor.apply()

        try {
            // A failure while setting up remote config is only printed, so it never blocks
            // onCreate.
            checkNewVersionFromFirebase()
        } catch (e : Exception) {
            e.printStackTrace()
        }

        // The launcher state singleton is obtained on the main thread first; the database
        // migration then runs on a separate thread so onCreate is not blocked.
        if (MigrationState.getInstance(this).isMigrationNeeded()) {
            LauncherAppState.getInstance(this)
            Thread { LoaderTask.tryMigrateDB(applicationContext) }.start()
        }
    }

    /**
     * Connects three rows to onClick, applies premium-dependent visibility, and hides rows the
     * device cannot use.
     */
    private fun initView() {
        val layoutSetting = findViewById<View>(R.id.main_control_center)
        layoutSetting.setOnClickListener(this)

        val main_lock_screen = findViewById<View>(R.id.main_lock_screen)
        main_lock_screen.setOnClickListener(this)

        val main_record_refer = findViewById<View>(R.id.main_record_refer)
        main_record_refer.setOnClickListener(this)

        initViewByPremiumState()

        val os = Build.VERSION.SDK_INT
        // The animation row stays only on devices that are not high-RAM and run API 26 or later.
        // For example, a high-RAM phone on API 33 hides it, and so does a low-RAM phone on API 25.
        if(!(!IconUtils.isHighRamDevice(this) && os >= Build.VERSION_CODES.O)){
            findViewById<View>(R.id.main_animation_setting_container).visibility = View.GONE
            findViewById<View>(R.id.main_animation_setting_divider).visibility = View.GONE
        }
        // The effect row and its divider appear only on API 33 and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            findViewById<View>(R.id.main_effect_setting_container).visibility = View.GONE
            findViewById<View>(R.id.main_liquid_setting_divider).visibility = View.GONE
        }
    }

    /**
     * Initializes Firebase, applies default fetch settings, fetches with a 3600-second cache
     * expiry and activates on success. The completion handler reads values whether or not the
     * fetch succeeded, so a failed fetch falls back to previously activated or default values.
     */
    fun checkNewVersionFromFirebase() {
        FirebaseApp.initializeApp(this)

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .build()
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)

        var cacheExpiration: Long = 3600 // 1 hour in seconds

        // The inner continueWithTask hands back the fetch task itself, so the task's success
        // reflects the fetch result, not the activation. The completion listener is registered
        // with the activity, which scopes it to this activity.
        mFirebaseRemoteConfig!!.fetch(cacheExpiration).continueWithTask { fetchTask ->
            if (fetchTask.isSuccessful) mFirebaseRemoteConfig!!.activate().continueWithTask { fetchTask } else fetchTask
        }.addOnCompleteListener(this, object : OnCompleteListener<Void> {
            override fun onComplete(task: Task<Void>) {
                if (task.isSuccessful) {
                    Utils.log("checkNewVersionFromFirebase Fetch Succeeded thread = ${Thread.currentThread()}")
                    mFirebaseRemoteConfig!!.activate()
                }

                // A missing key reads as 0 from remote config, so an unset latest version can
                // never trigger the update dialog.
                val latestVersionCode = mFirebaseRemoteConfig!!.getLong(KEY_FIREBASE_KOREA_VERSION).toInt()
                val latestId = mFirebaseRemoteConfig!!.getString(KEY_FIREBASE_KOREA_LINK)
                val updateMessage = mFirebaseRemoteConfig!!.getString(KEY_FIREBASE_KOREA_MESSAGE)
                val showPopupFreq = mFirebaseRemoteConfig!!.getLong(KEY_FIREBASE_POPUP_ADS_FREQ).toInt()
                if (showPopupFreq > 0) {
                    AdManager.adsEnabled
                }

                val showPremiumPopupFreq = mFirebaseRemoteConfig!!.getLong(KEY_FIREBASE_SHOW_PREMIUM_DIALOG_FREQ).toInt()
                // Only a positive remote value overrides AdManager.adLimit; 0 or a negative value
                // leaves the current limit unchanged.
                if (showPremiumPopupFreq > 0) {
                    AdManager.adLimit = showPremiumPopupFreq
                }

                Utils.log("checkNewVersionFromFirebase show popupads freq = $showPopupFreq showPremiumPopupFreq = $showPremiumPopupFreq")
                // If this package cannot be found, the code falls back to -1, which the version
                // check below rejects.
                val currentVersionCode: Int = try {
                    packageManager.getPackageInfo(packageName, 0).versionCode
                } catch (ex: PackageManager.NameNotFoundException) {
                    ex.printStackTrace()
                    -1
                }
                Utils.log(" latest version = $latestVersionCode latestId = $latestId\n currentVersion = $currentVersionCode")

                // Saved to preferences, so the next onCreate starts with this remote value.
                allowChangeLauncher = mFirebaseRemoteConfig!!.getBoolean(KEY_FIREBASE_CHANGE_LAUNCHER)
                Utils.log("allow change launcher  = $allowChangeLauncher")
                PreferenceUtils.putBoolean(this@MainSettingActivity, KEY_FIREBASE_CHANGE_LAUNCHER, allowChangeLauncher)
                showAds2Times = mFirebaseRemoteConfig!!.getBoolean(KEY_FIREBASE_SHOW_ADS_2_TIMES)
                Utils.log("showAds2Times  = $showAds2Times")

                // The dialog appears only for a positive current version that is lower than the
                // remote one. For example, current 40 and latest 42 shows it; current -1 or latest
                // 0 does not.
                if (currentVersionCode < latestVersionCode  && currentVersionCode > 0)
                    runOnUiThread { showUpdateDialog(latestId, updateMessage) }
            }
        })

    }

    /**
     * Always returns false, so onBackPressed never stops early on this check.
     */
    private fun isShowGuideLayout() : Boolean {
        return false
    }

    /**
     * One handler serves every registered view; a view id with no branch here does nothing.
     */
    override fun onClick(v: View) {
        val id = v.id
        var intent: Intent
        when (id) {
            R.id.actionbar_premium, R.id.go_premium_layout -> {
                goToPremiumActivity(true)
            }

            R.id.set_default_setting_container -> {
                // When the app is already the default home and changing it is not allowed, only a
                // toast appears. In every other case the assistive service is enabled.
                if (Utils.isDefaultLauncher(this) && !allowChangeLauncher) {
                    val toast = Toast.makeText(this, getString(R.string.app_already_default_launcher), Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    DefaultLauncherUtils.setEnableAssistiveService(this,true)
                }
            }

            // Each companion-app row follows the same pattern. It launches the app when installed,
            // and otherwise StoreLink handles the package id.
            R.id.main_lock_screen -> {
                val packageName= "com.studiolauncher.notificationios"
                if (Utils.isAppInstalled(this, packageName)) {
                    val appLauncher = AppLauncher(13, this)
                    appLauncher.launch(packageName)
                } else {
                    StoreLink(this, null, packageName)
                }
            }

            // Same installed-or-store pattern as above, for a different package id.
            R.id.main_easytouch_refer -> {
                val packageName= "com.smart.tool.easytouch"
                if(Utils.isAppInstalled(this, packageName)){
                    val appLauncher = AppLauncher(13, this)
                    appLauncher.launch(packageName)
                } else {
                    StoreLink(this, null,packageName)
                }
            }

            // Same installed-or-store pattern as above, for a different package id.
            R.id.main_control_center -> {
                val packageName= "com.launcherstudio.controlcenter"
                if (Utils.isAppInstalled(this, packageName)) {
                    val appLauncher = AppLauncher(13, this)
                    appLauncher.launch(packageName)
                } else {
                    StoreLink(this, null, packageName)
                }
            }

            // Same installed-or-store pattern as above, for a different package id.
            R.id.main_record_refer -> {
                val packageName= "com.smarttool.screenrecorder"
                if(Utils.isAppInstalled(this, packageName)){
                    val appLauncher = AppLauncher(13, this)
                    appLauncher.launch(packageName)
                } else {
                    StoreLink(this, null,packageName)
                }
            }

            // setIntent replaces this activity's own intent with the new one, so getIntent()
            // returns it when adding the "showbackkey" extra and starting it. The new screen
            // starts first, then an interstitial is requested with empty callbacks, so nothing
            // waits on the ad.
            R.id.main_setting_desktop_container -> {
                setIntent(Intent(this, DesktopSetting::class.java))
                getIntent().putExtra("showbackkey", true)
                startActivity(getIntent())
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {
                    }
                }, false)
            }

            // Uses a local intent instead of setIntent and adds no "showbackkey" extra; the
            // interstitial request works the same way.
            R.id.main_animation_setting_container -> {
                intent = Intent(this, AnimationsSetting::class.java)
                startActivity(intent)
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {

                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {

                    }
                }, false)
            }

            // Same setIntent pattern as the desktop row, with the "showbackkey" extra.
            R.id.main_setting_hidden_app_container -> {
                setIntent(Intent(this, HiddenAppActivity::class.java))
                getIntent().putExtra("showbackkey", true)
                startActivity(getIntent())
                val nativeAd = InterstitialAdManager.getInstance()
                nativeAd.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {

                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {
                    }
                }, false)
            }

            // Replaces this activity's intent but adds no "showbackkey" extra before starting it.
            R.id.main_setting_weather_container -> {
                setIntent(Intent(this, WeatherSettingActivity::class.java))
                startActivity(getIntent())
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {
                    }
                }, false)
            }

            // Only reachable on API 33 and later, because initView hides the row on older
            // versions.
            R.id.main_effect_setting_container -> {
                intent = Intent(this, EffectSetting::class.java)
                startActivity(intent)
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {
                    }
                }, false)
            }

            // Local intent with no extra, then the usual interstitial request.
            R.id.main_widgets_setting_container -> {
                intent = Intent(this, WidgetSettingActivity::class.java)
                startActivity(intent)
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }
                    override fun onAdClosed() {
                    }
                    override fun onError() {
                    }
                }, false)
            }

            // Same setIntent pattern, with the "showbackkey" extra.
            R.id.set_wallpaper_setting_container -> {
                setIntent(Intent(this, WallPaperActivity::class.java))
                getIntent().putExtra("showbackkey", true)
                startActivity(getIntent())
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }
                    override fun onAdClosed() {
                    }
                    override fun onError() {
                    }
                }, false)
            }

            // Like the weather row, it replaces the intent without the extra.
            R.id.main_notification_setting_container -> {
                setIntent(Intent(this, NotificationsSetting::class.java))
                startActivity(getIntent())
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }
                    override fun onAdClosed() {
                    }
                    override fun onError() {
                    }
                }, false)
            }

            // Same setIntent pattern, with the "showbackkey" extra.
            R.id.main_library_setting_container -> {
                setIntent(Intent(this, LibrarySettingActivity::class.java))
                getIntent().putExtra("showbackkey", true)
                startActivity(getIntent())
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }
                    override fun onAdClosed() {
                    }
                    override fun onError() {
                    }
                }, false)
            }

            // Same setIntent pattern, with the "showbackkey" extra.
            R.id.main_edit_app_setting_container -> {
                setIntent(Intent(this, EditAppActivity::class.java))
                getIntent().putExtra("showbackkey", true)
                startActivity(getIntent())
                val adManager = InterstitialAdManager.getInstance()
                adManager.showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }
                    override fun onAdClosed() {
                    }
                    override fun onError() {
                    }
                }, false)
            }



            // The policy screen opens without an interstitial.
            R.id.main_other_policy_container -> {
                intent = Intent(this, PolicyActivity::class.java)
                startActivity(intent)
            }

            R.id.main_other_rate_container -> {
                rateApp()
            }

            R.id.main_other_moreapp_container -> {

                seeMoreApps()
            }

            // App lock opens when the user is premium or already has locked apps or a passcode.
            // Otherwise the user is sent to the premium screen, with a toast if billing is not
            // ready.
            R.id.app_lock_setting_container -> {
                if (isPremium || isLockAppAlreadyUsed()) {
                    intent = Intent(this, LockAppsActivity::class.java)
                    setIntent(intent)
                    getIntent().putExtra("showbackkey", true)
                    startActivity(getIntent())
                } else {
                    goToPremiumActivity(true)
                }
            }

            // Both the switch and its container only start the assistive-service flow. The
            // switch's checked state is set only in onCreate.
            R.id.main_switch_container, R.id.main_switch_sw_onoff -> DefaultLauncherUtils.setEnableAssistiveService(this,true)
            // Tapping star N lights stars 1 to N and clears the rest. Ratings 1 to 3 show Feedback
            // and hide Rate, and ratings 4 and 5 do the opposite. userRating records N.
            R.id.rate_star_1 -> {
                (v as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_2) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                (v.rootView.findViewById<View>(R.id.rate_star_3) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                (v.rootView.findViewById<View>(R.id.rate_star_4) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                (v.rootView.findViewById<View>(R.id.rate_star_5) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                v.rootView.findViewById<View>(R.id.btnFeedback).visibility = View.VISIBLE
                v.rootView.findViewById<View>(R.id.btnRate).visibility = View.GONE
                userRating = 1
            }
            R.id.rate_star_2 -> {
                (v as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_1) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_3) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                (v.rootView.findViewById<View>(R.id.rate_star_4) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                (v.rootView.findViewById<View>(R.id.rate_star_5) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                v.rootView.findViewById<View>(R.id.btnFeedback).visibility = View.VISIBLE
                v.rootView.findViewById<View>(R.id.btnRate).visibility = View.GONE
                userRating = 2
            }
            R.id.rate_star_3 -> {
                (v as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_2) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_1) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_4) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                (v.rootView.findViewById<View>(R.id.rate_star_5) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                v.rootView.findViewById<View>(R.id.btnFeedback).visibility = View.VISIBLE
                v.rootView.findViewById<View>(R.id.btnRate).visibility = View.GONE
                userRating = 3
            }
            R.id.rate_star_4 -> {
                (v as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_2) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_3) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_1) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_5) as AppCompatImageView).setImageResource(R.drawable.ic_star_off)
                v.rootView.findViewById<View>(R.id.btnFeedback).visibility = View.GONE
                v.rootView.findViewById<View>(R.id.btnRate).visibility = View.VISIBLE
                userRating = 4
            }

            R.id.rate_star_5 -> {
                (v as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_2) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_3) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_4) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                (v.rootView.findViewById<View>(R.id.rate_star_1) as AppCompatImageView).setImageResource(R.drawable.ic_star_on)
                v.rootView.findViewById<View>(R.id.btnFeedback).visibility = View.GONE
                v.rootView.findViewById<View>(R.id.btnRate).visibility = View.VISIBLE
                userRating = 5
            }
            // With no star chosen, the star row pulses from 110% scale, 600 ms per run with 5
            // repeats, and a toast asks for a star. Otherwise the dialog is dismissed, the store
            // page opens and the app is marked as rated.
            R.id.btnRate -> if (userRating <= 0) {
                val shake = ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                shake.duration = 600
                shake.repeatCount = 5
                val starLayout: View? = rateDialog!!.findViewById(R.id.stars_layout)
                starLayout?.startAnimation(shake)
                val toast = Toast.makeText(this, R.string.tap_a_star_to_rate, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                // Dismissing triggers the dialog's dismiss listener, which calls finish(), so this
                // screen also closes and the home screen is started.
                rateDialog!!.dismiss()
                rateApp()
                Utils.setRated(this)
            }

            // Feedback marks the app as rated and shows a toast; it does not open the store.
            R.id.btnFeedback -> {
                rateDialog!!.dismiss()
                Utils.setRated(this)
                val toast = Toast.makeText(this, R.string.feedback_content, Toast.LENGTH_SHORT)
                toast.show()
            }

            // Dismissal still runs the dismiss listener, so Later also closes this screen.
            R.id.btnLater -> rateDialog!!.dismiss()
        }
    }

    /**
     * Ads are destroyed first. The static AdManager.instance is cleared only when initAds set
     * adsUtils. The billing listener is removed so the shared data source stops calling this
     * activity.
     */
    override fun onDestroy() {
        AdManager.destroyAds(this)
        if(adsUtils != null)
            AdManager.instance = null

        mBillingDataSource?.let {
            mBillingDataSource!!.ownedItemCallbacks.remove(listener)
        }

        // Any dismiss listener is cleared before the dialog is dismissed, so closing it during
        // destroy runs no callback.
        if (exitDialog != null) exitDialog!!.setOnDismissListener(null)
        val isDialogIsShowing = exitDialog != null && exitDialog!!.isShowing
        if (isDialogIsShowing) {
            exitDialog!!.dismiss()
        }
        exitDialog = null
        super.onDestroy()
    }

    
    /**
     * Any Throwable from restoring state is swallowed, so a bad saved bundle cannot crash the
     * screen.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (unused: Throwable) {
        }
    }

    
    /**
     * Builds the dialog on the first call. It shows the dialog only when it is not already showing
     * and "isShow" in that preference file is still true, which is the default. "Don't show again"
     * writes false.
     */
    fun showUpdateDialog(packageName : String, updateMessage : String?) {
        if (updateDialog == null)
            initUpdateDialog(packageName,updateMessage)
        if (updateDialog != null) {
            if (!updateDialog!!.isShowing) {
                val showUpdateDialog = getSharedPreferences("MyPrefsFileAssistiveTouch", MODE_PRIVATE).getBoolean("isShow",true)
                if (showUpdateDialog) {
                    updateDialog!!.show()
                }
            }
        }
    }

    
    /**
     * Same swallowing behaviour for the persistable-state overload.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (unused: Throwable) {
        }
    }

    /**
     * Builds the exit dialog once and reuses it. It uses a transparent window background, a white
     * navigation bar and a native ad loaded into the dialog's own card. Releasing the back key
     * inside the dialog calls finishAffinity, which closes every activity in the task.
     */
    @Synchronized
    private fun initExitDialog() {
        if (exitDialog == null) {
            var v: View? = null
            val baseLayoutInflater = LayoutInflater.from(this)
            if (baseLayoutInflater != null) {
                v = baseLayoutInflater.inflate(R.layout.popup_quit_ads_layout, null)
            }
            exitDialog = AppDialog(this)
            exitDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if(exitDialog != null)
                exitDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            exitDialog?.window?.navigationBarColor =
                Color.WHITE
            exitDialog!!.setContentView(v!!)
            AdManager.showAd(this,v.findViewById<View>(R.id.cardview_main_native_ads_1) as ViewGroup, v.findViewById<View>(R.id.adView_container) as ViewGroup, "ca-app-pub-0000000000000000/0000000000",false)
            // A touch outside only dismisses the dialog; leaving the app goes through the back key
            // handler.
            exitDialog!!.setCanceledOnTouchOutside(true)
            exitDialog!!.setOnKeyListener{_, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                ) {
                    finishAffinity()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Builds a new dialog on every call; showRateDialog calls it only when none exists. Any
     * dismissal, whether Later, Rate, Feedback or an outside touch, runs finish(), which also
     * starts the home screen.
     */
    fun initRateDialog() {
        val baseLayoutInflater = LayoutInflater.from(this)
        @SuppressLint("InflateParams") val v = baseLayoutInflater.inflate(R.layout.popup_rate_layout, null)
        rateDialog = AppDialog(this)
        rateDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rateDialog!!.setContentView(v)
        rateDialog!!.setCanceledOnTouchOutside(true)
        rateDialog!!.setOnDismissListener {
            finish()
        }


        val btnRate = v.findViewById<Button>(R.id.btnRate)
        val conNegative = v.findViewById<View>(R.id.rate_star_1)
        val conNeutral = v.findViewById<View>(R.id.rate_star_2)
        val conPositive = v.findViewById<View>(R.id.rate_star_3)
        val conTwo = v.findViewById<View>(R.id.rate_star_4)
        val conThree = v.findViewById<View>(R.id.rate_star_5)
        // This activity handles clicks for the rate button, feedback, all five stars and Later in
        // onClick, so the ids there must match this layout.
        btnRate.setOnClickListener(this)
        v.findViewById<View>(R.id.btnFeedback).setOnClickListener(this)
        conNegative.setOnClickListener(this)
        conNeutral.setOnClickListener(this)
        conPositive.setOnClickListener(this)
        conTwo.setOnClickListener(this)
        conThree.setOnClickListener(this)
        v.findViewById<View>(R.id.btnLater).setOnClickListener(this )
    }




    /**
     * Premium hides both ad cards, both premium entries, the more-apps row and the sponsored view.
     * Non-premium shows the ads and the premium entries but leaves more-apps and the sponsored
     * view unchanged; the scroll logic handles the sponsored view.
     */
    private fun initViewByPremiumState() {
        initApplockItemLayout(isPremium)
        val premiumLayout = findViewById<View>(R.id.actionbar_premium)
        val goPremiumLayout = findViewById<View>(R.id.go_premium_layout)
        val moreApp = findViewById<View>(R.id.main_other_moreapp_container)
        val mainAds1 = findViewById<View>(R.id.cardview_main_native_ads_1)
        val mainAds2 =  findViewById<View>(R.id.cardview_main_native_ads_2)
        val sponsorView = findViewById<SponsoredView>(R.id.sponsored_inapp_view)
        if (isPremium) {
            mainAds1.visibility = View.GONE
            mainAds2.visibility = View.GONE
            goPremiumLayout.visibility = View.GONE
            premiumLayout.visibility = View.GONE
            moreApp.visibility = View.GONE
            sponsorView.visibility =View.GONE
        } else {
            mainAds1.visibility = View.VISIBLE
            mainAds2.visibility = View.VISIBLE
            goPremiumLayout.visibility = View.VISIBLE
            premiumLayout.visibility = View.VISIBLE
        }
    }

    /**
     * AdManager receives initAds as a task to run, rather than this method calling it directly.
     */
    private fun initializeMobileAdsSdkIfNeeded() {
        AdManager.postAdTask(this) { initAds() }
    }

    /**
     * Counts app lock as in use when at least one app is locked or any passcode is stored.
     */
    private fun isLockAppAlreadyUsed() : Boolean {
        return listLockedApps.isNotEmpty() || passCode != null
    }

    /**
     * Loads a native ad into the first card and its container.
     */
    private fun loadAds1() {
        val nativeLayout = findViewById<ViewGroup>(R.id.cardview_main_native_ads_1)
        AdManager.showAd(this, nativeLayout, findViewById<ViewGroup>(R.id.adView_container), "ca-app-pub-0000000000000000/0000000000",true)
    }

    /**
     * Loads the second card's ad; initAds calls it 1500 ms after the first.
     */
    fun loadAds2() {
        val nativeLayout = findViewById<ViewGroup>(R.id.cardview_main_native_ads_2)
        AdManager.showAd(this, nativeLayout,findViewById<ViewGroup>(R.id.adView_container_2), "ca-app-pub-0000000000000000/0000000000",true)
    }

    /**
     * Collects storage, coarse and fine location, contacts and calendar permissions that are not
     * yet granted. It asks for all of them in one request with code 1 and does nothing when all
     * are granted.
     */
    private fun requestPermission() {
        val listPermissionNeedRequest: MutableList<String> = ArrayList()

        val storagePermission: String = StoragePermissions.STORAGE_PERMISSION
        var currentPermission = ContextCompat.checkSelfPermission(this, storagePermission)
        if ( currentPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeedRequest.add(storagePermission)
        }

        currentPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        if ( currentPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeedRequest.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        currentPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        if ( currentPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeedRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        currentPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        if ( currentPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeedRequest.add(Manifest.permission.READ_CONTACTS)
        }

        currentPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
        if ( currentPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionNeedRequest.add(Manifest.permission.READ_CALENDAR)
        }

        if (listPermissionNeedRequest.size > 0) {
            requestPermissions(listPermissionNeedRequest.toTypedArray(), 1)
        }
    }

    /**
     * Turning ads on clears premium and starts ad loading, which the loadedAds flag keeps to one
     * load. Turning ads off only hides the ad views through initViewByPremiumState.
     */
    private fun setShowAdsAbility(canShow : Boolean) {
        isPremium = !canShow
        AdManager.setAdsEnabled(this, canShow)
        initViewByPremiumState()
        if (canShow)
            initializeMobileAdsSdkIfNeeded()
    }

    /**
     * On devices whose manufacturer matches the checked value, HomeActivity is started directly.
     * Elsewhere a HOME intent lets the system pick the home app. Any failure is ignored.
     */
    private fun startLauncher() {
        val intent: Intent
        val manufacture = Build.MANUFACTURER
        if (manufacture.equals("xiaomi", ignoreCase = true)) {
            intent = Intent(this, HomeActivity::class.java)
        } else {
            intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
        }
        try {
            startActivity(intent)
        } catch (unused: Throwable) {
        }
    }

    /**
     * Returns true while the exit dialog is on screen.
     */
    fun disableOpenAds(): Boolean {
        return exitDialog != null && exitDialog!!.isShowing
    }

    /**
     * Every finish also brings the home screen forward, including finishes from rate-dialog
     * dismissal and from onBackPressed.
     */
    override fun finish() {
        super.finish()
        startLauncher()
    }

    /**
     * Plain accessors and matching setters over the private fields; the scroll listener reads and
     * writes showSponsored through them.
     */
    fun getListLockedApps(): HashSet<String> {
        return listLockedApps
    }

    fun getListViewLocation(): IntArray? {
        return listViewLocation
    }

    fun getLoadedAds(): Boolean {
        return loadedAds
    }

    fun getMSwitchOnOff(): SwitchIOS? {
        return mSwitchOnOff
    }

    fun getPassCode(): String? {
        return passCode
    }

    fun getShowSponsored(): Boolean {
        return showSponsored
    }

    fun getUpdateBuilder(): AlertDialog.Builder? {
        return updateBuilder
    }

    fun getUpdateDialog(): AlertDialog? {
        return updateDialog
    }

    /**
     * The flag is set before posting, so calls that arrive before the post runs queue nothing
     * extra. The work is posted to the decor view, the second ad follows 1500 ms after the first,
     * and AdManager is obtained then.
     */
    fun initAds() {
        if (loadedAds) return
        loadedAds = true
        window.decorView.post {
            loadAds1()
            Handler(Looper.getMainLooper()).postDelayed({ loadAds2() }, 1500)
            adsUtils = AdManager.getInstance(this)
        }
    }

    /**
     * A locked item is drawn at 0.5 alpha with the premium badge and no arrow. If a child view is
     * missing, the exception is printed and the item is left as it is.
     */
    fun initApplockItemLayout(isPremium : Boolean) {
        try {
            val sponsorView = findViewById<View>(R.id.app_lock_setting_container)
            val iconAppLock =  sponsorView.findViewById<View>(R.id.app_lock_icon_container)
            val tvAppLock =  sponsorView.findViewById<View>(R.id.app_lock_tv)
            val premiumBadge =  sponsorView.findViewById<View>(R.id.premium_badge)
            val arrow =  sponsorView.findViewById<View>(R.id.arrow)

            if (isPremium || isLockAppAlreadyUsed()) {
                iconAppLock.alpha = 1f
                tvAppLock.alpha = 1f
                premiumBadge.visibility = View.GONE
                arrow.visibility = View.VISIBLE

            } else {
                iconAppLock.alpha = 0.5f
                tvAppLock.alpha = 0.5f
                premiumBadge.visibility = View.VISIBLE
                arrow.visibility = View.GONE

            }
        } catch (ex : Exception) {
            ex.printStackTrace()
        }
    }

    
    /**
     * Wires the sponsored view's premium click and sets its visibility once and then again on
     * every scroll.
     */
    fun initScrollView() {
        val sponsorView = findViewById<SponsoredView>(R.id.sponsored_inapp_view)
        sponsorView.onPremiumClick = Runnable { goToPremiumActivity(true) }
        val layoutBuy = findViewById<View>(R.id.sponsored_view)
        val mainAds1 = findViewById<View>(R.id.cardview_main_native_ads_1)
        val space = resources.getDimensionPixelSize(R.dimen._12sdp)
        sponsorView.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            
            // This runs once, before the first draw. The sponsored view is shown only when ads are
            // enabled and the bottom of ad card 1 plus the spacing sits above the top of
            // sponsored_view. For example, a card at 400 that is 300 tall with a spacing of 30
            // gives 730; with a top of 900, the view is shown. Returning true lets the frame draw.
            override fun onPreDraw(): Boolean {
                val mainAdsLocations = IntArray(2)
                mainAds1.getLocationOnScreen(mainAdsLocations)
                mainAdsLocations[1] = mainAdsLocations[1] + space + mainAds1.height
                val appLockLocations = IntArray(2)
                layoutBuy.getLocationOnScreen(appLockLocations)
                sponsorView.visibility = if (mainAdsLocations[1] < appLockLocations[1] && AdManager.adsEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setShowSponsored(sponsorView.visibility == View.VISIBLE)
                // Removing the listener here keeps the check to the first frame; scroll changes
                // are handled below.
                sponsorView.viewTreeObserver.removeOnPreDrawListener(this)

                return true
            }
        })

        val scrollView = findViewById<BouncyNestedScrollView>(R.id.nestedScrollView)
        scrollView.setBindSpringToParent(true)
        // The sponsored view stays visible while ad card 2, minus the spacing, is still below the
        // scroll view's bottom and the end of the area under card 1 is above it. For example, with
        // a bottom of 1800, card 2 at 2100 gives 2070 and passes, and 400+300+30+200 gives 930 and
        // passes, so the view shows. Once card 2 rises to 1700, it hides.
        scrollView.setOnScrollChangeListener(View.OnScrollChangeListener
        {_, _, _, _, _ ->
            val mainAds2 = findViewById<View>(R.id.cardview_main_native_ads_2)

            if (scrollView.height > 0 && AdManager.adsEnabled) {
                //MainAds2
                val mainAds2Locations = IntArray(2)
                mainAds2.getLocationOnScreen(mainAds2Locations)
                mainAds2Locations[1] = mainAds2Locations[1] - space
                val appLockLocations = IntArray(2)
                mainAds1.getLocationOnScreen(appLockLocations)
                appLockLocations[1] = appLockLocations[1] + mainAds1.height + space + layoutBuy.height
                //scrollViewBottom
                if(listViewLocation == null){
                    listViewLocation = IntArray(2)
                    scrollView.getLocationOnScreen(listViewLocation!!)
                    listViewLocation!![1] = listViewLocation!![1] + scrollView.height
                }

                // Changes visibility only when it differs from showSponsored, so each scroll event
                // starts an animation at most once.
                if (!(mainAds2Locations[1] > listViewLocation!![1] && appLockLocations[1] < listViewLocation!![1])) {
                    if (getShowSponsored()){
                        setShowSponsored(false)
                        sponsorView.animateVisibility(false)
                    }
                } else if (mainAds2Locations[1] > listViewLocation!![1] && !getShowSponsored() && appLockLocations[1] < listViewLocation!![1]) {
                    setShowSponsored(true)
                    sponsorView.animateVisibility(true)
                }
            }

        })
    }

    /**
     * Builds the update dialog with a title and message, using the default text when the message
     * is null or empty. Update, "don't show again" and Later all dismiss it.
     */
    fun initUpdateDialog(packageName: String, updateMessage: String?) {
        updateBuilder = AlertDialog.Builder(this)
        updateBuilder!!.setTitle(getString(R.string.new_version))
        updateBuilder!!.setMessage(if (updateMessage.isNullOrEmpty()) getString(R.string.alert_update_app) else updateMessage)

        // Opens the store entry for the package id that was passed in, which came from remote
        // config.
        updateBuilder!!.setPositiveButton(getString(R.string.update_app)) { dialog, _ ->
            seeApps(packageName)
            dialog.dismiss()
        }

        // Writes the same preference that showUpdateDialog checks, so the dialog never shows
        // again.
        updateBuilder!!.setNegativeButton(getString(R.string.dont_show_again)){ dialog, _ ->
            val pref = getSharedPreferences("MyPrefsFileAssistiveTouch", MODE_PRIVATE)
            val prefEdit = pref.edit()
            prefEdit.putBoolean("isShow",false)
            prefEdit.apply()
            dialog.dismiss()
        }

        updateBuilder!!.setNeutralButton(getString(R.string.later)) { dialog, _ ->
            dialog.dismiss()
        }
        updateDialog = updateBuilder!!.create()
    }

    
    /**
     * With ads enabled, the first back press shows the exit dialog and returns. A press while that
     * dialog is showing is handled by the dialog's key listener. With ads disabled, the normal
     * back behaviour runs.
     */
    override fun onBackPressed() {
        if (isShowGuideLayout()) {
            return
        }
        if (AdManager.adsEnabled) {
            if (exitDialog != null && exitDialog!!.isShowing || !AdManager.adsEnabled) {
                finish()
            } else {
                if (exitDialog == null) {
                    initExitDialog()
                }
                if (exitDialog != null) {
                    exitDialog!!.show()
                }
                return
            }
        }
        super.onBackPressed()
    }


    
    /**
     * Handles rate, share and privacy, and reports every item as handled.
     */
    fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.nav_rate -> rateApp()
            R.id.nav_share -> {
                shareApp()
            }
            R.id.nav_privacy -> startActivity(Intent(this, PolicyActivity::class.java))
        }

        return true
    }


    
    /**
     * Handles the same three ids, then still passes every item to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_rate -> rateApp()
            R.id.nav_share -> {
                shareApp()
            }
            R.id.nav_privacy -> startActivity(Intent(this, PolicyActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens this app's store page as a web URL. If starting it throws, the same URL is tried once
     * more, and a second failure is ignored.
     */
    fun rateApp() {
        val uri = Uri.parse("market://details?id=$packageName")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        val i = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName"))
        try {
            startActivity(i)
        } catch (unused: Throwable) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            } catch (unused2: Throwable) {
            }
        }
    }


    /**
     * Tries the market scheme first and falls back to the web page only on
     * ActivityNotFoundException. NO_HISTORY keeps the store activity out of the back stack.
     */
    fun seeApps(packageName : String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * Opens the developer's store listing; if no app can handle the link, nothing happens.
     */
    fun seeMoreApps() {
        val uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
        }
    }


    fun setListLockedApps(listLockedApps: HashSet<String>) {
        this.listLockedApps = listLockedApps
    }

    fun setListViewLocation(listViewLocation: IntArray?) {
        this.listViewLocation = listViewLocation
    }

    fun setLoadedAds(loadedAds: Boolean) {
        this.loadedAds = loadedAds
    }

    fun setMSwitchOnOff(mSwitchOnOff: SwitchIOS?) {
        this.mSwitchOnOff = mSwitchOnOff
    }

    fun setPassCode(passCode: String?) {
        this.passCode = passCode
    }

    fun setShowSponsored(showSponsored: Boolean) {
        this.showSponsored = showSponsored
    }

    fun setUpdateBuilder(updateBuilder: AlertDialog.Builder?) {
        this.updateBuilder = updateBuilder
    }

    fun setUpdateDialog(updateDialog: AlertDialog?) {
        this.updateDialog = updateDialog
    }

    /**
     * Shares this app's store link as plain text through a system chooser, with a fixed subject.
     */
    fun shareApp() {
        val appLink = "http://play.google.com/store/apps/details?id=$packageName"
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Control center")
        sendIntent.putExtra(Intent.EXTRA_TEXT, appLink)
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
    }

    /**
     * Builds the dialog when it is missing and shows it when it is not already showing. The show
     * listener is reattached on each call.
     */
    fun showRateDialog() {
        if (rateDialog == null) {
            initRateDialog()
        }
        if (rateDialog != null) {
            if (!rateDialog!!.isShowing) {
                rateDialog!!.setOnShowListener {
                    val dialogWindow = rateDialog?.window
                    if (dialogWindow != null) {
                        // With repeatCount 1, the pulse runs twice, 600 ms each.
                        val shake = ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        shake.duration = 600
                        shake.repeatCount = 1
                        rateDialog?.findViewById<View>(R.id.stars_layout)?.startAnimation(shake)
                        // Let the dialog draw behind the system bars
                        WindowCompat.setDecorFitsSystemWindows(rateDialog!!.window!!, false)
                        // After drawing behind the system bars, the window dims its background to
                        // 0.6. On API 29 and later, the navigation-bar contrast scrim is turned
                        // off.
                        dialogWindow.setDimAmount(0.6f)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            dialogWindow.isNavigationBarContrastEnforced = false
                        }
                        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen
                        // decorations; the navigation bar is then set to dark icons for a light
                        // background.
                        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                        WindowInsetsControllerCompat(rateDialog!!.window!!, rateDialog!!.window!!.decorView).isAppearanceLightNavigationBars = true
                    }
                }
                rateDialog!!.show()
            }
        }
    }

}
