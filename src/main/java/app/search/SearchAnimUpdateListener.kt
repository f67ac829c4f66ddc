/*
 * Drives a search layout's size from a ValueAnimator: type 0 writes each Int value as the result
 * list's height, and any other type widens the search field. Each write is followed by
 * requestLayout so that the new size takes effect.
 */
package app.search

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog
import com.welrovan.ioslauncher.view.SearchAnimView
import kotlin.math.abs

class SearchAnimUpdateListener(val container: ViewGroup, val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                (container as SearchFullScreenDialog).rcvSearch?.layoutParams?.height = animation.animatedValue as Int
                container.rcvSearch?.requestLayout()
            }
            else -> {
                // Width is |value| + editWidth, capped at backgroundWidth: -30.7 becomes 30, plus
                // an editWidth of 200 gives 230, which a backgroundWidth of 220 caps to 220.
                val view = container as SearchAnimView
                view.searchEdit.layoutParams.width = abs((animation.animatedValue as Float).toInt()).plus(view.editWidth).coerceAtMost(view.backgroundWidth)
                view.searchEdit.requestLayout()
            }
        }
    }
}
