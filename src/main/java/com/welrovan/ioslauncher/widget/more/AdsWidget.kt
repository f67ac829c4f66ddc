/*
 * Card that shows a native ad, starting from a loading layout inflated off the main thread and
 * swapping in the bound ad view when bindAd receives an ad. Loads are requested by EventBus string
 * events while attached, by an idle handler, or by a delayed ReloadRunnable on mHandler. Each
 * request is gated by the loading flag and by canReload, which reads loadTime and loadInProgress.
 * The previously bound ad is destroyed when a new one replaces it or when a destroy event arrives.
 */
package com.welrovan.ioslauncher.widget.more

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.cardview.widget.CardView
import app.ads.AdManager
import app.icons.IconUtils
import app.idle.IdleLoadHandler
import app.widget.CropDoneClickListener
import app.widget.InflateCallback
import app.widget.ReloadRunnable
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.launcheriphone.ioslauncher.R
import app.ads2.NativeAd
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdsWidget : CardView {

    private var nativeAd: NativeAd? = null
    private var loadInProgress = false
    @JvmField
    var loadEventName = "load_event_ads"
    // The library's row answers "force_load_event_ads_library", the others "force_load_event_ads".
    private val forceLoadEventName get() = "force_$loadEventName"
    var wallPaperAds = false
    var loadTime: Long = 0
    var needToDestroy = false
    var loading = false
    var mHandler: Handler = Handler(Looper.getMainLooper())
    var margin: Int = 0
    var eventBusEnabled = true
    private val lock = Any()

    constructor(context: Context) : super(context, null) {
        initAsyncInflate()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAsyncInflate()
    }

    /**
     * Only the loading layout is inflated here, off the main thread, and InflateCallback receives the
     * result. The card styling below is applied at once.
     */
    private fun initAsyncInflate() {
        AsyncLayoutInflater(context).inflate(R.layout.native_ads_normal_cross_loading, this, InflateCallback(this))
        setCardBackgroundColor(Color.WHITE)
        cardElevation = 0f
        radius = context.resources.getDimension(R.dimen._13sdp)
    }

    fun setLoadSuccess(success: Boolean) {
    }

    fun bindAd(ad: NativeAd, dynamicLoading: Boolean) {
        // Any exception from inflating or binding is printed and swallowed, leaving the card in
        // whatever state the failing step reached.
        loadInProgress = false
        try {
            val adView: View =
                LayoutInflater.from(context).inflate(R.layout.native_ads_normal, null)
            AdManager.bindAdView(ad, adView as NativeAdView)
            synchronized(lock) {
                removeAllViews()
                addView(adView)
            }
            tag = "true"
            // The old ad is destroyed only after its view has been replaced by the new one.
            if (nativeAd != null)
                nativeAd!!.destroy()
            nativeAd = ad
            if (wallPaperAds) {
                AdManager.trackAd(context, ad)
            }
            if (dynamicLoading) {
                // Posted on the view's own queue, so mHandler.removeCallbacksAndMessages does not
                // cancel it.
                postDelayed(ReloadRunnable(this, 2), 500L)
            }
            ad.setAdEventCallback(CropDoneClickListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun canReload(): Boolean {
        val elapsed = System.currentTimeMillis() - loadTime
        if (!IconUtils.isMidRamDevice(context)) {
            // Result unused; every device class shares the same refresh window
            IconUtils.isHighRamDevice(context)
        }
        // Returns true only within 2,700,000 ms (45 minutes) of loadTime while no load is in
        // progress, and the load methods proceed only when it is false. With loadTime 0, elapsed
        // is the whole clock value, so the first load goes ahead.
        return elapsed < 2700000 && !loadInProgress
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (eventBusEnabled)
            EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (eventBusEnabled)
            EventBus.getDefault().unregister(this)
    }

    fun loadOnIdle() {
        if (!loading && !canReload()) {
            loading = true
            // Setting loading before queueing means further calls return without adding another
            // idle handler for as long as the flag stays true.
            Looper.getMainLooper().queue.addIdleHandler(IdleLoadHandler(this, 4))
        }
    }

    fun loadDelayed(delay: Long) {
        if (!loading && !canReload()) {
            // Unlike loadOnIdle, this leaves loading unset. Clearing mHandler first keeps only the
            // latest delayed reload.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed(ReloadRunnable(this, 0), delay)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(string: String?) {
        // Events arrive on the main thread while the widget is attached and eventBusEnabled was
        // true at attach time. The destroy event is honoured only when needToDestroy is set, and
        // the force event only while the card is VISIBLE.
        if (string != null && string == loadEventName) {
            loadDelayed(0)
        } else if (string != null && needToDestroy && string == "destroy_event_ads") {
            mHandler.removeCallbacksAndMessages(null)
            if (nativeAd != null) {
                nativeAd!!.destroy()
            }
        } else if (string != null && string == forceLoadEventName && visibility == VISIBLE) {
            loadDelayed(0)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
