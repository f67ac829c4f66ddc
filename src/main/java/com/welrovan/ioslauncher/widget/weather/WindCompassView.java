/*
 * Draws a wind compass: 180 ticks on a circle, N/E/S/W letters, a faint center disc with the
 * truncated speed above "km/h", and a ring-and-arrowhead pointer turned by the wind direction.
 * setWind stores speed and direction and requests a redraw. Every length scales from size, the
 * screen width times a float dimension resource, while positions come from the view's own width
 * and height. A single shared Paint is reconfigured step by step, so each drawing call depends on
 * the color, style, text size and typeface set just before it.
 */
package com.welrovan.ioslauncher.widget.weather;

import app.core.CompatUtils;
import app.core.FragmentHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.launcheriphone.ioslauncher.R;

public final class WindCompassView extends View {
   private float speed;
   private float direction;
   /**
    * Created by initView in every constructor; onDraw needs it non-null, so after
    * setDrawPaint(null) its checkNotNull calls throw.
    */
   private Paint drawPaint;
   /**
    * Arrowhead outline built on the first draw from that draw's width, height and size and then
    * reused; setting it to null makes the next draw rebuild it.
    */
   private Path drawPath;

   public WindCompassView(Context context) {
      super(context);
      this.initView();
   }

   public WindCompassView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initView();
   }

   public WindCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initView();
   }

   private final void initView() {
      Paint paint = new Paint(1);
      this.drawPaint = paint;
      paint.setColor(-1);
      paint.setStyle(Paint.Style.FILL);
      // CENTER alignment makes each drawText x the horizontal middle of the text.
      paint.setTextAlign(Paint.Align.CENTER);
   }

   @Override
   public void onDraw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      super.onDraw(canvas);
      TypedValue value = new TypedValue();
      this.getResources().getValue(R.dimen.pressure_width_screen, value, true);
      // Example: a resource value of 0.5 on a 1080-pixel-wide screen gives size 540, so ticks are
      // 11.34 px long, letters sit 24.84 px from the top, text is 20.52 px and the disc radius is
      // 41.31 px.
      float size = (float)this.getResources().getDisplayMetrics().widthPixels * value.getFloat();
      float tickLength = 2.1F * size / (float)100;

      // Ticks every 2 degrees: thicker every 30, brighter every 90
      for(int angle = 0; angle < 360; angle += 2) {
         float strokeWidth;
         // Angles 0 to 358 give 180 ticks, 12 of which fall on multiples of 30 and get the wider
         // stroke.
         if (angle % 30 == 0) {
            strokeWidth = (float)4;
         } else {
            strokeWidth = (float)2;
         }

         Paint paint;
         if (angle % 90 != 0) {
            paint = this.drawPaint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(Color.parseColor("#3affffff"));
         } else {
            paint = this.drawPaint;
            Intrinsics.checkNotNull(paint);
            paint.setColor(Color.parseColor("#aaffffff"));
         }

         paint = this.drawPaint;
         Intrinsics.checkNotNull(paint);
         paint.setStrokeWidth(strokeWidth);
         // Each tick is drawn at the top middle and rotated about the center, so it lands at
         // distance height/2 from the center; save and restore stop the rotations from adding up.
         canvas.save();
         canvas.rotate((float)angle, (float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2);
         float startX = (float)this.getWidth() / (float)2;
         float endX = (float)this.getWidth() / (float)2;
         Paint linePaint = this.drawPaint;
         Intrinsics.checkNotNull(linePaint);
         canvas.drawLine(startX, 0.0F, endX, tickLength, linePaint);
         canvas.restore();
      }

      float labelOffset = 4.6F * size / (float)100;
      Paint paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setColor(Color.parseColor("#aaffffff"));
      float textSize = 3.8F * size / (float)100;
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setTextSize(textSize);
      Typeface baseTypeface = Typeface.SANS_SERIF;
      Paint typefacePaint = this.drawPaint;
      Typeface typeface;
      // From API 28 the typeface comes from CompatUtils; below that, style 1 is Typeface.BOLD.
      if (Build.VERSION.SDK_INT >= 28) {
         typeface = CompatUtils.createLabelTypeface(baseTypeface);
      } else {
         typeface = Typeface.create(baseTypeface, 1);
      }

      Intrinsics.checkNotNull(typeface);
      Intrinsics.checkNotNull(typefacePaint);
      typefacePaint.setTypeface(typeface);
      // The last argument is the distance from the top edge to the letter's center.
      this.drawLabel(canvas, "N", 0, labelOffset);
      this.drawLabel(canvas, "E", 90, labelOffset);
      this.drawLabel(canvas, "S", 180, labelOffset);
      this.drawLabel(canvas, "W", 270, labelOffset);
      // Radius is 7.65% of size; the arrow shafts stop at this radius so the number and unit stay
      // clear.
      float circleRadius = 15.3F * size / (float)200;
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setColor(Color.parseColor("#10ffffff"));
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      canvas.drawCircle((float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2, circleRadius, paint);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setColor(-1);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setTextSize(textSize);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      // Baselines at center plus 3.5% of size for the unit and minus 1.1% for the number put the
      // number above the unit.
      canvas.drawText("km/h", (float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2 + 3.5F * size / (float)100, paint);
      typefacePaint = this.drawPaint;
      if (Build.VERSION.SDK_INT >= 28) {
         typeface = CompatUtils.createValueTypeface(baseTypeface);
      } else {
         typeface = Typeface.create(baseTypeface, 1);
      }

      Intrinsics.checkNotNull(typeface);
      Intrinsics.checkNotNull(typefacePaint);
      typefacePaint.setTypeface(typeface);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setTextSize(5.3F * size / (float)100);
      // The cast truncates, so a speed of 12.9 shows as 12.
      String speedText = FragmentHelpers.appendIntString(new StringBuilder(), (int)this.speed, "");
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      canvas.drawText(speedText, (float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2 - 1.1F * size / (float)100, paint);
      float arrowStroke = 0.5F * size / (float)100;
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setStyle(Paint.Style.STROKE);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setStrokeWidth(arrowStroke);
      canvas.save();
      // Wind arrow: ring at the tail, two shafts around the center, head at the bottom
      canvas.rotate(this.direction, (float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2);
      // Positive direction turns clockwise on the canvas; at 0 the ring sits by the N letter and
      // the head by S. The ring radius drops by half the stroke so its outline stays inside the
      // tick band.
      float tailRadius = tickLength / (float)2;
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      canvas.drawCircle((float)this.getWidth() / (float)2, tailRadius, tailRadius - arrowStroke / (float)2, paint);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.setStyle(Paint.Style.FILL);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      // The two shafts leave a gap of circleRadius on each side of the center: one runs from the
      // tick band to the disc, the other from the disc to tailRadius above the bottom edge.
      canvas.drawLine((float)this.getWidth() / (float)2, tickLength, (float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2 - circleRadius, paint);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      canvas.drawLine((float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2 + circleRadius, (float)this.getWidth() / (float)2, (float)this.getHeight() - tailRadius, paint);
      // Tip at the bottom middle, wings headLength up, notch tickLength up; with size 540 the
      // wings sit 15.12 px and the notch 11.34 px above the bottom, so the back of the head is
      // notched.
      if (this.drawPath == null) {
         this.drawPath = new Path();
         this.drawPath.moveTo((float)this.getWidth() / (float)2, (float)this.getHeight());
         float headHalfWidth = 1.3F * size / (float)100;
         float headLength = 2.8F * size / (float)100;
         Path path = this.drawPath;
         Intrinsics.checkNotNull(path);
         path.lineTo((float)this.getWidth() / (float)2 - headHalfWidth, (float)this.getHeight() - headLength);
         path.lineTo((float)this.getWidth() / (float)2, (float)this.getHeight() - tickLength);
         path.lineTo((float)this.getWidth() / (float)2 + headHalfWidth, (float)this.getHeight() - headLength);
         path.lineTo((float)this.getWidth() / (float)2, (float)this.getHeight());
      }

      Path path = this.drawPath;
      Intrinsics.checkNotNull(path);
      paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      canvas.drawPath(path, paint);
      canvas.restore();
   }

   /**
    * Both rotations cancel in orientation and only move the point (width/2, R) around the center
    * by angle, so the letter takes its compass place without tilting. A baseline at R plus half
    * the text-bounds height centers the glyphs vertically on R. Inside this method the float
    * parameter R obscures the imported R class.
    */
   public final void drawLabel(Canvas canvas, String str, int angle, float R) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      Intrinsics.checkNotNullParameter(str, "str");
      Rect rect = new Rect();
      Paint paint = this.drawPaint;
      Intrinsics.checkNotNull(paint);
      paint.getTextBounds(str, 0, str.length(), rect);
      canvas.save();
      canvas.rotate((float)angle, (float)this.getWidth() / (float)2, (float)this.getHeight() / (float)2);
      // Counter-rotate so the label stays upright
      canvas.rotate((float)(-angle), (float)this.getWidth() / (float)2, R);
      float x = (float)this.getWidth() / (float)2;
      float halfTextHeight = (float)rect.height() / (float)2;
      Paint textPaint = this.drawPaint;
      Intrinsics.checkNotNull(textPaint);
      canvas.drawText(str, x, R + halfTextHeight, textPaint);
      canvas.restore();
   }

   /**
    * Direction is in degrees as passed to Canvas.rotate; speed is truncated only when drawn.
    */
   public final void setWind(float windSpeed, float windDirection) {
      this.speed = windSpeed;
      this.direction = windDirection;
      this.invalidate();
   }

   public final Paint getDrawPaint() {
      return this.drawPaint;
   }

   public final Path getDrawPath() {
      return this.drawPath;
   }

   public final void setDrawPaint(Paint drawPaint) {
      this.drawPaint = drawPaint;
   }

   public final void setDrawPath(Path drawPath) {
      this.drawPath = drawPath;
   }
}
