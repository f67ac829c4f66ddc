/*
 * Draws a day arc: a horizon line across the middle, the sun's path as a sine curve of short
 * segments, and a sun dot placed on that curve by sunPosition. onMeasure stores the measured size
 * and sets the segment thickness, and onDraw reads both, so nothing but an empty horizon is drawn
 * before the first measure. setSunriseSunsetTime stores the position, picks the hollow or filled
 * look for an out-of-range dot and requests a redraw, while setSunPosition only stores the value.
 */
package com.welrovan.ioslauncher.widget.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SunriseSunsetView extends View {
   private final Paint tickPaint;
   private final Paint horizonPaint;
   private final Paint dimPaint;
   /**
    * Created lazily in onDraw; if one is set from outside, its color and style are overwritten on
    * every in-range draw.
    */
   private Paint sunPaint;
   private int viewWidth;
   private int viewHeight;
   private float sunPosition;

   public SunriseSunsetView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG; this paint's stroke width is set later in onMeasure from
      // the height.
      this.tickPaint = new Paint(1);
      this.horizonPaint = new Paint(1);
      this.dimPaint = new Paint(1);
      this.tickPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.horizonPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.horizonPaint.setColor(-1);
      this.horizonPaint.setStrokeWidth(2.0F);
      this.dimPaint.setColor(-2130706433);
      this.dimPaint.setStrokeWidth(2.0F);
   }

   public final Paint getTickPaint() {
      return this.tickPaint;
   }

   public final Paint getHorizonPaint() {
      return this.horizonPaint;
   }

   public final Paint getDimPaint() {
      return this.dimPaint;
   }

   public final Paint getSunPaint() {
      return this.sunPaint;
   }

   public final int getViewWidth() {
      return this.viewWidth;
   }

   public final int getViewHeight() {
      return this.viewHeight;
   }

   public final float getSunPosition() {
      return this.sunPosition;
   }

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      // The curve and the sun use the same height/2 baseline, so they meet this line where the
      // sine crosses zero.
      canvas.drawLine(0.0F, (float)this.viewHeight / 2.0F, (float)this.viewWidth, (float)this.viewHeight / 2.0F, this.horizonPaint);

      // Sun path as a sine curve in 3px segments; segments fully above the horizon are lighter
      int i;
      int y1;
      for(i = 0; i < this.viewWidth; i += 3) {
         // Worked example with width 300 and height 90 (amplitude 90/3 = 30 by integer division):
         // y is 45 near x 75 and x 227, highest on screen (y 15) near x 151, and 75 at x 0; since
         // 6.2 is close to 2π, the width spans about one period.
         y1 = (int)((float)this.viewHeight / 2.0F + (float)(this.viewHeight / 3) * (float)Math.sin(((float)i - (float)this.viewWidth / 1.32F) / (float)this.viewWidth * 6.2));
         int x2 = i + 3;
         int y2 = (int)((float)this.viewHeight / 2.0F + (float)(this.viewHeight / 3) * (float)Math.sin(((float)x2 - (float)this.viewWidth / 1.32F) / (float)this.viewWidth * 6.2));
         // Canvas y grows downward, so a y at or past height/2 lies on or below the horizon line.
         if ((float)y1 >= (float)this.viewHeight / 2.0F || (float)y2 >= (float)this.viewHeight / 2.0F) {
            this.tickPaint.setColor(Integer.MIN_VALUE);
         } else {
            this.tickPaint.setColor(-2130706433);
         }

         canvas.drawLine((float)i, (float)y1, (float)x2, (float)y2, this.tickPaint);
      }

      // x runs from width/4 at position 0 to 3·width/4 at position 1, matching the curve's horizon
      // crossings; with width 300, position 0.5 gives 150, near the top of the arc, and y reuses
      // the curve formula so the dot sits on the path.
      i = (int)((float)(this.viewWidth / 4) + (float)this.viewWidth * this.sunPosition / (float)2);
      y1 = (int)((float)this.viewHeight / 2.0F + (float)(this.viewHeight / 3) * (float)Math.sin(((float)i - (float)this.viewWidth / 1.32F) / (float)this.viewWidth * 6.2));

      Paint paint;
      try {
         float size;
         // NaN fails both comparisons and is drawn as in range.
         if (!(this.sunPosition < 0.0F) && !(this.sunPosition > 1.0F)) {
            if (this.sunPaint == null) {
               this.sunPaint = new Paint(1);
            }

            // In range the radius is height/6/2.5 = height/15, 6 for height 90; out of range it is
            // height/45, 2 for height 90, drawn with dimPaint in the style setSunriseSunsetTime
            // chose.
            size = (float)this.viewHeight / 6.0F;
            paint = this.sunPaint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(-1);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
         } else {
            size = (float)this.viewHeight / 18.0F;
            paint = this.dimPaint;
         }

         canvas.drawCircle((float)i, (float)y1, size / 2.5F, paint);
      } catch (Throwable error) {
         // Any error while choosing the paint or drawing falls back to a dim dot of radius
         // height/18.
         canvas.drawCircle((float)i, (float)y1, (float)this.viewHeight / 18.0F, this.dimPaint);
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.viewWidth = this.getMeasuredWidth();
      this.viewHeight = this.getMeasuredHeight();
      // Segment thickness follows the height, e.g. 3.6 for height 90.
      this.tickPaint.setStrokeWidth((float)this.viewHeight / 25.0F);
   }

   public final void setSunPaint(Paint sunPaint) {
      this.sunPaint = sunPaint;
   }

   /**
    * Replaced by the measured value on the next onMeasure.
    */
   public final void setViewWidth(int viewWidth) {
      this.viewWidth = viewWidth;
   }

   public final void setViewHeight(int viewHeight) {
      this.viewHeight = viewHeight;
   }

   /**
    * Leaves dimPaint's style unchanged and does not redraw; call invalidate afterwards.
    */
   public final void setSunPosition(float sunPosition) {
      this.sunPosition = sunPosition;
   }

   public final void setSunriseSunsetTime(float percent) {
      this.sunPosition = percent;
      Paint.Style style;
      // Out-of-range positions get a stroked, hollow dim dot; in range the dim paint is filled,
      // though onDraw then uses sunPaint instead.
      if (!(percent < 0.0F) && !(percent > 1.0F)) {
         style = Paint.Style.FILL_AND_STROKE;
      } else {
         style = Paint.Style.STROKE;
      }

      this.dimPaint.setStyle(style);
      this.invalidate();
   }
}
