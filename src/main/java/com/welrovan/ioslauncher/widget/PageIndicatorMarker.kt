/*
 * Shows one page dot as two stacked child images, one for the active look and one for the inactive
 * look, found by id once inflation finishes. PagerIndicator drives the images between the two
 * looks; animateActive only moves them to the inactive one.
 */
package com.welrovan.ioslauncher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.launcheriphone.ioslauncher.R

class PageIndicatorMarker(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs, 0) {

    @JvmField
    var inactiveImage: ImageView? = null
    @JvmField
    var activeImage: ImageView? = null

    fun setImageResources(activeResId: Int, inactiveResId: Int) {
        val activeDrawable = resources.getDrawable(activeResId)
        val inactiveDrawable = resources.getDrawable(inactiveResId)
        activeImage!!.setImageDrawable(activeDrawable)
        inactiveImage!!.setImageDrawable(inactiveDrawable)
    }

    /**
     * With immediate true, running animations are cancelled and the inactive look is applied at
     * once. Otherwise it fades in over 175 ms and ends with the active image transparent at half
     * scale.
     */
    fun animateActive(immediate: Boolean) {
        if (immediate) {
            inactiveImage!!.animate().cancel()
            inactiveImage!!.alpha = 1f
            activeImage!!.animate().cancel()
            activeImage!!.alpha = 0f
            activeImage!!.scaleX = 0.5f
            activeImage!!.scaleY = 0.5f
        } else {
            inactiveImage!!.animate().setDuration(175).alpha(1f).start()
            activeImage!!.animate().setDuration(175).alpha(0f).scaleX(0.5f).scaleY(0.5f).start()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        activeImage = findViewById<View>(R.id.active) as ImageView
        inactiveImage = findViewById<View>(R.id.inactive) as ImageView
    }
}
