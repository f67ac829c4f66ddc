/*
 * Shows an app open ad each time the whole app comes back to the foreground, as long as no ad is
 * already on screen. The init block registers this object for per-activity callbacks and for
 * process lifecycle events. onActivityStarted records the activity an ad can appear over, and the
 * process-level onStart decides whether to show a cached ad or start loading one. loadAd fills
 * appOpenAd in the background, and isAdAvailable treats an ad older than four hours as unusable.
 * The flags isLoadingAd and isShowingAd, and the fields in AdState, are shared with
 * AppOpenAdCallback, which receives this instance.
 */
package com.welrovan.ioslauncher.util

import ads.AdState
import ads.AppOpenAdCallback
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.welrovan.ioslauncher.MyApplication
import com.welrovan.ioslauncher.activity.ActivityGoPremium
import com.welrovan.ioslauncher.activity.HomeActivity
import com.welrovan.ioslauncher.activity.MainSettingActivity
import com.welrovan.ioslauncher.activity.SplashActivity
import com.welrovan.ioslauncher.activity.SplashWeatherActivity
import j5.e_2
import j5.l_2
import l5.a_2
import java.util.Date

/**
 * Loads and shows app open ads.
 */
class AppOpenManager(application: MyApplication) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Cached ad, written only in onAdLoaded; isAdAvailable reads it together with loadTime.
     */
    var appOpenAd: a_2? = null
    var isLoadingAd = false
    var isShowingAd = false
    /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.  */
    var loadTime: Long = 0
    var currentActivity: Activity? = null
    init {
        // Both registrations are needed, because the activity callbacks supply currentActivity and
        // the process observer supplies the onStart that uses it.
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /** Show the ad if one isn't already showing.  */
    override fun onStart(owner: LifecycleOwner) {
        if (currentActivity is MainSettingActivity) {
            val mainSettingActivity = currentActivity as MainSettingActivity
            val dialog = mainSettingActivity.dialog
            // No ad is shown over the settings screen while its dialog is open.
            if (dialog != null && dialog.isShowing) return
        }
        if (currentActivity is SplashActivity || currentActivity is HomeActivity || currentActivity is ActivityGoPremium
            || currentActivity is SplashWeatherActivity
        )
            // An ad is never shown when one of these activities is in front.
            return
        if (!AdState.adsEnabled) return

        try {
            // Blocks the thread that delivers the lifecycle event for 40 ms, and ignores any
            // interruption.
            Thread.sleep(40)
        } catch (e: InterruptedException) {
        }
        if (!isShowingAd && currentActivity != null) {
            if (!isAdAvailable) {
                // If no usable ad exists, this start only begins a load; the ad can appear on a
                // later foreground start.
                loadAd(currentActivity)
            } else if (!AdState.isAdShowing) {
                appOpenAd!!.setFullScreenContentCallback(AppOpenAdCallback(this))
                AdState.adShowFlag = 1
                // This flag is set before show so that onActivityStarted stops replacing
                // currentActivity while the ad is up.
                isShowingAd = true
                appOpenAd!!.show(currentActivity!!)
            }
        }
    }

    /** Request an ad.  */
    fun loadAd(context: Context?) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd || isAdAvailable || context == null) {
            return
        }
        // Set before the request so that another start during the load returns early instead of
        // sending a second request.
        isLoadingAd = true
        val builder_ = e_2.a_2()
        val request = e_2(builder_)
        try {
            a_2.load(context, "ca-app-pub-0000000000000000/0000000000", request,
                1, object : a_2.a_3() {
                    override fun onAdLoaded(ad: a_2) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Records the load time for wasLoadTimeLessThanNHoursAgo.
                        loadTime = Date().time
                    }

                    override fun onAdFailedToLoad(loadAdError: l_2) {
                        isLoadingAd = false
                    }
                })
        } catch (e: java.lang.Exception) {
            // A synchronous failure clears the flag so that later calls can try again.
            isLoadingAd = false
        }
    }

    /** Check if ad exists and can be shown.  */
    val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /** Check if ad was loaded less than n hours ago.  */
    fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Example with four hours, a limit of 14,400,000 ms: an ad loaded 14,340,000 ms ago
        // passes, while one loaded exactly 14,400,000 ms ago fails.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        if (!isShowingAd) {
            // currentActivity stays frozen while an ad is showing.
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The destruction of any activity clears the shared showing flag.
        AdState.isAdShowing = false
    }
}
