/*
 * Keeps at most one app-open ad cached and shows it when the whole app comes back to the
 * foreground. The constructor registers the object for per-activity callbacks, which track the
 * latest started activity in currentActivity, and for process lifecycle events. In those, onStart
 * shows the cached ad or requests one, and onStop requests one as the app goes to the background.
 * The shared flags isLoadingAd and isShowingAd stop loads from overlapping and freeze
 * currentActivity while an ad is on screen. An ad counts as usable only within four hours of
 * loadTime.
 */
package ads.appopen

import app.ads.AdManager
import com.welrovan.ioslauncher.activity.BaseSettingActivity
import com.welrovan.ioslauncher.activity.CropImageActivity
import com.welrovan.ioslauncher.activity.HomeActivity
import com.welrovan.ioslauncher.activity.MainSettingActivity
import com.welrovan.ioslauncher.activity.SplashActivity
import com.welrovan.ioslauncher.activity.SplashWeatherActivity
import com.welrovan.ioslauncher.activity.WallPaperActivity
import ads.mediation.AdRequestBuilder
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import android.app.Activity
import android.app.Application
import android.os.Bundle
import openads.OpenAd
import display.DisplayUtils
import java.util.Date

class AppOpenManager(myApplication: Application) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    @JvmField var appOpenAd: OpenAd? = null
    @JvmField var isLoadingAd = false
    @JvmField var isShowingAd = false
    @JvmField var currentActivity: Activity? = null

    /**
     * Constructor.
     */
    init {
        // Both registrations are needed: the activity callbacks keep currentActivity current, and
        // the process observer delivers onStart and onStop once for the whole app rather than once
        // per activity.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Requests an ad for the current activity when none is cached.
     */
    override fun onStop(owner: LifecycleOwner) {
        // No request is made on splash or home screens, when ads are disabled, or when a cached ad
        // is still within its four hours.
        if (currentActivity is SplashActivity
            || currentActivity is HomeActivity
            || currentActivity is SplashWeatherActivity
            || !AdManager.adsEnabled
            || isAdAvailable) {
            return
        }
        // The local copy lets the mutable nullable property be smart-cast for loadAd.
        val currentActivity = currentActivity
        if (currentActivity != null) {
            loadAd(currentActivity)
        }
    }

    /**
     * ActivityLifecycleCallback methods
     */
    override fun onActivityStarted(activity: Activity) {
        // Activities started while an ad is showing do not replace currentActivity, so it stays
        // the activity the ad was shown over.
        if (!isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Request an ad
     */
    fun loadAd(context: Activity?) {
        // This guard stops parallel requests and stops a still-valid ad from being requested
        // again. In this method isLoadingAd is cleared only when the request throws.
        if (isLoadingAd || isAdAvailable||context == null) {
            return
        }
        isLoadingAd = true

        try {
            // The load result goes to AppOpenLoadCallback, which receives this manager.
            OpenAd.load(AdRequestBuilder("ca-app-pub-0000000000000000/0000000000").buildRequest(), AppOpenLoadCallback(this))
        }catch (e:Throwable){
            DisplayUtils.log("AppOpenManager Exception:$e")
            AdManager.postAdTask(context) { }
            // Resetting the flag lets a later onStart or onStop try again.
            isLoadingAd = false
        }
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Int): Boolean {
        // Example: a load 3,000,000 ms ago gives 3,000,000 < 14,400,000 for four hours, so it is
        // true. With loadTime still 0, the difference is the whole epoch time, so the result is
        // false.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Epoch milliseconds of the cached ad's load, or 0 before any value is set.
     */
    @JvmField var loadTime: Long = 0

    /**
     * Shows the cached ad if one is available, otherwise requests a new one.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The settings, wallpaper and crop screens can each veto the ad through their own flag
        // before the general exclusions are checked.
        if (currentActivity is MainSettingActivity) {
            if ((currentActivity as MainSettingActivity?)!!.disableOpenAds()) {
                return
            }
        }
        if (currentActivity is BaseSettingActivity) {
            if ((currentActivity as BaseSettingActivity?)!!.disableOpenAds()) {
                return
            }
        }
        if(currentActivity is WallPaperActivity){
            if((currentActivity as WallPaperActivity?)!!.isTakePicture){
                return
            }
        }
        if(currentActivity is CropImageActivity){
            if((currentActivity as CropImageActivity?)!!.isTakePicture){
                return
            }
        }
        if (currentActivity is SplashActivity
            || currentActivity is HomeActivity
            || currentActivity is SplashWeatherActivity
            || !AdManager.adsEnabled) {
            return
        }
        try {
            // Blocks the calling thread for 40 ms before the checks below run.
            Thread.sleep(40)
        } catch (e: InterruptedException) {
            // do nothing
        }
        DisplayUtils.log(" AppOpenManager. showAdIfAvailable isShowingAd:$isShowingAd appOpenAd:$appOpenAd wasLoadTimeLessThanNHoursAgo(4):${wasLoadTimeLessThanNHoursAgo(4)}")
        if (!isShowingAd && currentActivity != null) {
            if (!isAdAvailable) {
                loadAd(currentActivity)
            } else {
                // No ad is shown while InterstitialAdManager reports an interstitial as showing.
                if (!InterstitialAdManager.getInstance().showing) {
                    // The event callback is attached and isShowingAd set before show, so the flag
                    // is already true for any activity start that show triggers.
                    appOpenAd!!.setAdEventCallback(AppOpenContentCallback(this))
                    isShowingAd = true
                    appOpenAd!!.show(currentActivity!!)
                }
            }
        }
    }
}
