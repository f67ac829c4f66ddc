/*
 * Application class that stores itself as the static instance and, only in the process whose name
 * equals the package name, builds the app-open ad manager and touches LauncherAppState. loadAds
 * later uses that manager, so it does nothing in other processes or before onCreate.
 */
package com.welrovan.ioslauncher

import app.ads.AdManager
import android.app.ActivityManager
import android.content.Context
import ads.appopen.AppOpenManager
import base.BaseApplication
import com.android.launcher3.LauncherAppState
import com.google.android.gms.internal.play_billing.DebugLog
import display.DisplayUtils
import java.util.Date

class MyApplication : BaseApplication() {

    companion object {
        @JvmField
        var _instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication? = _instance
    }

    private var appOpenManager: AppOpenManager? = null
    var isCreate = false

    override fun onCreate() {
        super.onCreate()
        _instance = this
        isCreate = true

        val processName = getProcessName(this)
        if (processName != null && processName == packageName) {
            appOpenManager = AppOpenManager(this)

            // Any Throwable from the display check or LauncherAppState is swallowed so startup
            // goes on.
            try {
                if (DisplayUtils.isSupported(this) && applicationContext != null) {
                    LauncherAppState.getInstance(this)
                }
            } catch (thr: Throwable) {
            }
        }
    }

    fun setShowAds(show: Boolean) {
    }

    fun loadAds() {
        val manager = appOpenManager ?: return
        // Reloads when no ad is held or the held one is at least 4 hours old (4 * 3600000 ms);
        // e.g. one loaded 5 hours ago fails the < test. Without a current activity nothing is
        // loaded.
        if ((manager.appOpenAd == null || !(Date().time - manager.loadTime < 4 * 3600000L))) {
            val currentActivity = manager.currentActivity
            if (currentActivity != null) {
                manager.loadAd(currentActivity)
            }
        }
    }

    /**
     * Matches this pid against the running processes; null when there is no context, no list or no
     * match.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = manager.runningAppProcesses
        if (appProcesses != null) {
            val pid = android.os.Process.myPid()
            for (process in appProcesses) {
                if (process.pid == pid) {
                    return process.processName
                }
            }
        }
        return null
    }

    private fun initializeMobileAdsSdk() {
        val initialized = AdManager.initialized
        DebugLog.log("AdsUtils.isMobileAdsInitializeCalled = $initialized")
        // getAndSet lets only the first caller post the task.
        if (initialized.getAndSet(true)) {
            return
        }
        AdManager.postAdTask(this) { }
    }
}
