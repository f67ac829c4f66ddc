/*
 * Runs the launcher's home screen on top of the base Launcher class. It adds ad and billing state,
 * permission-driven data reloads, a vertical swipe that opens search, and prompts for the
 * default-launcher, premium and rating dialogs. onCreate builds the search gesture detector and
 * wires the workspace and page-indicator listeners. Receiver, billing and event-bus registration
 * wait 1300 ms, and part of it waits further for an idle main looper. After a stop, onResume plays
 * the reverse open-app animation, re-queries billing and reposts load events for data whose
 * permission was granted while stopped. Other code reaches the activity through the static
 * _launcher field and through string events handled by onEvent.
 */
package com.welrovan.ioslauncher.activity

import app.ads.AdManager as AdsManager
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.ActivityOptions
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.speech.RecognizerIntent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.edit
import anim.ResumeAnimatorListener
import app.billing.BillingDataSource
import app.billing.PurchaseCallback as BillingListener
import com.android.launcher3.Launcher
import com.android.launcher3.ShortcutInfo
import com.google.android.gms.internal.play_billing.DebugLog
import com.welrovan.ioslauncher.widget.FragmentWidget
import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent
import com.launcheriphone.ioslauncher.R
import utils.Utils as LauncherUtils
import citycache.AppItem
import citycache.ContactsRepository
import dialog.AppDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.greenrobot.eventbus.Subscribe as EventHandler
import helper.OpenAppAnimation
import helper.PermissionConstants
import helper.SearchGestureDetector
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionHelper
import rating.RateChecker
import app.search.SearchState
import theme.ThemeHelper as SettingsPrefs
import util.DefaultLauncherDialogs
import androidx.core.content.ContextCompat as PermissionCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class HomeActivity : Launcher(), View.OnClickListener {

    /**
     * Main-thread handler used only by the billing listener. Each post first clears every pending
     * message, so when expiry and ownership callbacks arrive close together, only the last 700 ms
     * ad-visibility change runs.
     */
    val mUIHandler : Handler = Handler(Looper.getMainLooper())

    /**
     * Billing callback added to the shared billing data source once registration runs, and removed
     * in onDestroy. expired turns ads on; itemAlreadyOwner and acknowledgedPurchase both go
     * through alreadyItem, which turns them off.
     */
    val listener = object : BillingListener {
        // Sets the ad flag, initialises ads and shows the search view's ads at once. The open
        // widget is updated 700 ms later, and only if it does not already show ads.
        override fun expired() {
            val widget = openWidgetView
            AdsManager.setAdsEnabled(this@HomeActivity, true)
            initAdIfNeeded()
            if (!widget.isAdsVisible()){
                mUIHandler.removeCallbacksAndMessages(null)
                mUIHandler.postDelayed(
                    {
                        launchExpiredWidgetTask(widget)
                    },
                    700
                )
            }
            searchView.setAdsVisible(true)
        }

        override fun itemAlreadyOwner() {
            alreadyItem()
        }

        override fun acknowledgedPurchase(productId: String?) {
            DebugLog.log("HomeActivity acknowledgedPurchase productId:$productId showads :false")
            alreadyItem()
        }

        // Mirror of expired: the ad flag is cleared, and the widget is told to hide ads after 700
        // ms only when it currently shows them.
        private fun alreadyItem(){
            val widget = openWidgetView
            AdsManager.setAdsEnabled(this@HomeActivity, false)
            if (widget.isAdsVisible()){
                mUIHandler.removeCallbacksAndMessages(null)
                mUIHandler.postDelayed(
                    {
                        launchAlreadyItemTask(widget)
                    },
                    700
                )
            }
            searchView.setAdsVisible(false)
        }

        private fun launchExpiredWidgetTask(widget : FragmentWidget){
            widget.updateAdsVisibility(true)
        }
        private fun launchAlreadyItemTask(widget : FragmentWidget){
            widget.updateAdsVisibility(false)
        }
    }

    /**
     * Holds the delayed registration runnable so onDestroy can cancel it if the activity dies
     * within the first 1300 ms.
     */
    private val mReceiverHandler = Handler(Looper.getMainLooper())

    /**
     * Each needLoad flag is a snapshot taken in onStop of whether that permission was already
     * granted. onResume reposts a load event only when the flag is false and the permission is now
     * granted. For example, if contacts were denied at stop and allowed in settings before
     * returning, contacts reload once.
     */
    private var needLoadWeather = false
    private var needLoadFavorites = false
    private var needLoadCalendar = false
    private var needLoadPhotos = false

    private var mDialog: Dialog? =null

    private var premiumDialog: Dialog? = null
    private var rateDialog: AppDialog? = null

    /**
     * 0 means no star chosen; selectStars sets 1 to 5, and showRateDialog resets it to 0 on each
     * show.
     */
    private var userRating = 0

    private var star1: AppCompatImageView? = null
    private var star2: AppCompatImageView? = null
    private var star3: AppCompatImageView? = null
    private var star4: AppCompatImageView? = null
    private var star5: AppCompatImageView? = null


    fun getPermission(): PermissionHelper?{
        return null
    }
    fun setPermission(permission: PermissionHelper?){

    }

    fun onStartApp(context: Context?, item: AppItem?, view: View?) {}


    private var searchViewReciever: CloseSearchViewReciever? = null

    private var mBillingDataSource : BillingDataSource? = null


    /**
     * Counts prompt passes in the "widget" preferences under this class's name, and runs only
     * while isShowDialog is set, which it then clears. If the stored count is 0 or a multiple of
     * 10 and this app is not the default launcher, a bottom-anchored default-launcher dialog is
     * built. Otherwise the incremented count is tested against adLimit. With adLimit 10, a count
     * of 5 gives (5+5)%10 == 0 and the premium dialog. A count of 7 gives (7+3)%10 == 0 and the
     * rate dialog.
     */
    private fun checkDefaultHomeApp() {
        var isShowPermission = false
        val name = HomeActivity::class.java.name
        var showInterval = 0
        val prefs = getSharedPreferences("widget", Context.MODE_PRIVATE)
        showInterval = prefs.getInt(name, 0)
        // showInterval is still the pre-increment value here, so the first pass, with a stored 0,
        // is one that can show the default-launcher dialog.
        if (isShowDialog && (showInterval==0 || showInterval % 10==0)){
            mDialog?.dismiss()
            if (!LauncherUtils.isDefaultLauncher(this)){
                // Any exception while building or positioning the dialog is swallowed.
                // isShowPermission is still set, so premium and rate prompts are skipped on this
                // pass either way.
                try {
                        mDialog = DefaultLauncherDialogs.create(this, false)
                        val marginBottom = mDialog?.findViewById<View>(R.id.marginBottom)
                        marginBottom?.visibility = View.VISIBLE
                        // Bottom gravity keeps the dialog at the screen's bottom edge, and the
                        // marginBottom spacer is made visible for that placement.
                        val window  = mDialog?.window!!
                        val lp: WindowManager.LayoutParams = window.attributes
                        lp.gravity = Gravity.BOTTOM
                        mDialog?.window!!.setAttributes(lp)
                }catch (ex: Exception){}
                isShowPermission = true
            }
        }
        if (isShowDialog) {
            isShowDialog = false
            showInterval += 1
            val name1 = HomeActivity::class.java.name
            prefs.edit {putInt(name1, showInterval)}
            // Premium is tested first, so when both modulus tests match on the same count, only
            // the premium dialog is shown.
            if (!isShowPermission && showInterval != 0){
                // Premium also needs ads enabled and loaded product details; rating also needs the
                // "isShowExit" preference to be true and RateChecker to agree.
                if ((showInterval + 5) % AdsManager.adLimit == 0 && AdsManager.adsEnabled && canShowInApp()) {
                    showPremiumDialog()
                }else if ((showInterval + 3) % AdsManager.adLimit == 0
                    && applicationContext.getSharedPreferences("MyPrefsFileAssistiveTouch", Context.MODE_MULTI_PROCESS).getBoolean("isShowExit", true)  &&
                    RateChecker(3, this).shouldShow()){
                    showRateDialog()
                }
            }
        }
    }

    /**
     * Returns false until the billing data source has been fetched, which happens at least 1300 ms
     * after creation, and while it holds no product details.
     */
    fun canShowInApp(): Boolean {
        return mBillingDataSource != null && !(mBillingDataSource!!.productDetailsById.isNullOrEmpty())
    }

    /**
     * Opens search as if a full swipe had finished, from 0 to 5000. The screen height is refreshed
     * first because the detector's open math depends on it. It is the indicator's searchRunnable.
     */
    private fun forceShowSearch() {
        if (detector.canOpen()) {
            detector.mScreenHeight = detector.mLauncher.screenHeight
            detector.openSearch(0f, 5000.toFloat())
        }
    }

    /**
     * Builds clip-reveal launch options that grow from the view's own bounds; returns null when
     * there is no view, so callers get no animation.
     */
    private fun getActivityAnimationOpts(v: View?): Bundle? {
        if (null == v) {
            return null
        }
        val options =
            ActivityOptions.makeClipRevealAnimation(v, 0, 0, v.measuredWidth, v.measuredHeight)
        return options?.toBundle()
    }

    /**
     * Runs right after super.onCreate, once the workspace and views exist. The detector must be in
     * place before touches arrive, although dispatchTouchEvent also tolerates a null detector.
     */
    private fun onCreateInIt() {

        detector = SearchGestureDetector(this)

        // On each page change the clock is resumed, and the suggest widget is shown only on page 0
        // or lower. Any running open or scale-back animation is cancelled so an icon does not keep
        // animating on a page that has moved away.
        mWorkspace.setPagedViewListener { page ->
            resumeWorkspaceClock(page)
            mWorkspace.visibleSuggestWidget(page <= 0)
            val openAnim = mOpenAppAnimation
            if (openAnim != null) {
                val scaleBack = openAnim.scaleBackAnimator
                if (scaleBack != null && scaleBack.isRunning) {
                    openAnim.scaleBackAnimator!!.cancel()
                }
                val open = openAnim.openAnimator
                if (open != null && open.isRunning) {
                    openAnim.openAnimator!!.cancel()
                }
            }
        }

        findViewById<View>(R.id.addWidget).setOnClickListener { view ->
            onClick(view)
        }
        findViewById<View>(R.id.doneWidget).setOnClickListener { view ->
            onClick(view)
        }

        findViewById<View>(R.id.gotoWallpaper).setOnClickListener { view ->
            onClick(view)
        }

        val indicatorParent = findViewById<ScrollingIndicatorParent>(R.id.scrollIngIndicatorParent)
        // The indicator triggers search through this runnable, and its page changes are forwarded
        // to the workspace.
        indicatorParent.searchRunnable = Runnable { forceShowSearch() }
        indicatorParent.setPageChangedListener { page ->
            resumeWorkspaceClock(page)
            mWorkspace.setCurrentPage(page)
        }
        // Posting to the decor view moves the deferred registration after onCreate has returned.
        window.decorView.post {
            registerBroadcastReceiver()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the static field already points at this instance while the
        // base onCreate runs.
        _launcher = this
        super.onCreate(savedInstanceState)
        initAdIfNeeded()

        onCreateInIt()

        hideNavigationNow()
    }

    /**
     * Back closes the topmost overlay first: passcode screen, then help view. Only when neither is
     * visible does search close and the base handling run.
     */
    override fun onBackPressed() {
        if (passCodeScreen != null && passCodeScreen.getVisibility() == View.VISIBLE) {
            passCodeScreen.dismiss()
        }
        else if (mHelpView != null && mHelpView.getVisibility() == View.VISIBLE) {
            mHelpView.close()
        } else {
            closeSearchView()
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    private fun hideNavigationNow() {
        // Turns off the navigation bar contrast scrim on API 29+. Then it applies or clears
        // immersive-sticky hide-navigation flags from the "hideNavigationBar" preference.
        if (Build.VERSION.SDK_INT >= 29) window.isNavigationBarContrastEnforced = false
        try {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                if (SettingsPrefs.getInstance(this).getBoolean("hideNavigationBar", false)) {
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                } else {
                    0
                }
            // Reapplies the same flags whenever system UI visibility changes, so bars the system
            // reveals are hidden again while the preference is on.
            decorView.setOnSystemUiVisibilityChangeListener {
                decorView.systemUiVisibility =
                    if (SettingsPrefs.getInstance(this@HomeActivity).getBoolean("hideNavigationBar", false)) {
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    } else {
                        0
                    }
            }
        } catch (t: Throwable) {
            t.message
        }
    }

    /**
     * Waits 1300 ms, then registers an idle handler. Because the handler returns false, it runs
     * once the main queue is idle and is removed afterwards. The event bus is registered in the
     * delayed runnable itself, before the idle work, so string events posted earlier than about
     * 1300 ms after creation are not received.
     */
    private fun registerBroadcastReceiver() {
        mReceiverHandler.removeCallbacksAndMessages(null)
        mReceiverHandler.postDelayed({
            // Registration is deferred until the main thread has nothing else to do.
            Looper.getMainLooper().queue.addIdleHandler {
                // A single receiver instance is kept so onDestroy can unregister exactly what was
                // registered.
                if (searchViewReciever == null) {
                    searchViewReciever = CloseSearchViewReciever()
                }
                val appFilter = IntentFilter()
                appFilter.addAction(Intent.ACTION_TIME_CHANGED)
                appFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
                appFilter.addAction(Intent.ACTION_DATE_CHANGED)
                // From API 26 the overload with a flags argument is used.
                if (Build.VERSION.SDK_INT >= 26) {
                    registerReceiver(searchViewReciever, appFilter, Context.RECEIVER_EXPORTED)
                } else {
                    registerReceiver(searchViewReciever, appFilter)
                }
                // The billing data source is fetched on an IO coroutine and stored in a field that
                // main-thread code reads later. The listener is added before queryPurchases so the
                // first purchase result reaches it.
                CoroutineScope(Dispatchers.IO).launch {
                    mBillingDataSource = BillingDataSource.defaultConfig.getSharedInstance(this@HomeActivity)
                    val dataSource = mBillingDataSource
                    if (dataSource != null) {
                        dataSource.ownedItemCallbacks.add(listener)
                        dataSource.queryPurchases()
                    }
                }
                ContactsRepository.loadContacts(this)
                false
            }
            EventDispatcher.getDefault().register(this)
        }, 1300)
    }

    /**
     * Routes the three edit-mode buttons wired in onCreateInIt: add widget, finish editing and
     * open the wallpaper picker.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.addWidget -> onClickAddWidgetButton(view)
            R.id.doneWidget -> doCancelSpringAnimation()
            R.id.gotoWallpaper -> onClickWallpaperPicker(view)
        }
    }

    /**
     * Codes handled: 20 location, 21 photos, 124 calendar, 202 contacts. Location continues only
     * if the first result is granted. Calendar posts only when granted. Photos and contacts post
     * in both cases: at once when granted, or after 500 ms otherwise.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            20 // Location
            -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val cPermission = PermissionCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                if (cPermission != PackageManager.PERMISSION_GRANTED) {
                    // The no-argument Handler binds to the calling thread's looper, which is the
                    // main thread for this callback.
                    val handler = Handler()
                    val r = Runnable { EventDispatcher.getDefault().post("INIT_WEATHER") }
                    handler.postDelayed(r, 500)
                } else {
                    EventDispatcher.getDefault().post("INIT_WEATHER")
                }
            }
            21 -> {
                val cPermission = PermissionCompat.checkSelfPermission(this, PermissionConstants.photosPermission)
                if (cPermission != PackageManager.PERMISSION_GRANTED) {
                    val handler = Handler()
                    val r = Runnable { EventDispatcher.getDefault().post("load_event_photos") }
                    handler.postDelayed(r, 500)
                } else {
                    EventDispatcher.getDefault().post("load_event_photos")
                }
            }
            124 // Calendar
            -> {
                val cPermisssion = PermissionCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR)
                if (cPermisssion == PackageManager.PERMISSION_GRANTED) {
                    EventDispatcher.getDefault().post("load_event_calendar")
                }
            }
            202 -> {
                val cPermisssion = PermissionCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS)
                if (cPermisssion != PackageManager.PERMISSION_GRANTED) {
                    val h = Handler(Looper.getMainLooper())
                    h.postDelayed({
                        reloadContact()
                    }, 500)
                } else {
                    reloadContact()
                }
            }
        }
    }

    /**
     * These four checks feed both the onStop snapshot and the onResume comparison, so each must
     * test the same permission in both places.
     */
    private fun checkFavoritesPermission(): Boolean {
        val status = PermissionCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS)
        return status == PackageManager.PERMISSION_GRANTED
    }
    private fun checkCalendarPermission(): Boolean {
        val status = PermissionCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALENDAR)
        return status == PackageManager.PERMISSION_GRANTED
    }
    private fun checkLocationPermission(): Boolean {
        val status = PermissionCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        return status == PackageManager.PERMISSION_GRANTED
    }
    private fun checkPhotosPermission(): Boolean {
        val status = PermissionCompat.checkSelfPermission(this, PermissionConstants.photosPermission)
        return status == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Any throwable from restoring state is swallowed; the activity then continues without the
     * restored state instead of crashing.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (ex: Throwable) {
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (ex: Throwable) {
        }
    }

    /**
     * When isStartIntent is set, the zoom-in animator and pending animation callbacks are cleared.
     * The view in mWaitingForResume is then scaled from openScale back to 1. This runs only when
     * open-app animation is enabled, a reverse is pending, the launcher is not reloading and the
     * view's package is missing or differs from launchedApp's. Otherwise the animation state is
     * reset.
     */
    override fun onResume() {
        if (isStartIntent) {
            if (zoomInHomeScreenAnimator != null) {
                zoomInHomeScreenAnimator!!.cancel()
            }
            zoomInHomeScreenAnimator = null
            mAnimationHandler.removeCallbacksAndMessages(null)

            isStartIntent = false
            val openAnim = mOpenAppAnimation
            if (openAnim != null && !reloadLauncher) {
                val items = mWaitingForResume
                if (items != null && items.tag != null && items.tag is ShortcutInfo) {
                    val packageName = (items.tag as ShortcutInfo).targetComponent?.packageName
                    // For a ShortcutInfo with no target package, packageName is null and the
                    // reverse branch is still taken.
                    if (!(packageName != null && packageName == openAnim.launchedApp.packageName)) {
                        if (OpenAppAnimation.enabled && openAnim.pendingReverse) {
                            if (openAnim.scaleBackAnimator == null || !openAnim.scaleBackAnimator!!.isRunning) {
                                if (openAnim.openAnimator != null && openAnim.openAnimator!!.isRunning) {
                                    openAnim.openAnimator!!.cancel()
                                }
                                // Locks on the animation object so the reverse setup does not
                                // interleave with other code that synchronizes on it.
                                synchronized (openAnim) {
                                    items.bringToFront()
                                    items.scaleX = OpenAppAnimation.openScale
                                    items.scaleY = OpenAppAnimation.openScale
                                    items.alpha = 1f

                                    // Scale targets of 1 pair with the starting openScale set just
                                    // above, so the icon shrinks or grows back to its normal size.
                                    val pvhX =
                                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f)
                                    val pvhY =
                                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                                    if (openAnim.scaleBackAnimator == null || !openAnim.scaleBackAnimator!!.isRunning) {
                                        openAnim.scaleBackAnimator = ObjectAnimator.ofPropertyValuesHolder(
                                            items, pvhX, pvhY
                                        )
                                        openAnim.scaleBackAnimator!!.duration = OpenAppAnimation.duration
                                        openAnim.scaleBackAnimator!!.interpolator = DecelerateInterpolator(1.5f)
                                        openAnim.scaleBackAnimator!!
                                            .addListener(ResumeAnimatorListener(openAnim, items))
                                    }
                                    openAnim.scaleBackAnimator!!.start()
                                }
                                // Cleared so the reverse plays once per return to the home screen.
                                openAnim.pendingReverse = false
                            }
                        } else {
                            openAnim.pendingReverse = false
                        }
                    }
                }
            } else {
                openAnim.reset()
            }
        } else {
            val v = mOpenAppAnimation
            v.reset()
        }
        // Captured before resumeDragView and super.onResume so the later load and dialog checks
        // use the value as it was on entry.
        val shouldLoading = reloadLauncher
        resumeDragView()
        // Runs only after a real stop that is not a launcher reload. Purchases are always
        // re-queried, and product details only when at least 12 hours have passed: 3600 * 1000 *
        // 12 = 43,200,000 ms, which fits in an Int.
        if (!reloadLauncher && onStop) {
            mBillingDataSource?.let { mBillingDataSource ->
                mBillingDataSource.queryPurchases()

                if (System.currentTimeMillis() - mBillingDataSource.lastUpdateMillis >= 3600 * 1000 * 12) {
                    mBillingDataSource.queryProducts("subs", "subs_premium")
                    mBillingDataSource.queryProducts("inapp", "premium_life_time")
                }
            }
            // If the apps library is showing, its ads are told to load again.
            val isShow = (mAppsView != null && mAppsView.getVisibility() == View.VISIBLE)
            if (isShow) EventDispatcher.getDefault().post("force_load_event_ads_library")
        }

        super.onResume()

        // Only permissions that were not granted at onStop but are granted now trigger a reload,
        // per the needLoad snapshot.
        if (onStop && !shouldLoading) {
            if (!needLoadWeather && checkLocationPermission()) {
                EventDispatcher.getDefault().post("INIT_WEATHER")
            }
            if (!needLoadFavorites && checkFavoritesPermission()) {
                reloadContact()
            }
            if (!needLoadCalendar && checkCalendarPermission()) {
                EventDispatcher.getDefault().post("load_event_calendar")
            }
            if (!needLoadPhotos && checkPhotosPermission()) {
                EventDispatcher.getDefault().post("load_event_photos")
            }
        }
        if (onStop && !shouldLoading) {
            checkDefaultHomeApp()
        }
        // Cleared so a resume without an intervening stop skips the billing refresh, data reloads
        // and the default-launcher check.
        onStop = false
    }

    /**
     * Tear-down mirrors registration: static reference cleared, ads told to destroy, and the
     * deferred registration cancelled. The receiver and contacts observer are unregistered, then
     * the billing callback and event-bus subscription are removed.
     */
    override fun onDestroy() {
        _launcher = null

        EventDispatcher.getDefault().post("destroy_event_ads")
        mReceiverHandler.removeCallbacksAndMessages(null)
        try {
            // The receiver is null when the activity dies before the idle registration ran, so
            // nothing is unregistered then.
            if (searchViewReciever != null) this.unregisterReceiver(searchViewReciever)

            try {
                val observer = ContactsRepository.contentObserver
                if (observer != null) {
                    contentResolver.unregisterContentObserver(observer)
                }
            } catch (t: Throwable) {
            }
            ContactsRepository.contentObserver = null
        } catch (t: Throwable) {
        }
        super.onDestroy()
        // Cleared after super.onDestroy so a reload request does not carry over to the next
        // instance.
        reloadLauncher = false

        mBillingDataSource?.let {
            it.ownedItemCallbacks.remove(listener)
        }

        EventDispatcher.getDefault().unregister(this)
    }

    /**
     * Notifies contact subscribers, reloads the shared contacts cache and refreshes the search
     * view's contacts only when search is visible.
     */
    private fun reloadContact() {
        EventDispatcher.getDefault().post("INIT_CONTACT")
        ContactsRepository.loadContacts(this)
        if (searchView != null && searchView.getVisibility() == View.VISIBLE) searchView?.reloadContacts()
    }

    /**
     * Shown at most five times, counted in "PREF_SCREEN_RECORDER". The dialog is built once and
     * reused. The counter rises when the show is scheduled, not when it appears. For example, a
     * stored 4 schedules a show and stores 5, and every later call returns at once.
     */
    private fun showPremiumDialog() {
        val shownCount = applicationContext.getSharedPreferences("PREF_SCREEN_RECORDER", Context.MODE_MULTI_PROCESS)
            .getInt("show_premium_popup_count", 0)
        if (shownCount >= 5) {
            return
        }
        if (premiumDialog == null) {
            val layoutInflater = LayoutInflater.from(this)
            val view = layoutInflater.inflate(R.layout.dialog_suggest_upgrade_layout, null)
            premiumDialog = AppDialog(this)
            premiumDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background lets the inflated layout's own shape and corners
            // show.
            premiumDialog?.window!!.setBackgroundDrawable(ColorDrawable(0))
            premiumDialog?.setContentView(view)
            premiumDialog?.setCancelable(true)
            view.findViewById<View>(R.id.btn_close).setOnClickListener {
                premiumDialog?.dismiss()
            }
            view.findViewById<View>(R.id.btn_upgrade_now).setOnClickListener { v ->
                val intent = Intent(v.context, ActivityGoPremium::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                premiumDialog?.dismiss()
            }
        }
        if (!premiumDialog!!.isShowing) {
            showDialog(Runnable {
                premiumDialog!!.show()
            })
            applicationContext.getSharedPreferences("PREF_SCREEN_RECORDER", Context.MODE_MULTI_PROCESS)
                .edit { putInt("show_premium_popup_count", shownCount + 1) }
        }
    }

    /**
     * Builds the rating dialog once and reuses it. Each show resets all stars to off, userRating
     * to 0, hides Feedback and shows Rate. When an open widget view exists, the navi spacer's
     * height is matched to that widget's bottom edge.
     */
    fun showRateDialog() {
        if (rateDialog == null) {
            val layoutInflater = LayoutInflater.from(this)
            val view = layoutInflater.inflate(R.layout.popup_rate_layout, null)
            rateDialog = AppDialog(this)
            rateDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            rateDialog?.setContentView(view)
            rateDialog?.setCanceledOnTouchOutside(true)

            star1 = view.findViewById(R.id.rate_star_1)
            star2 = view.findViewById(R.id.rate_star_2)
            star3 = view.findViewById(R.id.rate_star_3)
            star4 = view.findViewById(R.id.rate_star_4)
            star5 = view.findViewById(R.id.rate_star_5)

            view.findViewById<View>(R.id.btnRate).setOnClickListener(rateListener)
            view.findViewById<View>(R.id.btnFeedback).setOnClickListener(rateListener)
            view.findViewById<View>(R.id.btnLater).setOnClickListener(rateListener)
            view.findViewById<View>(R.id.btnDontShow).setOnClickListener(rateListener)
            view.findViewById<View>(R.id.btnClose).setOnClickListener(rateListener)

            star1?.setOnClickListener(rateListener)
            star2?.setOnClickListener(rateListener)
            star3?.setOnClickListener(rateListener)
            star4?.setOnClickListener(rateListener)
            star5?.setOnClickListener(rateListener)
        }
        if (rateDialog != null && !rateDialog!!.isShowing) {
            userRating = 0
            star1!!.setImageResource(R.drawable.ic_star_off)
            star2!!.setImageResource(R.drawable.ic_star_off)
            star3!!.setImageResource(R.drawable.ic_star_off)
            star4!!.setImageResource(R.drawable.ic_star_off)
            star5!!.setImageResource(R.drawable.ic_star_off)
            // The dialog's buttons are reached through a star's root view because only the stars
            // are kept in fields.
            star2?.rootView?.findViewById<View>(R.id.btnFeedback)?.visibility = View.GONE
            star2?.rootView?.findViewById<View>(R.id.btnRate)?.visibility = View.VISIBLE

            if (mOpenWidgetView != null) {
                val newView: View? = rateDialog?.findViewById(R.id.navi)
                val lp = newView?.layoutParams
                if (null != lp) {
                    lp.height = mOpenWidgetView.rect.bottom
                }
                newView?.requestLayout()
            }
            // Set before show so the edge-to-edge window settings apply once the dialog is on
            // screen.
            rateDialog?.setOnShowListener { onRateDialogShown() }
            showDialog(Runnable {
                rateDialog?.show()
            })
        }
    }

    /**
     * Later, Close and Don't show only dismiss. Rate with a rating above 0 dismisses, opens the
     * store page and marks the app as rated. Feedback with a rating of 1 to 3 dismisses, marks it
     * rated and shows a thank-you toast. With no star chosen, both buttons shake the stars and ask
     * for a tap.
     */
    private val rateListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.btnLater, R.id.btnClose, R.id.btnDontShow -> rateDialog!!.dismiss()
            R.id.btnRate -> {
                if (userRating > 0) {
                    rateDialog!!.dismiss()
                    rateApp()
                    LauncherUtils.setRated(this)
                } else {
                    shakeStars()
                    Toast.makeText(this, R.string.tap_a_star_to_rate, Toast.LENGTH_SHORT).show()
                }
            }
            R.id.btnFeedback -> {
                if (userRating == 0) {
                    shakeStars()
                    Toast.makeText(this, R.string.tap_a_star_to_rate, Toast.LENGTH_SHORT).show()
                } else if (userRating <= 3) {
                    rateDialog!!.dismiss()
                    LauncherUtils.setRated(this)
                    Toast.makeText(this, R.string.feedback_content, Toast.LENGTH_SHORT).show()
                }
            }
            R.id.rate_star_1 -> selectStars(view, 1)
            R.id.rate_star_2 -> selectStars(view, 2)
            R.id.rate_star_3 -> selectStars(view, 3)
            R.id.rate_star_4 -> selectStars(view, 4)
            R.id.rate_star_5 -> selectStars(view, 5)
        }
    }

    /**
     * Pulses the star row from 1.1x to 1x around its centre. A repeatCount of 5 means six runs of
     * 600 ms, 3600 ms in total.
     */
    private fun shakeStars() {
        val animation = ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 600
        animation.repeatCount = 5
        val starsLayout: View? = rateDialog!!.findViewById(R.id.stars_layout)
        starsLayout?.startAnimation(animation)
    }

    // Low ratings offer feedback, high ratings offer the store page.
    private fun selectStars(view: View, rating: Int) {
        // Stars up to the chosen one turn on; tapping star 3 lights stars 1, 2 and 3 and leaves 4
        // and 5 off.
        star1!!.setImageResource(if (rating >= 1) R.drawable.ic_star_on else R.drawable.ic_star_off)
        star2!!.setImageResource(if (rating >= 2) R.drawable.ic_star_on else R.drawable.ic_star_off)
        star3!!.setImageResource(if (rating >= 3) R.drawable.ic_star_on else R.drawable.ic_star_off)
        star4!!.setImageResource(if (rating >= 4) R.drawable.ic_star_on else R.drawable.ic_star_off)
        star5!!.setImageResource(if (rating >= 5) R.drawable.ic_star_on else R.drawable.ic_star_off)
        // The threshold is 3: ratings 1 to 3 leave only Feedback visible, while 4 and 5 leave only
        // Rate.
        view.rootView.findViewById<View>(R.id.btnFeedback).visibility = if (rating <= 3) View.VISIBLE else View.GONE
        view.rootView.findViewById<View>(R.id.btnRate).visibility = if (rating <= 3) View.GONE else View.VISIBLE
        userRating = rating
    }

    /**
     * Draws the dialog edge to edge. The decor stops fitting system windows, FLAG_LAYOUT_NO_LIMITS
     * lets it extend under the bars, dim is 0.6 and the navigation contrast scrim is off on API
     * 29+. Light bar appearance makes the system icons dark.
     */
    private fun onRateDialogShown(){
        val dialog = rateDialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(rateDialog!!.window!!, false)
                window.setDimAmount(0.6f)
                if (Build.VERSION.SDK_INT >= 29) {
                    window.isNavigationBarContrastEnforced = false
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                WindowInsetsControllerCompat(rateDialog!!.window!!, rateDialog!!.window!!.decorView).apply { isAppearanceLightStatusBars = true; isAppearanceLightNavigationBars = true }
            }
        }
    }

    /**
     * Opens this package's store listing. NO_HISTORY keeps that activity off the back stack, and a
     * failure to start, such as no app handling the link, is swallowed.
     */
    fun rateApp() {
        val uri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (ex: Exception) { }
    }

    /**
     * Delays a dialog show by 250 ms on a new main-thread handler; no reference to the handler is
     * kept.
     */
    private fun showDialog(run: Runnable) {
        val mHandler = Handler(Looper.getMainLooper())
        mHandler.postDelayed(run, 250)
    }

    /**
     * Handles string events on the main thread; unknown strings and null are ignored.
     */
    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String?) {
        if (event == null) {
            return
        }
        when (event) {
            "RELOAD_HOME_LAUNCHER" -> {
                // Makes the next onResume skip the reverse animation, billing refresh, data
                // reloads and the default-launcher check; overview mode is left at once.
                reloadLauncher = true
                if (mWorkspace != null && mWorkspace.isInOverviewMode()) {
                    showWorkspace(false)
                }
            }
            "RELOAD_DEFAULT_WALLPAPER" -> updateDefaultWallpaper()
            "RELOAD_LOCKED_APPS" -> initLockedApp()
            "RELOAD_OPEN_APP_ANIM" -> updateOpenAppAnim()
        }
    }


    /**
     * Fades the blur layer with the search alpha and shrinks the workspace and hotseat by up to 10
     * percent. For example, alpha 0.5 gives scale 0.95, and alpha 1 gives 0.9. A non-finite scale
     * is skipped so NaN never reaches the views.
     */
    fun onSearchViewAlphaChanged(alpha: Float) {
        blurScreenLayout.alpha = alpha
        mWorkspace?.let {
            val scale = 1f - 0.1f * alpha
            if (scale.isInfinite() || scale.isNaN()) {
                return
            }
            mWorkspace.scaleX = scale
            mWorkspace.scaleY = scale
            getHotseat().scaleX = scale
            getHotseat().scaleY = scale
        }
    }
    /**
     * Makes the blur layer visible, asks it to rebuild its blur from the drag layer and brings it
     * above the other views.
     */
    fun createSearchBlurBackground() {
        blurScreenLayout.visibility = View.VISIBLE
        blurScreenLayout.setNeedToCreateBLur(true)
        blurScreenLayout.updateBlurBackground(dragLayer, null)
        blurScreenLayout.bringToFront()
    }
    /**
     * Consumes every touch until all views are bound. When no passcode is showing, each event goes
     * to the search gesture detector. The open threshold is a tenth of the screen height: on a
     * 2000 px screen it is 200, so releasing at 250 opens search and at 150 closes it. The event
     * then always continues to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isFinishBindAllView == false)
            return true
        if (isPassCodeGone()) {
            if (ev.action == MotionEvent.ACTION_DOWN)
            // Records when the latest press began, in the companion's shared time field.
            time = System.currentTimeMillis()
            val detector = this.detector
            if (detector != null) {
                val mGestureDetectorResult = detector.mGestureDetector.onTouchEvent(ev)
                val mLauncher = detector.mLauncher
                detector.mScreenHeight = mLauncher.screenHeight
                detector.mThreshold = detector.mScreenHeight / 10
                val divisor = detector.mHeightDivisor

                // A release during an item drag leaves the search state alone, but the detector's
                // tracking values are still reset for the next gesture.
                if (ev.action == MotionEvent.ACTION_UP && !mLauncher.isDraging()) {
                    if (detector.mListening && (mLauncher.searchView.state == SearchState.OPENING)) {
                        if (abs(detector.mCurrent.toDouble()) > detector.mThreshold.toFloat()) {
                            detector.openSearch(detector.mCurrent, detector.mEnd)
                        } else {
                            detector.closeSearch(detector.mCurrent)
                        }
                    }
                    detector.mListening = true
                    detector.mDecided = false
                    detector.mCurrent = 0f
                    detector.mOpenHeight = detector.mScreenHeight / divisor
                } else if (ev.action == MotionEvent.ACTION_DOWN) {
                    detector.mOpenHeight = detector.mScreenHeight / divisor
                    detector.mListening = true
                    mLauncher.workspace.currentPage
                }

                // While the detector is dragging, the event becomes ACTION_CANCEL on page 1, or on
                // page 2 when the gesture detector consumed it, so child views drop their own
                // gesture.
                if (detector.dragging) {
                    if (detector.mCurrentPage == 1 || ((detector.mCurrentPage == 2) && mGestureDetectorResult)) {
                        ev.action = MotionEvent.ACTION_CANCEL
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Code 191 puts the first speech result into the search query if search is visible. Code 190
     * asks the weather layout to show after 200 ms and to reload weather after 2000 ms.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            191 -> if (resultCode == RESULT_OK) {

                val strSpeech = data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                if (strSpeech.isNotEmpty() && searchView.getVisibility() == View.VISIBLE)
                    searchView.setSearchQuery(strSpeech[0])
            }
            190 -> {
                if (resultCode == RESULT_OK) {
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        EventDispatcher.getDefault().post("INIT_WEATHER")
                    }, 2000)

                    val handler2 = Handler()
                    handler2.postDelayed(Runnable {
                        EventDispatcher.getDefault().post("SHOW_LAYOUT_WEATHER")
                    }, 200)
                }
            }

        }
    }

    override fun onStart() {
        // Reset here as well, so the static reference points at this instance again after a
        // restart.
        _launcher = this
        super.onStart()
    }

    /**
     * Date, time and time zone changes all lead to checkCurrentDate; broadcasts with no action are
     * ignored.
     */
    inner class CloseSearchViewReciever : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }
            when (intent.action) {
                Intent.ACTION_DATE_CHANGED -> {
                   checkCurrentDate()
                }
                Intent.ACTION_TIME_CHANGED -> {
                    checkCurrentDate()
                }
                Intent.ACTION_TIMEZONE_CHANGED -> {
                    checkCurrentDate()
                }
            }
        }
    }

    /**
     * Passes this activity to AdsManager.postAdTask with an empty callback; called from onCreate
     * and when a subscription expires.
     */
    fun initAdIfNeeded() {
        AdsManager.postAdTask(this) { }
    }
    /**
     * Takes the permission snapshot that onResume compares against after the activity comes back.
     */
    override fun onStop() {
        super.onStop()
        needLoadWeather = checkLocationPermission()
        needLoadFavorites = checkFavoritesPermission()
        needLoadCalendar = checkCalendarPermission()
        needLoadPhotos = checkPhotosPermission()
    }

    // Widget
    val isWidgetVisible: Boolean
        get() = mWidgetsView != null && mWidgetsView.getVisibility() == View.VISIBLE
    /**
     * Search may open only on page 0 or higher. It stays closed while it is already visible, or
     * while help, widget resizing, the passcode screen or an open widget is showing.
     */
    fun canShowSearchView(): Boolean {
        return if (mWorkspace.getCurrentPage() < 0 || searchView.getVisibility() == View.VISIBLE || mHelpView != null && mHelpView.getVisibility() == View.VISIBLE || dragLayer.isWidgetResizeVisible() || !isPassCodeGone() || isOpenWidgetVisible) {
            false
        } else true
    }


    /**
     * Holds the static activity reference, exposed as a plain field to Java callers, and intent
     * filters built once when the class loads.
     */
    companion object {
        @JvmField
        var _launcher : HomeActivity? = null

        private val _appUpdateIntentFilter = IntentFilter()
        private val _timeChangedIntentFilter = IntentFilter()
        private val _shortcutIntentFilter = IntentFilter()

        init {
            _timeChangedIntentFilter.addAction(Intent.ACTION_TIME_TICK)
            _timeChangedIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
            _timeChangedIntentFilter.addAction(Intent.ACTION_TIME_CHANGED)

            // Package broadcasts carry a package: data URI, so the filter needs that scheme or
            // they would not match.
            _appUpdateIntentFilter.addDataScheme("package")
            _appUpdateIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            _appUpdateIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            _appUpdateIntentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED)

            _shortcutIntentFilter.addAction("com.android.launcher.action.INSTALL_SHORTCUT")
        }

        /**
         * Milliseconds of the most recent ACTION_DOWN, written by dispatchTouchEvent.
         */
        var time: Long = 0
    }
}
