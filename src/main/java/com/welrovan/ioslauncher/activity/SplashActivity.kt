/*
 * Shows an animated splash screen, gathers ad consent when ads are enabled, and waits for an
 * interstitial ad before leaving for the next screen. When ads are on, the consent callback starts
 * the SDK setup and the splash task, and the ad load callbacks set isAdsLoadFailed. The splash
 * task polls on the IO dispatcher, advancing the progress bar in 100 ms steps, until the ad is
 * ready, the load fails or the timeout passes. It then shows the ad or navigates. Navigation goes
 * to the language screen or to main settings, guarded by isGotoMain and resumed in onResume after
 * a pause.
 */
package com.welrovan.ioslauncher.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.android.launcher3.Utilities
import com.google.android.gms.internal.play_billing.DebugLog
import com.welrovan.ioslauncher.MyApplication
import com.launcheriphone.ioslauncher.R
import app.ads.AdEventListener
import app.ads.AdManager
import app.ads.LoadResultCallback
import app.ads.InterstitialAdManager as NativeAdManager
import ads.appopen.ConsentManager
import ads.appopen.InterstitialAdManager
import app.billing.BillingDataSource
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import prefs.PreferenceUtils as CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : SplashBaseActivity() {
    private lateinit var googleMobileAdsConsentManager: ConsentManager

    companion object {
        const val GOTO_HIDDEN_APP_EXTRA = "hidden_app_setting"
        const val GOTO_HOME_SETTING_EXTRA = "home_screen_setting"
        const val GOTO_WALL_PAPER_EXTRA = "wallpaper"
        const val GOTO_LIBRARY_EXTRA = "library_setting"
        const val GOTO_DAILY_WEATHER_EXTRA = "daily_weather_extra"

        const val GOTO_CHANGE_NAME_ICON_EXTRA = "change_name_icon"
        const val CHANGE_NAME_ICON_COMPONENT_EXTRA = "change_name_icon_package_name"
    }

    var appIcon: ImageView? = null
    var appTitleContainer: View? = null
    var isAdsLoadFailed: Boolean = false
    /**
     * Set by both navigation methods once they start the next screen, so later calls from ad
     * callbacks or onResume do nothing.
     */
    var isGotoMain: Boolean = false
    private var isAdsShowed = false
    var isPause: Boolean = false

    /**
     * Elapsed milliseconds counted by the polling loop, written from the IO dispatcher and pushed
     * to the progress bar on the main thread.
     */
    internal var loadingTime = 0
    internal var linearProgressBar: ProgressBar? = null

    var spin_kit: View? = null
    /**
     * Overwritten in onCreate: 20000 ms with ads enabled, 1000 ms without. It also sets the
     * progress bar's max and the delay of the native ad preload, which fires at half this value.
     */
    var SPLASH_DURATION_TIME_OUT = 20000
    private val gatherConsentFinished = AtomicBoolean(false)

    /**
     * Replaced in onCreate by the remote config flag; when true, navigation opens the language
     * screen instead of main settings.
     */
    var IS_FIRST_TIME: Boolean = true
    /**
     * Becomes true only after the polling loop ends, so onResume resumes navigation only once the
     * splash wait is over.
     */
    private var isLoadedSplashTask: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_splash)

        appIcon = findViewById<View>(R.id.img_top_flash) as ImageView
        appTitleContainer = findViewById(R.id.lbl_security)
        linearProgressBar = findViewById(R.id.linear_progress_bar)
        spin_kit = findViewById(R.id.spin_kit)

        // Register the onPreDraw listener
        appIcon?.viewTreeObserver?.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            // Fires before the first frame is drawn and then removes itself, so the entrance
            // animation starts once rather than on every draw pass.
            override fun onPreDraw(): Boolean {
                startAnimation()
                appIcon?.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })

        AdManager.getInstance(this)
        val isShowAds2TimesFromRemote =
            CoroutineUtils.getRemoteConfigBoolean(this, "show_ads_2_times")
        DebugLog.log("isShowAds2TimesFromRemote = $isShowAds2TimesFromRemote AdsUtils.isShowAds = " + AdManager.adsEnabled)
        this@SplashActivity.IS_FIRST_TIME = isShowAds2TimesFromRemote

        // With ads on, the consent callback starts runSplashTask; if requestConsent throws, the
        // splash task starts directly so the screen still advances.
        if (AdManager.adsEnabled) {
            SPLASH_DURATION_TIME_OUT = 20000
            try {
                requestConsent()
            } catch (e: Exception) {
                e.printStackTrace()
                runSplashTask()
            }
        } else {
            SPLASH_DURATION_TIME_OUT = 1000
            runSplashTask()
        }

        MyApplication.getInstance()?.setShowAds(AdManager.adsEnabled)

        // Set after the timeout is chosen so the bar's scale matches loadingTime. For example,
        // with ads off, max is 1000 and the bar is full after ten steps.
        linearProgressBar?.max = SPLASH_DURATION_TIME_OUT
        linearProgressBar?.progress = 0
        // A 180 degree rotation makes the bar fill from the right in right-to-left layouts.
        if (Utilities.isRtl(resources)) {
            linearProgressBar?.rotation = 180F
        } else {
            linearProgressBar?.rotation = 0F
        }
    }

    private fun runSplashTask() {
        lifecycleScope.launch(Dispatchers.Main) {
            linearProgressBar?.visibility = View.VISIBLE
            spin_kit?.visibility = View.GONE
        }

        // Exit examples: with an ad ready, the loop ends once loadingTime reaches 1000, after
        // about ten steps; after a load failure, it ends at the next check; otherwise it runs
        // until the timeout.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Advance the progress bar until the ad is ready, failed or the timeout is reached
                while (true) {
                    // A ready ad alone does not end the wait, because at least 1000 ms must pass
                    // first.
                    if (InterstitialAdManager.getInstance().interstitialAd != null) {
                        if (loadingTime >= 1000) {
                            break
                        }

                    }

                    if (isAdsLoadFailed) {
                        break
                    }

                    if (loadingTime >= SPLASH_DURATION_TIME_OUT) {
                        break
                    }
                    delay(100)
                    loadingTime = loadingTime + 100
                    withContext(Dispatchers.Main) {
                        linearProgressBar?.setProgress(loadingTime)
                    }
                }
                BillingDataSource.defaultConfig.getSharedInstance(this@SplashActivity)
            }

            loadingTime = 0
            isLoadedSplashTask = true
            // isAdsShowed keeps a second run of this task from showing the ad again. With no ready
            // ad, navigation runs on the main thread.
            if (InterstitialAdManager.getInstance().interstitialAd != null && !isAdsShowed) {
                showInterstitialAs()
            } else {
                withContext(Dispatchers.Main) {
                    startActivitySafely()
                }
            }


        }
    }

    private fun startAnimation() {
        val density = resources.displayMetrics.density
        // A 45 dp slide offset converted to pixels for the title's entrance. For example, density
        // 2.0 gives 90 px.
        val i1 = (45.0f * density).toInt()

        appIcon?.alpha = 0F
        appTitleContainer?.alpha = 0F
        appTitleContainer?.translationY = 50.0f

        val appIconAnimation1 = ObjectAnimator.ofPropertyValuesHolder(
            appIcon,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        )
        appIconAnimation1.interpolator = LinearInterpolator()
        appIconAnimation1.startDelay = 100.toLong()
        // The icon fades in linearly from 100 ms to 800 ms after start. The title set below runs
        // from 200 ms to 900 ms.
        val appIconAnimation = appIconAnimation1.setDuration(700.toLong())

        val interpolator = DecelerateInterpolator()

        val alpha = ObjectAnimator.ofPropertyValuesHolder(
            appTitleContainer,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        )
        val translationY = ObjectAnimator.ofPropertyValuesHolder(
            appTitleContainer,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, i1.toFloat(), 0.0f)
        )
        val alphaTransitionTranslation =
            arrayOf<Animator>(alpha, translationY)

        val animatorSet1 = AnimatorSet()
        animatorSet1.setInterpolator(interpolator)
        animatorSet1.playTogether(*alphaTransitionTranslation)
        animatorSet1.startDelay = 200L
        val appTitleAnimator = animatorSet1.setDuration(700L)

        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, i1.toFloat(), 0.0f)

        val animatorSet = AnimatorSet()
        // Both animators start together, and each keeps its own start delay, so the title trails
        // the icon by 100 ms.
        animatorSet.playTogether(appIconAnimation, appTitleAnimator)
        animatorSet.start()
    }

    private fun initPopupAds() {
        InterstitialAdManager.getInstance()
            .initialize(this)

        InterstitialAdManager.getInstance()
            .registerCallback(object : LoadResultCallback {
                // The failure flag ends the polling loop early. Native ads are still preloaded
                // either way.
                override fun onFails() {
                    isAdsLoadFailed = true
                    loadNativeAds()
                }

                override fun onSuccess() {
                    // A success that arrives while paused is ignored, and native ads are not
                    // preloaded.
                    if (isPause) return
                    isAdsLoadFailed = false
                    loadNativeAds()
                }

            })

        // A fallback preload that runs after half the timeout (10000 ms with ads on) whether or
        // not a load callback arrived.
        mLoadAdsHandler.postDelayed(
            { loadNativeAds() }, (SPLASH_DURATION_TIME_OUT / 2).toLong()
        )
    }

    /**
     * Runs on the main looper; its pending callbacks are cleared in onDestroy so the delayed
     * preload cannot run after destruction.
     */
    private val mLoadAdsHandler = Handler(Looper.getMainLooper())

    private fun initializeMobileAdsSdk() {
        AdManager.postAdTask(this) { initPopupAds() }
    }

    private fun requestConsent() {
        googleMobileAdsConsentManager = ConsentManager.getInstance(applicationContext)
        googleMobileAdsConsentManager
            .requestConsent(this) { formError ->
                gatherConsentFinished.set(true)
                DebugLog.log(
                    "consent result error = " + formError?.message + " canRequest Ads = " +
                            googleMobileAdsConsentManager.consentInformation.canRequestAds()
                )
                googleMobileAdsConsentManager.consentInformation.canRequestAds()
                initializeMobileAdsSdk()
                runSplashTask()
            }
    }

    fun goToMainSetting() {
        DebugLog.log("isGotoMain :" + isGotoMain + " isPause:" + isPause + " isFinishing:" + isFinishing() + " isDestroy: " + isDestroyed())
        if (!isGotoMain) {
            if (!isFinishing()) {
                val intent = Intent(this, MainSettingActivity::class.java)
                // These flags clear the task, so pressing back from main settings does not return
                // to the splash.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finish()
                isGotoMain = true
            }
        }

    }

    fun loadNativeAds() {
        NativeAdManager.getInstance()
            .preload(this)
    }

    override fun onDestroy() {
        AdManager.destroyAds(this)
        super.onDestroy()
        mLoadAdsHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        DebugLog.log("isPause = " + isPause)
        // Acts only when returning from a real pause. If the splash task finished while paused,
        // for example while the ad was on screen, navigation continues here.
        if (isPause) {
            isPause = false
            if (isLoadedSplashTask) {
                if (!isGotoMain) {
                    startActivitySafely()
                }
            }
        }
    }

    fun showInterstitialAs() {
        InterstitialAdManager.getInstance()
            .showInterstitialAd(this, object : AdEventListener {
                // Closing the ad and failing to show it both lead to navigation, unless the
                // activity is already finishing.
                override fun onAdClosed() {
                    if (!isFinishing()) {
                        startActivitySafely()
                    }
                }

                override fun onAdShow() {
                    // Records that the ad appeared so the splash task will not show it a second
                    // time.
                    isAdsShowed = true
                    showLoadingView()
                }

                override fun onError() {
                    if (!isFinishing()) {
                        startActivitySafely()
                    }
                }

            }, true)
    }

    fun startActivitySafely() {
        DebugLog.log("IS_FIRST_TIME = $IS_FIRST_TIME")
        // IS_FIRST_TIME picks the destination; both targets check isGotoMain, so repeated calls do
        // nothing.
        if (IS_FIRST_TIME) {
            startLanguageActivity()
        } else {
            goToMainSetting()
        }

    }

    fun startLanguageActivity() {
        DebugLog.log("isGotoMain :" + isGotoMain + " isPause:" + isPause + " isFinishing:" + isFinishing() + " isDestroy: " + isDestroyed())
        if (!isGotoMain) {
            if (!isFinishing()) {
                val intent =
                    Intent(this, SplashLanguageActivity::class.java)
                runAlphaAnim(intent)
                // Set after handing the intent to runAlphaAnim, so later callbacks cannot open a
                // second screen.
                isGotoMain = true
            }
        }
    }
}
