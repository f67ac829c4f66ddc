/*
 * Adds an endless wobble animation to a view holder. The animator is built once, at construction,
 * around a randomly placed pivot. show() starts it, and hide() cancels it and resets the rotation.
 * Construction also shifts the delete icon up and left, swaps in a LoadingIndicatorDrawable when
 * the launcher uses liquid mode, and gives the background frame a folder-style fill with rounded
 * corners.
 */
package app.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.ui.LoadingIndicatorDrawable
import app.wallpaper.BitmapUtils
import com.android.launcher3.Launcher
import com.welrovan.ioslauncher.widget.DarkenRoundedBackgroundFrameLayout
import com.welrovan.ioslauncher.widget.FragmentWidget
import com.launcheriphone.ioslauncher.R

open class DeleteWobbleHolder(group: ViewGroup) : AnimatedViewHolder(group) {
    val wobbleAnimator: ObjectAnimator = run {
        // Width and height are read when the holder is created, so the pivots use the group's size
        // at that moment.
        val w = group.width
        val h = group.height
        val screenWidth = w.toFloat()
        val screenHeight = h.toFloat()
        val launcher = Launcher.getLauncher(group.context)
        target = group.findViewById(R.id.icon_delete_widget)
        val dps = group.resources.getDimensionPixelOffset(R.dimen.icon_delete_size).toFloat()
        // Offsets the delete icon by a third of its size up and left; for example, a 48 px icon
        // moves -16 px on each axis.
        target?.translationX = -dps / 3
        target?.translationY = -dps / 3
        if (launcher.isUsedLiquid()) {
            (target as ImageView).setImageDrawable(
                LoadingIndicatorDrawable(dps.toInt()))
        }

        // Endless back-and-forth rotation around a randomly placed pivot
        val wobble = ObjectAnimator.ofPropertyValuesHolder(group,
            PropertyValuesHolder.ofFloat("pivotX", (Math.random().toFloat() * 0.38f + 0.2f) * screenWidth,
                (Math.random().toFloat() * 0.38f + 0.2f) * screenWidth),
            PropertyValuesHolder.ofFloat("pivotY", (Math.random().toFloat() * 0.38f + 0.2f) * screenHeight,
                (Math.random().toFloat() * 0.38f + 0.2f) * screenHeight),
            PropertyValuesHolder.ofFloat(
                "rotation",
                -0.433629f,
                0.3926991f
            ))
        // Each swing lasts 113–149 ms; REVERSE combined with INFINITE makes it swing back and
        // forth until cancelled.
        wobble.duration = (Math.random() * 36.0 + 113.0).toLong()
        wobble.repeatCount = ValueAnimator.INFINITE
        wobble.repeatMode = ValueAnimator.REVERSE
        wobble.interpolator = AccelerateDecelerateInterpolator()
        wobble
    }

    override fun show() {
        super.show()
        wobbleAnimator.start()
    }

    override fun hide() {
        super.hide()
        wobbleAnimator.cancel()
        // cancel() leaves the view at whatever angle it reached, so the rotation is set back to
        // upright.
        view.rotation = 0f
    }

    init {
        val layout = itemView.findViewById<DarkenRoundedBackgroundFrameLayout>(R.id.background)
        layout?.let {
            val radius = itemView.resources.getDimensionPixelOffset(R.dimen.common_open_widget_radius)
            // Clears the background color so only the folder background, applied at 0.4 alpha,
            // fills the rounded frame.
            it.setBackgroundColor(0)
            val state = FragmentWidget.INITIAL_STATE
            val alpha = 0.4f

            BitmapUtils.applyFolderBackground(it, alpha
            )
            it.setRadius(radius)
        }
    }
}
