/*
 * A passcode keypad key that draws its digit and an optional letter label straight onto the
 * canvas, centred horizontally with one shared Paint. Digit and label come from XML attributes or
 * setters. When animated is set, the key starts at scale 0 and pops in when it becomes visible,
 * after a delay chosen by parsing number as an integer. Any other visibility collapses it at once.
 * animateHide shrinks it without changing its visibility.
 */
package com.welrovan.ioslauncher.view.passcode;

import app.ads.FontLoader;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.launcheriphone.ioslauncher.R;

public final class NumberImageView extends AppCompatImageView {
    public String logTag = "NumberImageView";
    public String number = "";
    public String label = "";
    public boolean animated = true;
    public Paint paint;
    public int viewHeight;
    public int viewWidth = 0;
    public Rect textBounds = new Rect();

    public NumberImageView(Context context , AttributeSet attrs) {
        super(context, attrs);
        int color = getResources().getColor(R.color.default_color_passcode);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(
                    attrs, new int[]{R.attr.number_anim, R.attr.number_color, R.attr.number_count, R.attr.number_text});
            // TypedArray.getString returns null for an unset attribute, so number and label can be
            // null here.
            this.number = attributes.getString(2);
            this.label = attributes.getString(3);
            color = attributes.getColor(1, color);
            this.animated = attributes.getBoolean(0, true);
            attributes.recycle();
        }
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        Paint paint = this.paint;
        // FontLoader's cache is tried first. On a miss the light face is loaded from the
        // application's assets, and this code does not add it to the cache.
        Typeface typeface = (Typeface) FontLoader.typefaceCache.get("fonts/SFProTextLight.otf");
        if (typeface == null) {
            AssetManager assets = context.getApplicationContext().getAssets();
            typeface = Typeface.createFromAsset(assets, "fonts/SFProTextLight.otf");
        }
        paint.setTypeface(typeface);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // Starting collapsed lets the first show grow from nothing.
        if (this.animated) {
            setScaleX(0.0f);
            setScaleY(0.0f);
        }
    }

    @Override
    public final void onVisibilityChanged(View view , int visibility) {
        super.onVisibilityChanged(view, visibility);
        if (this.animated) {
            if (visibility == View.VISIBLE) {
                String str = this.number;
                // Animated keys need number to be an integer string here, since Integer.parseInt
                // throws on null or non-numeric text.
                int parseInt = Integer.parseInt(str);
                // Start delay depends on the keypad row of the digit; -1 means no animation
                int delay = parseInt != 0 ? (parseInt == 1 || parseInt == 2 || parseInt == 3) ? 440 : (parseInt == 4 || parseInt == 5 || parseInt == 6) ? 330 : (parseInt == 7 || parseInt == 8 || parseInt == 9) ? 220 : -1 : 100;
                if (delay != -1) {
                    // Resetting to 0 makes each show replay the full pop, even if an earlier one
                    // was left part-way.
                    setScaleX(0.0f);
                    setScaleY(0.0f);
                    animate().scaleX(1.0f).scaleY(1.0f).setDuration(333).setStartDelay(delay).setInterpolator(new DecelerateInterpolator()).start();
                    return;
                }
                // With no delay the scale is left as it is, which can still be 0 from the
                // constructor.
                return;
            }
            // Any visibility other than VISIBLE collapses the key at once, so the next show
            // animates again.
            setScaleX(0.0f);
            setScaleY(0.0f);
        }
    }

    public final void animateHide() {
        animate().scaleX(0.0f).scaleY(0.0f).setDuration(136).setStartDelay(0).setInterpolator(new AccelerateInterpolator()).start();
    }

    public final String getLogTag() {
        return logTag;
    }

    public final String getLabel() {
        return label;
    }

    public final boolean getAnimated() {
        return animated;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    public final Rect getTextBounds() {
        return textBounds;
    }

    public final String getNumber() {
        return number;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are captured on every draw and kept in the fields.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        int centerX = this.viewWidth / 2;
        if (this.number != null) {
            // The digit is 55% of the view height, for example 110 px text in a 200 px view.
            this.paint.setTextSize((float) ((double) this.viewHeight * 0.55d));
            Paint textPaint = this.paint;
            String text = this.number;
            textPaint.getTextBounds(text, 0, text.length(), this.textBounds);
            int height = this.textBounds.height();
            // "0" has no label under it, so it is centred vertically with its baseline at H - (H -
            // h) / 2. For H 200 and glyph height 80 that is 140, so the glyph spans 60 to 140.
            // Other digits sit near the top with their baseline at H / 5 + h = 120, leaving room
            // for the label.
            if ("0".equals(this.number)) {
                String digit = this.number;
                int fullHeight = this.viewHeight;
                canvas.drawText(digit, (float) centerX, (float) (fullHeight - ((fullHeight - height) / 2)), this.paint);
            } else {
                String digit = this.number;
                canvas.drawText(digit, (float) centerX, (float) ((this.viewHeight / 5) + height), this.paint);
            }
        }
        if (this.label != null && this.label.length() != 0) {
            this.textBounds.setEmpty();
            // The label uses 1/8 of the height (25 px at H 200) with its baseline at 4/5 of the
            // height, 160. The text size is set again for the digit on the next draw.
            this.paint.setTextSize((float) (this.viewHeight / 8.0f));
            Paint labelPaint = this.paint;
            String labelText = this.label;
            labelPaint.getTextBounds(labelText, 0, labelText.length(), this.textBounds);
            canvas.drawText(labelText, (float) centerX, (float) ((this.viewHeight * 4) / 5.0f), this.paint);
        }
    }

    public final void setLogTag(String logTag) {
        this.logTag = logTag;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final void setTextBounds(Rect textBounds) {
        this.textBounds = textBounds;
    }

    public final void setNumber(String number) {
        this.number = number;
    }
}
