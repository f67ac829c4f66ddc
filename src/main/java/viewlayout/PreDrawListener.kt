/*
 * Runs a one-time pre-draw step on target, chosen by kind. With kind 1, target must be a
 * HelloView: a RunnableDispatcher built with its loading_text view is stored in d and posted. Any
 * other kind caps target's width at the smaller of default_max_width_popup and 83% of the real
 * screen width. Both branches unregister this listener and return false, which cancels the current
 * draw so the next frame uses the new state.
 */
package viewlayout

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import app.core.RunnableDispatcher
import com.pritelix.bouncy.HelloView
import com.launcheriphone.ioslauncher.R
import kotlin.math.min

class PreDrawListener(
    val target: View,
    val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        return when(kind) {
            1 -> {
                (target as HelloView).let {
                    var loadingTextView = it.findViewById<TextView>(R.id.loading_text)
                    it.d = RunnableDispatcher(14, it, loadingTextView)
                    it.post(it.d)
                    it.viewTreeObserver.removeOnPreDrawListener(this)
                }
                false
            }

            else -> {
                // Removing the listener first keeps this branch one-shot, even though
                // setLayoutParams below forces another layout and draw.
                target.viewTreeObserver.removeOnPreDrawListener(this)
                val wm = target.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val mMetrics = DisplayMetrics()
                display.getRealMetrics(mMetrics)
                // For example, a 1080 px wide screen gives 896 (0.83 × 1080 = 896.4, truncated).
                // With a 1000 px dimen the cap is 896, so a 1000 px wide view is narrowed to 896.
                val initialSidelines = (0.83f * mMetrics.widthPixels).toInt()
                val maxWidth = min(
                    target.getResources().getDimensionPixelOffset(R.dimen.default_max_width_popup)
                        .toDouble(), initialSidelines.toDouble()
                ).toInt()
                if (target.getWidth() > maxWidth) {
                    val layoutParams = target.getLayoutParams()
                    // With no layout params the width stays as it is.
                    if (layoutParams != null) {
                        layoutParams.width = maxWidth
                        target.setLayoutParams(layoutParams)
                    }
                }
                false
            }
        }

    }
}
