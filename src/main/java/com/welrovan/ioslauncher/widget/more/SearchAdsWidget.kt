/*
 * Frame that starts with a search loading layout and, on bindAd, places a native ad view into a
 * parent supplied by the caller rather than into itself. The ad's media decides which layout is
 * used. The previous ad is destroyed when it is replaced or when the widget detaches. Loads are
 * queued on idle through the same loading flag and canReload gate that AdsWidget uses.
 */
package com.welrovan.ioslauncher.widget.more

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.core.ViewUtils
import app.icons.IconUtils
import app.widget.SearchAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.welrovan.ioslauncher.activity.PendingActionRunnable
import com.launcheriphone.ioslauncher.R
import app.idle.IdleLoadHandler
import app.ads2.NativeAd

class SearchAdsWidget : FrameLayout {

    private var nativeAd: NativeAd? = null
    var loading = false
    var loadTime: Long = 0

    var clickedAds = false


    var mHandler: Handler = Handler(Looper.getMainLooper())


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.native_ads_search_loading, this, true)
    }

    fun bindAd(parent: ViewGroup?, ad: NativeAd, dynamicLoading: Boolean) {
        clickedAds = false
        // Media comes from the main image, falling back to the ad image's drawable. With media,
        // video content picks the install banner card and a still image picks the search layout.
        // With no media, the medium layout is used, and it gets every field bound plus the extra
        // styling below.
        val media: Drawable? =
            if (ad.mediaContent.mainImage != null) ad.mediaContent.mainImage else if (ad.image != null) ad.image!!.drawable else null
        val layout = if (media != null) {
            if (ad.mediaContent.hasVideoContent) R.layout.native_ads_install_banner_card else R.layout.native_ads_search
        } else {
            R.layout.native_ads_admob_medium_no_media
        }
        try {
            val adView: View =
                LayoutInflater.from(context).inflate(layout, null)
            when (layout) {
                R.layout.native_ads_install_banner_card, R.layout.native_ads_search -> {
                    ViewUtils.bindNativeAd(ad, adView as NativeAdView)
                }

                else -> {
                    ViewUtils.bindAllAdFields(ad, adView as NativeAdView)
                    adView.findViewById<View>(R.id.ad_call_to_action)?.setBackgroundResource(
                        R.drawable.install_button_bg_trigger
                    )
                    adView.findViewById<TextView>(R.id.ad_body)?.setMaxLines(2)
                    adView.findViewById<TextView>(R.id.ad_body)?.setEllipsize(TextUtils.TruncateAt.END)
                    adView.setBackgroundColor(Color.WHITE)
                }
            }
            // With a null parent the view is inflated but not shown, yet the old ad is still
            // destroyed and replaced.
            parent?.removeAllViews()
            parent?.addView(adView)
            parent?.tag = "true"
            if (nativeAd != null)
                nativeAd!!.destroy()
            nativeAd = ad
            if (dynamicLoading)
                // Posted through the view rather than mHandler, so the cleanup on detach does not
                // cancel it.
                postDelayed(PendingActionRunnable(this, 9), 500L)
            ad.setAdEventCallback(SearchAdEventCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadOnIdle() {
        if (!loading && !canReload()) {
            loading = true
            Looper.getMainLooper().queue.addIdleHandler(IdleLoadHandler(this, 5))
        }
    }

    fun setExistAds(exist: Boolean) {
    }

    fun canReload(): Boolean {
        val elapsed = System.currentTimeMillis() - loadTime
        if (!IconUtils.isMidRamDevice(context)) {
            // Result unused; every device class shares the same refresh window
            IconUtils.isHighRamDevice(context)
        }
        // Uses the same 45-minute window as AdsWidget, but a click takes the place of the
        // in-progress check. Once clickedAds is set this returns false, and loadOnIdle may queue a
        // new load.
        return elapsed < 2700000 && !clickedAds
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacksAndMessages(null)
        if (nativeAd != null)
            nativeAd!!.destroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

}
