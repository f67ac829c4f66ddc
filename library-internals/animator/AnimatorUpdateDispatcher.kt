// Cut from src/main/java/animator/AnimatorUpdateDispatcher.kt: the first commit's lines that left the build (library internals).
// ---- first-commit lines 4-6
import animator.x_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
// ---- first-commit lines 8-9
import j8.d_2
import j8.n_2
// ---- first-commit lines 18-68
            0 -> {
                // Turns each ValueAnimator frame into a property change on target, with kind
                // choosing the cast and the fields touched: kind 0 passes a computed progress to
                // the held layer, kind 1 writes the animated Float into a drawable's state, kinds
                // 2 and 3 copy it into scale or alpha, and kind 4 hands it to a TextInputLayout
                // member.
                val host = target as x_2
                val layer = host.m
                if (layer != null) {
                    val valueAnimator = host.c
                    val composition = valueAnimator.j
                    // With no composition the progress is 0; otherwise it is (f - k) / (l - k), so
                    // k = 10, l = 110 and f = 60 give 0.5.
                    val progress = if (composition == null) {
                        0f
                    } else {
                        val startFrame = composition.k
                        (valueAnimator.f - startFrame) / (composition.l - startFrame)
                    }
                    layer.p(progress)
                }
            }

            1 -> {
                val elevation = animation.animatedValue as Float
                val view = target as BottomSheetBehavior<*>
                val drawable = view.h ?: return
                val shapeState = drawable.a_3
                // Equal values skip the write, the e flag and the redraw.
                if (shapeState.j != elevation) {
                    shapeState.j = elevation
                    drawable.e = true
                    drawable.invalidateSelf()
                }
            }

            2 -> {
                val scale = animation.animatedValue as Float
                val holder = target as d_2
                holder.c.scaleX = scale
                holder.c.scaleY = scale
            }

            3 -> {
                val alpha = animation.animatedValue as Float
                val holder = target as n_2
                holder.c.alpha = alpha
            }

            4 -> {
                (target as TextInputLayout).C0.l(animation.animatedValue as Float)
            }

