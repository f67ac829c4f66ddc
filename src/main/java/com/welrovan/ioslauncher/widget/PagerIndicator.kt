/*
 * Lays out a horizontal row of page markers plus an optional search child, showing at most
 * maxVisible markers in a window kept around the active page. Callers fill the public markers
 * list, then setActiveMarker or removeMarker recompute the window through updateMarkers. That
 * method adds or removes marker children and sets each marker's look. Every add or removal of a
 * marker child restarts a single delayed DispatchRunnable. markerBounds keeps the last window, so
 * a shifted window can be told apart from a plain page change.
 */
package com.welrovan.ioslauncher.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.DispatchRunnable
import app.core.ToastUtils
import app.icons.IconUtils
import theme.ThemeHelper
import app.ui.ConsumeTouchListener
import app.widget.ads.PageChangedListener
import app.widget.ads.ShowIndicatorRunnable
import com.android.launcher3.PagedView
import com.welrovan.ioslauncher.view.TextViewCustom
import com.launcheriphone.ioslauncher.R
import kotlin.math.max
import kotlin.math.min

/**
 * A simple linear layout which shows markers for pages and also the qsb if applicable
 */
class PagerIndicator(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var pagedView: PagedView<*>? = null

    var bottomPosition = 0
    var activeIndex = 0
    private val margin = IconUtils.dpToPx(6f)
    @JvmField
    var searchSpotlight: TextViewCustom? = null
    private var isPending = false

    var inflater: LayoutInflater
    private var radius = 0f
    private val color = -0x1
    var markerBounds = intArrayOf(0, 0)
    @JvmField
    val markers = ArrayList<PageIndicatorMarker>()
    @JvmField
    val markerPositions = HashMap<View, Point>()
    private val handler = Handler(Looper.getMainLooper())
    val helper = ShowIndicatorRunnable(this)
    var maxVisible = 15

    fun setOnPagerChanged(listener: PageChangedListener) {
    }

    fun removeMarker(pos: Int) {
        if (markers.isNotEmpty()) {
            // Out-of-range positions are clamped rather than rejected: with 5 markers, -3 removes
            // index 0 and 99 removes index 4. Only the list changes here; updateMarkers then drops
            // the orphaned child, because its indexOf is -1.
            var idx = max(0, pos)
            idx = min(markers.size - 1, idx)
            markers.removeAt(idx)
            updateMarkers(activeIndex)
        }
    }

    fun setActiveMarker(activePage: Int) {
        activeIndex = activePage
        updateMarkers(activePage)
    }

    fun setPageView(pagedView: PagedView<*>?) {
        this.pagedView = pagedView
    }

    init {
        inflater = LayoutInflater.from(context)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.strokeWidth = IconUtils.dpToPx(4f).toFloat()
        paint.isAntiAlias = true

        val transition = LayoutTransition()
        // Uses the same 175 ms as the marker animations, so children sliding in or out share the
        // timing of the dot fades.
        transition.setDuration(175)
        setLayoutTransition(transition)
        setBackgroundResource(
            if (ThemeHelper.getInstance(context).isDarkTheme)
                R.drawable.home_indicator_background_dark
            else
                R.drawable.home_indicator_background
        )
        setOnTouchListener(ConsumeTouchListener())
    }

    private fun updateMarkers(activePage: Int) {
        val visibleCount: Int = min(markers.size, maxVisible)
        // The window is centred on activePage and clamped to the end of the list. With 20 markers
        // and maxVisible 15, page 10 gives end min(20, 3 + 15) = 18 and start 3, while page 18
        // gives end 20 and start 5.
        val endPageExclusive = min(markers.size, max(0, activePage - visibleCount / 2) + maxVisible)
        val startPage = endPageExclusive - min(markers.size, visibleCount)
        // When the visible window moved, markers jump to their state instead of animating
        val boundsChanged = (markerBounds[0] != startPage) || (markerBounds[1] != endPageExclusive)
        ToastUtils.suppressLayout(this, true)
        try {
            // Walking children backwards keeps the indices not yet visited valid while views are
            // removed. Children that are not markers, such as the search field, are left in place.
            for (i in childCount - 1 downTo 0) {
                val marker = getChildAt(i)
                if (marker is PageIndicatorMarker) {
                    val pageId = markers.indexOf(marker)
                    if (pageId < startPage || pageId >= endPageExclusive) {
                        removeView(marker)
                    }
                }
            }
            for (i in markers.indices) {
                val marker = markers[i]
                if (startPage <= i && i < endPageExclusive) {
                    if (indexOfChild(marker) < 0) {
                        // Ascending i inserts markers in page order. The tag records the marker's
                        // slot in the window when it is added and is not updated when the window
                        // later shifts.
                        addView(marker, i - startPage)
                        marker.tag = i - startPage
                    }
                    // The active marker gets the reverse of animateActive: the active image is
                    // opaque at full scale and the inactive image is hidden. The change is snapped
                    // when the window moved and animated over 175 ms otherwise.
                    if (i == activePage) {
                        if (boundsChanged) {
                            marker.activeImage!!.animate().cancel()
                            marker.activeImage!!.alpha = 1f
                            marker.activeImage!!.scaleX = 1f
                            marker.activeImage!!.scaleY = 1f
                            marker.inactiveImage!!.animate().cancel()
                            marker.inactiveImage!!.alpha = 0f
                        } else {
                            marker.activeImage!!.animate().setDuration(175).alpha(1f).scaleX(1f).scaleY(1f).start()
                            marker.inactiveImage!!.animate().setDuration(175).alpha(0f).start()
                        }
                    } else {
                        marker.animateActive(boundsChanged)
                    }
                } else {
                    // Markers outside the window are reset at once, so they already show the
                    // inactive look when added back.
                    marker.animateActive(true)
                }
            }
        } finally {
            // Runs even when an exception escapes the loop, so the earlier true call is always
            // paired with this one.
            ToastUtils.suppressLayout(this, false)
        }

        markerBounds[0] = startPage
        markerBounds[1] = endPageExclusive
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is TextViewCustom) {
            searchSpotlight = findViewById<View>(R.id.search_spotlight) as TextViewCustom
        } else if (child is PageIndicatorMarker) {
            markerPositions[child] = Point(0, 0)
            // Clearing every pending message first means a burst of additions or removals ends in
            // one DispatchRunnable, posted 600 ms after the last change.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(DispatchRunnable(this, 20), 600)
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        markerPositions.remove(child)
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DispatchRunnable(this, 20), 600)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bottomPosition = bottom
    }
}
