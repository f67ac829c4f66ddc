/*
 * Draws a glass panel shaped as a continuous-corner rectangle and filled by a RuntimeShader from
 * RoundedGlassShaders, on API 33 and above only; below that it draws just what View draws.
 * setupShader creates the shader lazily, registers the view with the Launcher for wallpaper
 * changes, and passes the backdrop bitmap to setFullBitmap. onSizeChanged rebuilds the outline
 * path and corner radius, and updateLocation pushes the on-screen position; both are scaled by
 * renderShaderScale into shader units. On a hardware-accelerated canvas with a live bitmap the
 * outline is filled with the shader paint; otherwise the shader is applied to the whole view as a
 * RenderEffect.
 */
package app.ui;

import app.core.AndroidApiCompat;
import app.core.RoundedGlassShaders;
import app.icons.IconUtils;
import app.location.WallpaperChangeListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.android.launcher3.Launcher;

public final class LiquidBackgroundView extends View implements WallpaperChangeListener {
    public final Paint paint = new Paint(1);
    public Bitmap fullBitmap;
    /**
     * Converts view pixels into shader units for position and corner radius; a view at screen x
     * 400 is passed to the shader as 108.
     */
    private final float renderShaderScale = 0.27f;
    public boolean renderEffectApplied = false;
    /**
     * Last seen screen position, compared in updateLocation to skip work when nothing moved.
     */
    public int[] locationOnScreen = new int[2];
    public float screenX;
    public float screenY;
    public float viewHeight = 0.0f;
    public float viewWidth = 0.0f;
    public RuntimeShader shader;
    public final Path clipPath = new Path();
    /**
     * Corner radius of the outline as a fraction of view height; a view 200 px tall gets 36 px
     * corners.
     */
    public final float cornerRatio = 0.18f;
    public float centerX = 0.0f;
    public float centerY = 0.0f;
    /**
     * Shader corner radius in shader units; it is -1 until the view is first sized.
     */
    public float radius = -1.0f;
    /**
     * Radius set by setRadiusTexture, already scaled. A negative value means none was set, so
     * onSizeChanged derives the radius from the height instead.
     */
    private float radiusTextureScaled = -1.0f;
    /**
     * Registered in the constructor and kept registered only while the view is attached.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangeListener = new ScrollChangeListener(this);

    public LiquidBackgroundView(Context context) {
        super(context);

        getViewTreeObserver().addOnScrollChangedListener(scrollChangeListener);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Does nothing below API 33 or while the view is not shown, so a hidden view keeps its last
     * position in the shader.
     */
    public final void updateLocation(boolean invalidate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isShown()) {
            int[] location = new int[2];
            this.getLocationOnScreen(location);

            // A fresh array is compared with the stored one and replaces it only when they differ,
            // so repeated calls without movement return early.
            if (this.locationOnScreen[0] == location[0] && this.locationOnScreen[1] == location[1])
                return;

            this.locationOnScreen = location;
            float locationX = location[0];
            float locationY = location[1];

            if (screenX != locationX || screenY != locationY) {
                screenX = locationX;
                screenY = locationY;

                // Example: screen position (100, 200) reaches the shader as (27, 54).
                RoundedGlassShaders.setGlViewPosition(this.shader, renderShaderScale * locationX,
                        renderShaderScale * locationY);

                // onLayout passes false, so a call from there only updates the shader.
                if (invalidate) {
                    invalidate();
                }
            }
        }
    }

    public final void setupShader() {
        // The body runs only once, because the shader stays set after the first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.shader == null) {
            this.shader = RoundedGlassShaders.createGlassShader();
            // Refraction and stroke sizes are given in dp and scaled by screen density; a
            // refraction height of 3.24 becomes 9.72 px at density 3.
            RoundedGlassShaders.setRefractionHeight(this.shader, getResources().getDisplayMetrics().density * 3.2400002F);
            RoundedGlassShaders.setRefractionAmount(this.shader, getResources().getDisplayMetrics().density * -17.550001F);
            RoundedGlassShaders.enableDepthEffect(this.shader);
            RoundedGlassShaders.setFullStrokeAlpha(this.shader);
            RoundedGlassShaders.applyDefaultScale(this.shader);
            RoundedGlassShaders.setStrokeWidth(this.shader, getResources().getDisplayMetrics().density * 0.432F);
            // onSizeChanged skips the shader while it is null, so a size known before the shader
            // was created is pushed here.
            if (this.viewWidth > 0f && this.viewHeight > 0f) {
                RoundedGlassShaders.setViewSize(this.shader, this.viewWidth, this.viewHeight);
                RoundedGlassShaders.setCornerRadius(this.shader, radius);
            }
            Paint paint = this.paint;
            paint.setAntiAlias(true);
            paint.setShader(this.shader);

            // Registers for wallpaper changes and seeds the texture with the launcher's current
            // bitmap. setFullBitmap ignores a null bitmap, which leaves the view in the
            // RenderEffect path until a bitmap arrives.
            Launcher launcher = Launcher.getLauncher(getContext());
            launcher.addChangWallpaperListener(this);
            setFullBitmap(launcher.mLiquidBitmap);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            super.onDraw(canvas);
            return;
        }

        // Creates the shader on the first draw if onVisibilityChanged has not already done so.
        setupShader();
        if (canvas.isHardwareAccelerated() && this.fullBitmap != null && !this.fullBitmap.isRecycled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Clears any RenderEffect left from an earlier fallback draw, so the shader is not
                // applied twice.
                AndroidApiCompat.clearRenderEffect(this);
                renderEffectApplied = false;
            }
            // Only the area inside the outline is painted with the shader.
            canvas.drawPath(this.clipPath, this.paint);
            return;
        }

        super.onDraw(canvas);
        setBackgroundColor(0);
        // renderEffectApplied makes the effect get created once rather than on every frame, until
        // the hardware path clears it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !renderEffectApplied) {
            setRenderEffect(RenderEffect.createShaderEffect(shader));
            renderEffectApplied = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener from being registered twice, since the constructor has
        // already added it.
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangeListener);
        getViewTreeObserver().addOnScrollChangedListener(scrollChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangeListener);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The position is refreshed only when the layout changed and the shader exists.
        if (changed && this.shader != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            updateLocation(false);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w;
        viewWidth = width;
        float height = h;
        viewHeight = height;
        centerX = width * 1.0F / 2.0F;
        centerY = height * 1.0F / 2.0F;
        float cornerRadius = cornerRatio * height;
        // Example: a 300 x 200 view gets centre (150, 100), cornerRadius 36 and shader radius
        // 9.72, unless setRadiusTexture set one.
        radius = radiusTextureScaled >= 0f ? radiusTextureScaled : renderShaderScale * cornerRadius;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shader != null) {
            // Keeps an existing shader in step with the new size; if the shader does not exist
            // yet, setupShader pushes the size later.
            RoundedGlassShaders.setViewSize(shader, width, height);
            RoundedGlassShaders.setCornerRadius(shader, radius);
        }
        Path path = this.clipPath;
        path.reset();

        // Continuous-corner (squircle) outline; the curve constants are in units of cornerRadius / 100.
        Path squirclePath = new Path();
        // With no inset the rectangle covers the full view bounds, and the check below only keeps
        // the radius from going under zero.
        float strokeInset = 0f;
        if (cornerRadius < strokeInset) {
            cornerRadius = strokeInset;
        }
        float rectWidth = width - strokeInset;
        float rectHeight = height - strokeInset;
        float halfWidth = rectWidth / 2f;
        float left = centerX - halfWidth;
        float halfHeight = rectHeight / 2f;
        float top = centerY - halfHeight;
        // The corner radius relative to the shorter half side. When height is the shorter side
        // this is always 0.36, because the radius is 0.18 of the height.
        float limitedRadius = cornerRadius / Math.min(halfWidth, halfHeight);
        float shortStraightScale = 1f;
        // Above 0.5 the corner extent shrinks, reaching about 13.9% less at 0.9; a ratio of 0.7
        // gives a factor of about 0.931.
        if (limitedRadius > 0.5f) {
            float progress = Math.min(1f, (limitedRadius - 0.5f) / 0.4f);
            shortStraightScale -= (0.13877845f) * progress;
        }

        float longStraightScale = 1f;
        // Above 0.6 the point where each corner curve starts is moved farther from the corner, by
        // up to about 4.2% at 0.9.
        if (limitedRadius > 0.6) {
            float progress = Math.min(1f, (limitedRadius - 0.6f) / 0.3f);
            longStraightScale += (0.042454004f) * progress;
        }

        // The outline starts at the top middle and runs clockwise. Each edge is a straight line,
        // and each corner is three cubic curves, the same shape mirrored by swapping the along and
        // across offsets.
        squirclePath.moveTo(left + halfWidth, top);
        float scale = cornerRadius / 100f;
        float cornerExtent = 128.19f * scale * shortStraightScale;
        float right = rectWidth + left;
        float bottom = top + rectHeight;
        float curveStart = longStraightScale * 83.62f * scale;
        float firstControlAlong = scale * 67.45f;
        float firstControlAcross = scale * 4.64f;
        float jointAlong = scale * 51.16f;
        float jointAcross = scale * 13.36f;
        float secondControlAlong = scale * 34.86f;
        float secondControlAcross = scale * 22.07f;
        // The min and max clamp the straight segments at the edge midpoints, so they never cross
        // when the corner extent exceeds half a side.
        float horizontalEnd = Math.max(halfWidth, rectWidth - cornerExtent);
        float horizontalStart = Math.min(halfWidth, cornerExtent);
        float verticalEnd = Math.max(halfHeight, rectHeight - cornerExtent);
        float verticalStart = Math.min(halfHeight, cornerExtent);

        // Example with the 300 x 200 view: scale is 0.36, cornerExtent about 46.15 and curveStart
        // about 30.10, so the top edge runs from x 46.15 to 253.85 and the right edge from y 46.15
        // to 153.85.
        squirclePath.lineTo(horizontalEnd + left, top);
        squirclePath.cubicTo(
                right - curveStart, top,
                right - firstControlAlong, top + firstControlAcross,
                right - jointAlong, top + jointAcross
        );
        squirclePath.cubicTo(
                right - secondControlAlong, top + secondControlAcross,
                right - secondControlAcross, top + secondControlAlong,
                right - jointAcross, top + jointAlong
        );
        squirclePath.cubicTo(
                right - firstControlAcross, top + firstControlAlong,
                right, top + curveStart,
                right, verticalStart + top
        );

        squirclePath.lineTo(right, verticalEnd + top);
        squirclePath.cubicTo(
                right, bottom - curveStart,
                right - firstControlAcross, bottom - firstControlAlong,
                right - jointAcross, bottom - jointAlong
        );
        squirclePath.cubicTo(
                right - secondControlAcross, bottom - secondControlAlong,
                right - secondControlAlong, bottom - secondControlAcross,
                right - jointAlong, bottom - jointAcross
        );
        squirclePath.cubicTo(
                right - firstControlAlong, bottom - firstControlAcross,
                right - curveStart, bottom,
                horizontalEnd + left, bottom
        );

        squirclePath.lineTo(horizontalStart + left, bottom);
        squirclePath.cubicTo(
                left + curveStart, bottom,
                left + firstControlAlong, bottom - firstControlAcross,
                left + jointAlong, bottom - jointAcross
        );
        squirclePath.cubicTo(
                left + secondControlAlong, bottom - secondControlAcross,
                left + secondControlAcross, bottom - secondControlAlong,
                left + jointAcross, bottom - jointAlong
        );
        squirclePath.cubicTo(
                left + firstControlAcross, bottom - firstControlAlong,
                left, bottom - curveStart,
                left, verticalEnd + top
        );

        squirclePath.lineTo(left, verticalStart + top);
        squirclePath.cubicTo(
                left, top + curveStart,
                left + firstControlAcross, top + firstControlAlong,
                left + jointAcross, top + jointAlong
        );
        squirclePath.cubicTo(
                left + secondControlAcross, top + secondControlAlong,
                left + secondControlAlong, top + secondControlAcross,
                left + jointAlong, top + jointAcross
        );
        squirclePath.cubicTo(
                left + firstControlAlong, top + firstControlAcross,
                left + curveStart, top,
                horizontalStart + left, top
        );
        squirclePath.close();
        // clipPath was reset above, so it holds only the outline for the current size.
        path.addPath(squirclePath);
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Lets the shader and the wallpaper registration be set up as soon as visibility changes,
        // before any draw.
        setupShader();
    }

    @Override
    public void setFullBitmap(Bitmap bitmap) {
        // Ignores null, recycled or already-set bitmaps, and any call made before the shader
        // exists. setupShader calls this after creating the shader, so the first bitmap is not
        // lost.
        if (bitmap != null && !bitmap.isRecycled() && this.fullBitmap != bitmap && shader != null
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.fullBitmap = bitmap;

            RoundedGlassShaders.setTextureInput(this.shader, IconUtils.createBitmapShader(bitmap));
            RoundedGlassShaders.setBackgroundSize(
                    this.shader,
                    bitmap.getWidth(),
                    bitmap.getHeight()
            );

            // Redraws on the next animation frame so the new texture shows.
            postInvalidateOnAnimation();
        }
    }

    /**
     * Takes a radius in view pixels; 40 is stored as 10.8 and kept by later onSizeChanged calls in
     * place of the height-derived radius.
     */
    public void setRadiusTexture(int radiusTexture) {
        radiusTextureScaled = (float) radiusTexture * renderShaderScale;
        radius = radiusTextureScaled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && shader != null) {
            RoundedGlassShaders.setCornerRadius(this.shader, radius);
        }
    }
}
