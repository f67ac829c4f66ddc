/*
 * View that paints a refracting glass effect with a RuntimeShader fed by a bitmap from the caller.
 * On Android 13 and up, onFinishInflate builds and tunes the shader and attaches it to paint.
 * setFullBitmap then binds a bitmap as the shader's texture, and onDraw fills the canvas with that
 * paint. Until both shader and bitmap exist, or on older releases or software canvases, drawing
 * falls back to the plain View behaviour.
 */
package com.welrovan.ioslauncher.view;

import app.core.RoundedGlassShaders;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.icons.IconUtils;

public class LiquidGlassFolderView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Bitmap fullBitmap;
    public static final int DEFAULT_VALUE = 0;
    public RuntimeShader shader;
    public Rect bitmapOffset = new Rect();

    public LiquidGlassFolderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullBitmap(Bitmap fullBitmap) {
        // Ignored unless the bitmap is usable and new and the shader exists, so calls made before
        // inflation finishes are lost and must be repeated.
        if (fullBitmap != null && !fullBitmap.isRecycled() && this.fullBitmap != fullBitmap && shader != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.fullBitmap = fullBitmap;
                android.graphics.BitmapShader bitmapShader = IconUtils.createBitmapShader(fullBitmap);
                RoundedGlassShaders.setTextureInput(shader, bitmapShader);
                RoundedGlassShaders.setBackgroundSize(shader, fullBitmap.getWidth(), fullBitmap.getHeight());
                // postInvalidateOnAnimation schedules the redraw for the next frame rather than
                // drawing now.
                postInvalidateOnAnimation();
            }

        }
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Trên Android dưới 13, fallback luôn về mặc định
            super.onDraw(canvas);
            return;
        }

        if (shader == null) {
            super.onDraw(canvas);
            return;
        }

        // RuntimeShader drawing needs a hardware-accelerated canvas, so software rendering, such
        // as drawing into a Bitmap, takes the default path.
        if (!canvas.isHardwareAccelerated()) {
            super.onDraw(canvas);
            return;
        }

        if (fullBitmap == null || fullBitmap.isRecycled()) {
            super.onDraw(canvas);
            return;
        }

        // The bitmap is checked again under the view's lock before drawing.
        synchronized (this) {
            if (fullBitmap != null && !fullBitmap.isRecycled()) {
                canvas.save();
                // bitmapOffset shifts where the shader-filled paint lands, and drawPaint then
                // covers the whole clip.
                canvas.translate(bitmapOffset.left, bitmapOffset.top);
                canvas.drawPaint(paint);
                canvas.restore();
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            shader = RoundedGlassShaders.createGlassShader();
            // Refraction (khúc xạ viền kính)
            float refractionHeight = 3.2400002f * getResources().getDisplayMetrics().density;
            float refractionAmount = -16.2f * getResources().getDisplayMetrics().density;

            RoundedGlassShaders.setRefractionHeight(shader, refractionHeight);
            RoundedGlassShaders.setRefractionAmount(shader, refractionAmount);
            RoundedGlassShaders.enableDepthEffect(shader);
            RoundedGlassShaders.setFullStrokeAlpha(shader);
            RoundedGlassShaders.applyDefaultScale(shader);

            // Viền mỏng mờ (stroke)
            float strokeWidth = 0.432f * getResources().getDisplayMetrics().density;
            RoundedGlassShaders.setStrokeWidth(shader, strokeWidth);
            paint.setAntiAlias(true);
            paint.setShader(shader);

            // Bật hardware layer để shader hoạt động
            setLayerType(LAYER_TYPE_HARDWARE, null);
        }
    }
}
