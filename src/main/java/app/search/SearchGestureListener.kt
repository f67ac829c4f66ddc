/*
 * Closes the full-screen search when a single tap lands below the anchor view's usable area and
 * ignores every other gesture. Every callback returns false, so the events stay unconsumed.
 */
package app.search

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

class SearchGestureListener(
    val anchor: View,
    val dialog: SearchFullScreenDialog)
    : GestureDetector.OnGestureListener {

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_UP) {
            val pos = intArrayOf(0, 0)
            anchor.getLocationOnScreen(pos)
            // In the new layout, a visible layoutSearchMore raises the threshold by its bottom
            // margin. With anchor top 100, height 500 and margin 50 the threshold is 550, so a tap
            // at rawY 600 qualifies.
            var height = 0
            if (dialog.isNewLayout()) {
                if (dialog.layoutSearchMore?.visibility == View.VISIBLE) {
                    height = (dialog.layoutSearchMore?.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                }
            }
            if (e.rawY > pos[1] + anchor.height - height) {
                // The new layout also needs the tap to be above the top of searchBackground; taps
                // on or below that edge are ignored.
                if (dialog.isNewLayout()) {
                    val posBackground = intArrayOf(0, 0)
                    dialog.searchBackground?.getLocationOnScreen(posBackground)
                    if (!(e.rawY < posBackground[1])) {
                        return false
                    }
                }
                SearchFullScreenDialog.closeHomeSearch(dialog)
            }
        }

        return false
    }
}
