/*
 * A pill-shaped "edit" label that takes its colors, text, size, margins and padding on every
 * attach to a window. When the launcher reports liquid mode, it also draws a rounded gradient
 * outline over the text. onSizeChanged builds the gradient and the inset bounds that onDraw
 * strokes, and onAttachedToWindow sets the launcher field that onDraw reads.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import com.android.launcher3.Launcher
import com.welrovan.ioslauncher.view.TextViewCustom
import com.launcheriphone.ioslauncher.R
import theme.ThemeHelper
import util.ListUtils

class LiquidTextView(context: Context?) : TextViewCustom(context!!) {

  lateinit var launcher: Launcher
  private val bounds = RectF()
  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val gradientPositions = floatArrayOf(0f, 0.125f, 0.5f, 0.625f, 1f)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Evaluated on each attach, so a theme change is picked up the next time the view is attached.
    if (ThemeHelper.getThemeInfo(context).isDark()) {
      setBackgroundResource(R.drawable.circle_bg_dark)
      setTextColor(resources.getColor(R.color.color_text_white_common_dark))
    } else {
      setBackgroundResource(R.drawable.circle_bg_light)
      setTextColor(resources.getColor(R.color.guide_bg_color))
    }
    setText(R.string.action_edit)
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    // Assumes the parent supplies MarginLayoutParams; reassigning them below makes the new margins
    // take effect.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    val margin: Int = resources.getDimensionPixelSize(R.dimen.edit_margin_top_bottom)
    params.topMargin = margin
    params.bottomMargin = margin
    val padding = resources.getDimensionPixelSize(R.dimen._13sdp)
    val paddingV = resources.getDimensionPixelSize(R.dimen._4sdp)
    setPadding(padding, paddingV, padding, paddingV)
    layoutParams = params
    gravity = Gravity.CENTER
    strokePaint.style = Paint.Style.STROKE
    strokePaint.isAntiAlias = true
    strokePaint.strokeWidth = liquidStroke
    launcher = Launcher.getLauncher(context)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (launcher.isUsedLiquid()) {
      // height/2 is integer division before the Float stroke is subtracted, so a height of 41 and
      // a stroke of 2 give 20 - 2 = 18.
      val round = height / 2 - liquidStroke
      canvas.drawRoundRect(bounds, round, round, strokePaint)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // SweepGradient needs colors and positions of equal length, so ListUtils.liquidColors must
    // hold five colors.
    strokePaint.shader = SweepGradient(
      w / 2f,
      height / 2f,
      ListUtils.liquidColors,
      gradientPositions
    )
    bounds[0.0f, 0.0f, w.toFloat()] = h.toFloat()
    // Insets by the stroke width on each side, so 200x40 with a stroke of 2 becomes 196x36 and the
    // outline stays inside the view.
    bounds.inset(liquidStroke, liquidStroke)
  }

  private val liquidStroke: Float
    get() = (resources.getDimension(R.dimen.default_liquid_stroke))
}
