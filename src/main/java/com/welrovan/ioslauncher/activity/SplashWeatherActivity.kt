/*
 * Shows a splash screen that fades in the icon and title, optionally waits for an interstitial ad,
 * then opens the wallpaper or daily weather screen. onCreate picks a timeout (20000 ms with ads,
 * 1500 ms without) and either starts runSplashTask directly or first runs the consent flow, which
 * also registers the interstitial load callback. runSplashTask polls in 100 ms steps while
 * advancing the progress bar, then shows the ad or calls goToMainSetting. isGotoMain keeps the
 * next screen from opening twice, and isPause with isLoadedSplashTask lets onResume finish
 * navigation that was reached while paused.
 */
package com.welrovan.ioslauncher.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.animation.AnimatorSet
import app.ads.AdEventListener
import app.ads.AdManager
import app.ads.LoadResultCallback
import ads.appopen.ConsentManager
import ads.appopen.InterstitialAdManager
import androidx.lifecycle.lifecycleScope
import app.billing.BillingDataSource
import com.android.launcher3.Utilities
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import com.google.android.gms.internal.play_billing.DebugLog
import com.welrovan.ioslauncher.MyApplication
import com.launcheriphone.ioslauncher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SplashWeatherActivity : SplashBaseActivity() {
    var appIcon: ImageView? = null
    var appTitleContainer: View? = null
    /**
     * Set by the interstitial load callback, and ends the polling loop in runSplashTask early.
     */
    var isAdsLoadFailed: Boolean = false
    /**
     * Becomes true after the first goToMainSetting, so later calls from onResume or ad callbacks
     * do nothing.
     */
    var isGotoMain: Boolean = false
    /**
     * Set once the wait loop has ended, and onResume checks it to resume navigation.
     */
    private var isLoadedSplashTask = false
    var isPause: Boolean = false
    /**
     * When true, startActivitySafely opens WallPaperActivity instead of DailyWeatherActivity.
     */
    var isWallpaper: Boolean = false
    private var linearProgressBar: ProgressBar? = null
    /**
     * Milliseconds waited so far, counted in 100 ms ticks and also used as the progress value.
     */
    private var loadingTime: Int = 0
    var spin_kit: View? = null
    private var adsShowed = false

    /**
     * Replaced in onCreate before the progress bar max is set from it.
     */
    var SPLASH_DURATION_TIME_OUT = 14000

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.main_activity_splash)
        appIcon = findViewById<View?>(R.id.img_top_flash) as ImageView
        appTitleContainer = findViewById<View?>(R.id.lbl_security)
        if (appIcon != null) {
            // Starts the animation on the first frame, when the views have been measured, and then
            // removes itself so it runs only once.
            appIcon!!.getViewTreeObserver()?.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        startAnimation()
                        if (appIcon != null) {
                            val viewTreeObserver = appIcon!!.getViewTreeObserver()
                            viewTreeObserver?.removeOnPreDrawListener(this)
                        }
                        return true
                    }
                })
        }

        AdManager.getInstance(this)
        if (AdManager.adsEnabled) {
            SPLASH_DURATION_TIME_OUT = 20000
            // If the consent request throws, the splash task still runs so the screen does not
            // stay up forever.
            try {
                requestConsent()
            } catch (e: Exception) {
                e.printStackTrace()
                runSplashTask()
            }
        } else {
            SPLASH_DURATION_TIME_OUT = 1500
            runSplashTask()
        }
        val application = MyApplication.getInstance()
        if (application != null) {
            application.setShowAds(AdManager.adsEnabled)
        }
        this.linearProgressBar = findViewById<ProgressBar?>(R.id.linear_progress_bar)
        this.spin_kit = findViewById<View?>(R.id.spin_kit)
        // The max equals the timeout, so the bar is full exactly when the wait times out: 1500 ms
        // without ads means 15 ticks.
        this.linearProgressBar?.setMax(this.SPLASH_DURATION_TIME_OUT)
        this.linearProgressBar?.setProgress(0)
        // In right-to-left layouts the bar is turned 180 degrees so it fills from the right.
        this.linearProgressBar?.setRotation(if (Utilities.isRtl(resources)) 180.0f else 0.0f)
    }

    private fun initPopupAds() {
        InterstitialAdManager.getInstance().initialize(this)
        InterstitialAdManager.getInstance().registerCallback(object : LoadResultCallback {
            override fun onFails() {
                isAdsLoadFailed = true
            }

            override fun onSuccess() {
                // A load success that arrives while paused leaves the failure flag unchanged.
                if (isPause) {
                    return
                }
                isAdsLoadFailed = false
            }
        })
    }

    // Back is ignored while the splash screen is showing.
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        super.onResume()
        DebugLog.log("isPause = " + isPause)
        // Coming back from a pause after the wait has ended navigates now, and the isGotoMain
        // guard keeps this from opening a second screen.
        if (isPause) {
            isPause = false
            if (isLoadedSplashTask) {
                goToMainSetting()
            }
        }
    }

    fun showInterstitialAs() {
        InterstitialAdManager.getInstance().showInterstitialAd(
            this,
            object : AdEventListener {
                override fun onAdClosed() {
                    // Closing or failing the ad moves on only if the activity is not already
                    // finishing.
                    if (!isFinishing) {
                        goToMainSetting()
                    }
                }

                override fun onAdShow() {
                    // Marks the ad as shown, so runSplashTask will not show it again.
                    adsShowed = true
                    showLoadingView()
                }

                override fun onError() {
                    if (!isFinishing) {
                        goToMainSetting()
                    }
                }
            }, true)
    }

    open fun startActivitySafely() {
        val intent =
            if (this.isWallpaper) Intent(
                this as Context,
                WallPaperActivity::class.java
            ) else Intent(this as Context, DailyWeatherActivity::class.java)
        runAlphaAnim(intent)
    }

    private fun startAnimation() {
        val translateTop =
            (45.0f * resources.displayMetrics.density).toInt()
        appIcon?.setAlpha(0.0f)
        appTitleContainer?.setAlpha(0.0f)
        appTitleContainer?.setTranslationY(50.0f)

        val set = AnimatorSet()

        // The icon fades in over 700 ms after a 100 ms delay. The title fades and slides over 700
        // ms after 200 ms, so with both played together the whole animation ends at about 900 ms.
        val progressView = ObjectAnimator.ofPropertyValuesHolder(
            appIcon, PropertyValuesHolder.ofFloat(View.ALPHA, 
                0f, 1f
            )
        )
        progressView.setInterpolator(LinearInterpolator())
        progressView.setStartDelay(100)
        val icon = progressView.setDuration(700)

        val title = AnimatorSet().apply {
            setInterpolator(DecelerateInterpolator())
            playTogether(
                ObjectAnimator.ofPropertyValuesHolder(
                    appTitleContainer,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 
                        0f, 1f
                    )
                ),
                ObjectAnimator.ofPropertyValuesHolder( appTitleContainer,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translateTop.toFloat(), 0f)
                )
            )
            setStartDelay(200)
        }.setDuration(700)

        PropertyValuesHolder.ofFloat(View.ALPHA, 
            0f, 1f
        )
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translateTop.toFloat(), 0f)

        set.playTogether(
            icon,
            title
        )
        set.start()
    }

    private fun initializeMobileAdsSdkIfNeeded() {
        // initPopupAds is handed to AdManager.postAdTask rather than called directly.
        AdManager.postAdTask(this) { initPopupAds() }
    }

    private fun runSplashTask() {
        // Shows the linear bar and hides the spinner before waiting starts.
        lifecycleScope.launch(Dispatchers.Main) {
            linearProgressBar?.visibility = View.VISIBLE
            spin_kit?.visibility = View.GONE
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Wait until an ad is ready (after at least one second), loading failed or the timeout passed.
                while (true) {
                    // Keep waiting while the ad is not ready or less than one second has passed,
                    // as long as loading has not failed and the timeout is not reached. An ad
                    // ready at 300 ms still waits until 1000 ms. With no ad and no failure, the
                    // loop ends at 20000 ms after 200 ticks.
                    if ((InterstitialAdManager.getInstance().interstitialAd == null || loadingTime < 1000) && !isAdsLoadFailed && loadingTime < SPLASH_DURATION_TIME_OUT) {
                        delay(100L)
                        loadingTime += 100
                        withContext(Dispatchers.Main) {
                            linearProgressBar?.setProgress(loadingTime)
                        }
                    } else {
                        break
                    }
                }
                // Runs on the IO dispatcher once the wait is over, before control goes back to the
                // caller's context.
                return@withContext BillingDataSource.defaultConfig.getSharedInstance(this@SplashWeatherActivity)
            }
            // Resets the counter after the wait.
            loadingTime = 0
            // Records that the wait is over, for onResume.
            isLoadedSplashTask = true
            // Shows the ad if one is loaded and not yet shown. Otherwise it goes straight to the
            // next screen on the main thread.
            if (InterstitialAdManager.getInstance().interstitialAd != null && !adsShowed) {
                showInterstitialAs()
            } else {
                withContext(Dispatchers.Main)  {
                    goToMainSetting()
                }
            }
        }
    }

    private fun requestConsent() {
        val consentManager = ConsentManager.getInstance(applicationContext)
        // The callback runs whatever the consent result is, so both paths end in initializing ads
        // and running the splash task.
        consentManager.requestConsent(this) { result ->
            DebugLog.log("consent result error = " + result?.message + " canRequest Ads = " + consentManager.consentInformation.canRequestAds())
            if (consentManager.consentInformation.canRequestAds()) {
                // Do nothing.
            }
            initializeMobileAdsSdkIfNeeded()
            runSplashTask()
        }
    }

    fun goToMainSetting() {
        DebugLog.log("isGotoMain :" + this.isGotoMain + " isPause:" + this.isPause + " isFinishing:" + this.isFinishing)
        // Only the first call starts the next activity.
        if (!this.isGotoMain) {
            this.startActivitySafely()
            this.isGotoMain = true
        }
    }
}
