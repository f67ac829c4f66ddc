package app.widget

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import com.launcheriphone.ioslauncher.R

/**
 * Shows the freshly drawn ring and counts the percent up from [from] to [level]; runs on the main
 * thread.
 */
class LevelAnimationTask(val level: Int, val from: Int, val widget: BatteryWidget) : Runnable {
    override fun run() {
        widget.findViewById<ImageView>(R.id.widget_battery_progress)?.setImageBitmap(widget.createBitmap)
        val text = widget.findViewById<TextView>(R.id.widget_battery_text) ?: return
        val animator = ValueAnimator.ofInt(from, level)
        animator.duration = 600
        animator.addUpdateListener { text.text = "${it.animatedValue}%" }
        animator.start()
    }
}
