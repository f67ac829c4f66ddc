package animator

import android.animation.ValueAnimator
import com.welrovan.ioslauncher.view.passcode.PassCodeView

// Shared update listener; kind selects which target is animated.
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            else -> {
                // Every kind animates the passcode rings' stroke alpha, an Int value.
                val alpha = animation.animatedValue as Int
                val view = target as PassCodeView
                view.strokePaint.alpha = alpha
                view.invalidate()
            }
        }
    }
}
