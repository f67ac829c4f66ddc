/*
 * Draws a rounded "liquid glass" panel that shows a slice of the launcher's wallpaper bitmap,
 * using one of two paths chosen on each draw. On API 33+ with a compiled RuntimeShader and a
 * hardware canvas, fillPaint renders the glass in AGSL, with refraction near the edges, a tinted
 * stroke and raised saturation. Otherwise drawLiquid paints the bitmap through a scaled
 * BitmapShader and adds a sweep-gradient stroke, or a flat translucent fill when no usable bitmap
 * exists. setBitmap, setOffset, setCornerRadius and onBoundsChange keep the shader uniforms and
 * the fields used by drawLiquid in step. Shader uniforms work at 0.27 scale, and drawLiquid undoes
 * that scale with its 1/0.27 matrix.
 */
package app.ui;

import app.core.RoundedGlassShaders;
import app.icons.IconUtils;
import app.location.WallpaperChangeListener;
import theme.ThemeHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RuntimeShader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.Launcher;
import com.launcheriphone.ioslauncher.R;

public class LiquidGlassDrawable extends Drawable implements WallpaperChangeListener {
    @NonNull
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    public RuntimeShader runtimeShader;
    @Nullable
    public BitmapShader bitmapShader;
    public RectF bounds;
    public LightingColorFilter lightingFilter;
    public Paint highlightPaint;
    public Bitmap wallpaperBitmap;
    public float offsetX, offsetY;
    public Launcher launcher;
    /**
     * Starts at {0, 0}, so a first setOffset call with offsets (0, 0) counts as unchanged and is
     * ignored.
     */
    public int[] lastOffset = new int[2];
    public Paint strokePaint;
    public int[] sweepColors;
    public float[] sweepPositions;
    public RectF insetBounds;
    public float bitmapWidth;           // chiều rộng ảnh
    public float bitmapHeight;
    public static final Boolean TRUE_VALUE = true;
    /**
     * The default corner radius is this fraction of the height whenever cornerRadius is negative.
     * For example, a height of 100 gives a radius of 18.
     */
    public final float heightRatio = 0.18f;
    /**
     * A negative value means "derive from height". Any value of zero or more is used as given, in
     * pixels.
     */
    public int cornerRadius = -1;
    /**
     * Used only when no live wallpaper bitmap is available, so the panel still shows as a tinted
     * rounded rectangle.
     */
    public final Paint fallbackPaint;
    /**
     * Reused and reset on every drawLiquid call instead of allocating a new matrix per frame.
     */
    public final Matrix shaderMatrix = new Matrix();
    /**
     * The rectangle for the shader path. Its left and top stay 0, and only right and bottom follow
     * the bounds.
     */
    public final RectF hardwareBounds = new RectF();

    public LiquidGlassDrawable(Context context, boolean useRuntimeShader, boolean fullEffect) {
        fallbackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        launcher = Launcher.getLauncher(context);
        bounds = new RectF();
        insetBounds = new RectF();
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setAntiAlias(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fully transparent at 0, 0.5 and 1, with partly transparent white peaks at 0.125 and
        // 0.625. This gives two bright arcs on opposite sides of the stroke.
        sweepColors = new int[]{0, 0x63FFFFFF, 0, 0x63FFFFFF, 0};
        sweepPositions = new float[]{0.0f, 0.125f, 0.5f, 0.625f, 1.0f};
        // Multiplies each channel by 0xFF, which keeps it, and then adds 0x26 (38). A channel of
        // 200 becomes 238, and anything above 217 clips to 255, so the wallpaper draws lighter.
        ColorFilter colorFilter = new LightingColorFilter(0xFFFFFF, 0x262626);
        this.lightingFilter = (LightingColorFilter) colorFilter;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(getStrokeWidth());
        // Light theme gets a translucent black fill and dark theme a translucent light gray one.
        fallbackPaint.setColor(Color.parseColor(!ThemeHelper.getInstance(launcher).isDarkMode() ?  "#40000000":  "#63dedede"));
        highlightPaint.setColorFilter(this.lightingFilter);
        // RuntimeShader exists only from API 33. On older devices runtimeShader stays null and
        // draw always takes the drawLiquid path.
        if (useRuntimeShader && Build.VERSION.SDK_INT >= 33) {
            try {
                String shaderSource = this.getShaderSource(fullEffect);
                RoundedGlassShaders.noOp();
                this.runtimeShader = RoundedGlassShaders.createShader(shaderSource);
                // Lengths are scaled by display density. At density 3 the refraction band is 9.72
                // px deep, the refraction offset is -40.5 px and the shader stroke is 1.296 px.
                RoundedGlassShaders.setRefractionHeight(this.runtimeShader, 3.2400002f * launcher.getResources().getDisplayMetrics().density);
                float refractionAmount = -13.500001f * launcher.getResources().getDisplayMetrics().density;
                RoundedGlassShaders.setRefractionAmount(this.runtimeShader, refractionAmount);
                RoundedGlassShaders.enableDepthEffect(this.runtimeShader);
                RoundedGlassShaders.setStrokeAlpha(this.runtimeShader, fullEffect ? 1.0f : 0.5f);
                RoundedGlassShaders.applyDefaultScale(this.runtimeShader);
                RoundedGlassShaders.setStrokeWidth(this.runtimeShader, 0.432f * launcher.getResources().getDisplayMetrics().density);
                this.fillPaint.setAntiAlias(true);
                this.fillPaint.setShader(this.runtimeShader);
            } catch (Exception e) {
                e.toString();
            }
        }
        // Passes false because nothing has been drawn yet. Registering with the launcher lets
        // setFullBitmap reload the bitmap later.
        setBitmap(launcher.mLiquidBitmap, false);
        launcher.addChangWallpaperListener(this);
    }


    /**
     * The path that works without the runtime shader. It draws the brightened wallpaper clipped to
     * a rounded rect, then a gradient stroke just inside its edge.
     */
    public final void drawLiquid(Canvas canvas) {
        RectF currentBounds = this.bounds;
        float currentCornerRadius = this.cornerRadius;
        if (currentCornerRadius < 0.0f) {
            currentCornerRadius = currentBounds.height() * heightRatio;
        }
        // A null or recycled bitmap cannot feed a BitmapShader, so only the flat fallback fill is
        // drawn.
        if (wallpaperBitmap == null || wallpaperBitmap.isRecycled()) {
            canvas.drawRoundRect(this.bounds, currentCornerRadius, currentCornerRadius, this.fallbackPaint);
        } else {

            // bounds is empty until onBoundsChange has run, so the drawable's current Rect is used
            // instead.
            if (currentBounds.isEmpty()) {
                currentBounds.set(0.0f, 0.0f, getBounds().width(), getBounds().height());
            }
            // Cached between draws. setBitmap clears it so that a new bitmap gets a fresh shader.
            if (bitmapShader == null) {
                bitmapShader = IconUtils.createBitmapShader(wallpaperBitmap);
            }
            Matrix shaderMatrix = this.shaderMatrix;
            shaderMatrix.reset();
            // nghịch đảo của hệ số 0.27 dùng cho shader
            shaderMatrix.preScale(3.7037036f, 3.7037036f);
            // Scale first and then translate. With offset (200, 400), bitmap pixel (100, 200)
            // lands at about (170.4, 340.7) on the canvas.
            float effectiveOffsetX = offsetX, effectiveOffsetY = offsetY;

            // Dịch chuyển ảnh theo offset
            shaderMatrix.postTranslate(-effectiveOffsetX, -effectiveOffsetY);

            bitmapShader.setLocalMatrix(shaderMatrix);
            // highlightPaint carries the lighting filter, so the wallpaper slice appears about 38
            // levels brighter per channel.
            Paint paint = highlightPaint;
            paint.setShader(bitmapShader);
            canvas.drawRoundRect(currentBounds, currentCornerRadius, currentCornerRadius, paint);

            RectF innerBounds = this.insetBounds;
            innerBounds.set(currentBounds);

            float strokeWidth = getStrokeWidth();
            // Thu nhỏ theo độ dày viền từ mỗi phía
            innerBounds.inset(strokeWidth, strokeWidth);

            // Tương tự, góc cũng phải được điều chỉnh
            float halfStrokeWidth = currentCornerRadius - getStrokeWidth(); // r -> r - w
            // With a height of 100 and a stroke of 2, the stroke rect spans 2..98 vertically with
            // corner radius 16. This keeps the stroke inside the filled shape.
            canvas.drawRoundRect(innerBounds, halfStrokeWidth, halfStrokeWidth, strokePaint);
        }
    }

    /**
     * Read from resources on every call, as pixels. The constructor and drawLiquid both use it, so
     * stroke width and inset agree.
     */
    public final float getStrokeWidth() {
        return launcher.getResources().getDimension(R.dimen.default_liquid_stroke);
    }

    /**
     * Returns AGSL source. Both variants share a signed-distance rounded rectangle and edge
     * refraction, a stroke tint that goes from bright to dark along the diagonal, and a saturation
     * boost. The fullEffect variant also adds faint light on top.
     */
    @NonNull
    public String getShaderSource(boolean fullEffect) {
        if (fullEffect) {
            // Pixels at least u_RefractionHeight inside the edge sample the wallpaper directly.
            // Closer in, the sample shifts along the edge normal by circleMap(1 - depth/height) *
            // amount. That is the full amount at the edge (circleMap(1) = 1) and none at the
            // band's inner limit (circleMap(0) = 0). mix with 1.3 pushes colours 30% away from
            // gray. The extra terms add up to 0.05 rim light, 0.02 on dark backgrounds and 0.05
            // toward the top.
            return "uniform shader u_Texture;\nuniform float2 u_ViewSize;\nuniform float u_CornerRadius;\nuniform float u_RefractionHeight;\nuniform float u_RefractionAmount;\nuniform float u_DepthEffect;\nuniform float u_StrokeAlpha;\nuniform float u_StrokeWidth;\nuniform float2 u_BackgroundSize;\nuniform float2 u_GlViewPosition;\nuniform float2 u_Scale;\nconst float3 LUMA = float3(0.299, 0.587, 0.114);\n\nfloat sdRectangle(float2 coord, float2 halfSize) {\nfloat2 d = abs(coord) - halfSize;\nfloat outside = length(max(d, 0.0));\nfloat inside = min(max(d.x, d.y), 0.0);\nreturn outside + inside;\n}\n\nfloat sdRoundedRectangle(float2 coord, float2 halfSize, float cornerRadius) {\nfloat2 innerHalfSize = halfSize - float2(cornerRadius, cornerRadius);\nreturn sdRectangle(coord, innerHalfSize) - cornerRadius;\n}\n\nfloat2 gradSdRoundedRectangle(float2 coord, float2 halfSize, float cornerRadius) {\nfloat2 innerHalfSize = halfSize - float2(cornerRadius, cornerRadius);\nfloat2 cornerCoord = abs(coord) - innerHalfSize;\n\nfloat insideCorner = step(0.0, min(cornerCoord.x, cornerCoord.y));\nfloat xMajor = step(cornerCoord.y, cornerCoord.x);\nfloat2 gradEdge = float2(xMajor, 1.0 - xMajor);\nfloat2 gradCorner = normalize(cornerCoord);\nreturn sign(coord) * mix(gradEdge, gradCorner, insideCorner);\n}\n\nfloat circleMap(float x) {\nreturn 1.0 - sqrt(1.0 - x * x);\n}\n\nhalf4 main(float2 fragCoord) {\nfloat2 unscaledFragCoord = fragCoord * u_Scale;\nfloat2 unscaledSize = u_ViewSize * u_Scale;\nfloat2 v_TexCoord = unscaledFragCoord / unscaledSize;\nfloat2 backgroundPixelCoord = v_TexCoord * unscaledSize + u_GlViewPosition;\nfloat2 finalTextureCoord = backgroundPixelCoord;\nfloat2 halfSize = unscaledSize * 0.5;\nfloat2 centeredCoord = (v_TexCoord - 0.5) * unscaledSize;\n\nfloat sd = sdRoundedRectangle(centeredCoord, halfSize, u_CornerRadius);\nfloat2 pixelDelta = 1.0 / unscaledSize;\nfloat smoothness = min(pixelDelta.x, pixelDelta.y) * 1.5;\nfloat roundedRectAlpha = smoothstep(smoothness, -smoothness, sd);\nif (roundedRectAlpha <= 0.0) {\nreturn half4(0.0, 0.0, 0.0, 0.0);\n}\n\nhalf4 finalColor;\nif (-sd >= u_RefractionHeight) {\nfinalColor = u_Texture.eval(finalTextureCoord);\n} else {\nfloat maxGradRadius = max(min(halfSize.x, halfSize.y), u_CornerRadius);\nfloat gradRadius = min(u_CornerRadius * 1.5, maxGradRadius);\nfloat2 normal = gradSdRoundedRectangle(centeredCoord, halfSize, gradRadius);\nfloat refractedDistance = circleMap(1.0 - -sd / u_RefractionHeight) * u_RefractionAmount;\nfloat2 refractedDirection = normalize(normal + u_DepthEffect * normalize(centeredCoord));\nfloat2 refractedCoord = finalTextureCoord + refractedDistance * refractedDirection;\nfinalColor = u_Texture.eval(refractedCoord);\n\nfloat halfStroke = u_StrokeWidth * 0.5;\nfloat strokeAlpha = smoothstep(halfStroke + smoothness, halfStroke - smoothness, abs(sd));\nfloat3 bright = finalColor.rgb * 2.0;\nfloat3 dark = bright * 0.52;\nfloat gradient = 1.0 - abs(v_TexCoord.x + v_TexCoord.y - 1.0);\nfloat3 strokeMix = mix(bright, dark, gradient);\nhalf4 strokeCol = half4(strokeMix, finalColor.a);\nfinalColor = mix(finalColor, strokeCol, strokeAlpha*u_StrokeAlpha);\n}\nfloat gray = dot(finalColor.rgb, LUMA);\nfinalColor.rgb = mix(float3(gray, gray, gray), finalColor.rgb, 1.3);\nfinalColor.a *= roundedRectAlpha;\n// === fake light để kính nổi nhẹ ===\nfloat rim = 1.0 - smoothstep(0.0, 0.25, abs(sd / u_CornerRadius)); // viền sáng mềm hơn\nfloat brightness = dot(finalColor.rgb, float3(0.299, 0.587, 0.114)); // độ sáng nền\nfloat brighten = smoothstep(0.0, 0.4, 0.4 - brightness); // bù sáng khi nền tối\nfloat topLight = smoothstep(0.0, 0.5, 1.0 - v_TexCoord.y); // ánh sáng trên xuống\n\n// cộng nhẹ ánh sáng giả, dịu hơn\nfinalColor.rgb += rim * 0.05 + brighten * 0.02 + topLight * 0.05;\nreturn finalColor;\n}";
        } else {
            // Identical to the full variant except that the rim, dark-compensation and top-light
            // terms are left out.
            return "uniform shader u_Texture;\nuniform float2 u_ViewSize;\nuniform float u_CornerRadius;\nuniform float u_RefractionHeight;\nuniform float u_RefractionAmount;\nuniform float u_DepthEffect;\nuniform float u_StrokeAlpha;\nuniform float u_StrokeWidth;\nuniform float2 u_BackgroundSize;\nuniform float2 u_GlViewPosition;\nuniform float2 u_Scale;\nconst float3 LUMA = float3(0.299, 0.587, 0.114);\n\nfloat sdRectangle(float2 coord, float2 halfSize) {\nfloat2 d = abs(coord) - halfSize;\nfloat outside = length(max(d, 0.0));\nfloat inside = min(max(d.x, d.y), 0.0);\nreturn outside + inside;\n}\n\nfloat sdRoundedRectangle(float2 coord, float2 halfSize, float cornerRadius) {\nfloat2 innerHalfSize = halfSize - float2(cornerRadius, cornerRadius);\nreturn sdRectangle(coord, innerHalfSize) - cornerRadius;\n}\n\nfloat2 gradSdRoundedRectangle(float2 coord, float2 halfSize, float cornerRadius) {\nfloat2 innerHalfSize = halfSize - float2(cornerRadius, cornerRadius);\nfloat2 cornerCoord = abs(coord) - innerHalfSize;\n\nfloat insideCorner = step(0.0, min(cornerCoord.x, cornerCoord.y));\nfloat xMajor = step(cornerCoord.y, cornerCoord.x);\nfloat2 gradEdge = float2(xMajor, 1.0 - xMajor);\nfloat2 gradCorner = normalize(cornerCoord);\nreturn sign(coord) * mix(gradEdge, gradCorner, insideCorner);\n}\n\nfloat circleMap(float x) {\nreturn 1.0 - sqrt(1.0 - x * x);\n}\n\nhalf4 main(float2 fragCoord) {\nfloat2 unscaledFragCoord = fragCoord * u_Scale;\nfloat2 unscaledSize = u_ViewSize * u_Scale;\nfloat2 v_TexCoord = unscaledFragCoord / unscaledSize;\nfloat2 backgroundPixelCoord = v_TexCoord * unscaledSize + u_GlViewPosition;\nfloat2 finalTextureCoord = backgroundPixelCoord;\nfloat2 halfSize = unscaledSize * 0.5;\nfloat2 centeredCoord = (v_TexCoord - 0.5) * unscaledSize;\n\nfloat sd = sdRoundedRectangle(centeredCoord, halfSize, u_CornerRadius);\nfloat2 pixelDelta = 1.0 / unscaledSize;\nfloat smoothness = min(pixelDelta.x, pixelDelta.y) * 1.5;\nfloat roundedRectAlpha = smoothstep(smoothness, -smoothness, sd);\nif (roundedRectAlpha <= 0.0) {\nreturn half4(0.0, 0.0, 0.0, 0.0);\n}\n\nhalf4 finalColor;\nif (-sd >= u_RefractionHeight) {\nfinalColor = u_Texture.eval(finalTextureCoord);\n} else {\nfloat maxGradRadius = max(min(halfSize.x, halfSize.y), u_CornerRadius);\nfloat gradRadius = min(u_CornerRadius * 1.5, maxGradRadius);\nfloat2 normal = gradSdRoundedRectangle(centeredCoord, halfSize, gradRadius);\nfloat refractedDistance = circleMap(1.0 - -sd / u_RefractionHeight) * u_RefractionAmount;\nfloat2 refractedDirection = normalize(normal + u_DepthEffect * normalize(centeredCoord));\nfloat2 refractedCoord = finalTextureCoord + refractedDistance * refractedDirection;\nfinalColor = u_Texture.eval(refractedCoord);\n\nfloat halfStroke = u_StrokeWidth * 0.5;\nfloat strokeAlpha = smoothstep(halfStroke + smoothness, halfStroke - smoothness, abs(sd));\nfloat3 bright = finalColor.rgb * 2.0;\nfloat3 dark = bright * 0.52;\nfloat gradient = 1.0 - abs(v_TexCoord.x + v_TexCoord.y - 1.0);\nfloat3 strokeMix = mix(bright, dark, gradient);\nhalf4 strokeCol = half4(strokeMix, finalColor.a);\nfinalColor = mix(finalColor, strokeCol, strokeAlpha*u_StrokeAlpha);\n}\nfloat gray = dot(finalColor.rgb, LUMA);\nfinalColor.rgb = mix(float3(gray, gray, gray), finalColor.rgb, 1.3);\nfinalColor.a *= roundedRectAlpha;\nreturn finalColor;\n}";
        }
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // The shader path is used only on API 33+, with a shader compiled, a hardware-accelerated
        // canvas and a live bitmap. Every other case uses drawLiquid.
        if (Build.VERSION.SDK_INT < 33 || this.runtimeShader == null) {
            this.drawLiquid(canvas);
            return;
        } else {
            if (canvas.isHardwareAccelerated() && wallpaperBitmap != null && !wallpaperBitmap.isRecycled()) {
                // Covers a draw that comes before onBoundsChange, when right and bottom are still
                // 0.
                if (hardwareBounds.isEmpty()) {
                    hardwareBounds.right = getBounds().right;
                    hardwareBounds.bottom = getBounds().bottom;
                }
                // fillPaint holds runtimeShader, whose texture, offset, size and radius come from
                // setBitmap, setOffset and onBoundsChange.
                canvas.drawRoundRect(hardwareBounds, cornerRadius, cornerRadius, fillPaint);
                return;
            } else {
                this.drawLiquid(canvas);
                return;
            }
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the glass and the fallback fill are both partly
        // transparent.
        return -3;
    }

    /**
     * Alpha requests from callers have no effect on this drawable.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    /**
     * Filters from callers are not applied. The fixed lightingFilter on highlightPaint is the only
     * filter used.
     */
    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    /**
     * Always drops the cached BitmapShader. A null bitmap clears the stored one. A new,
     * non-recycled bitmap is stored only on API 33+, and passing the same bitmap again keeps the
     * current state.
     */
    public final void setBitmap(@Nullable Bitmap bitmap, boolean update) {
        bitmapShader = null;
        if (bitmap == null) {
            wallpaperBitmap = null;
        }
        if (bitmap != null && !bitmap.isRecycled() && wallpaperBitmap != bitmap && Build.VERSION.SDK_INT >= 33) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
            wallpaperBitmap = bitmap;
            if (runtimeShader != null) {
                // Feeds the wallpaper and its pixel size to the shader, which samples it at
                // u_GlViewPosition plus the fragment position.
                RoundedGlassShaders.setTextureInput(runtimeShader, IconUtils.createBitmapShader(bitmap));
                RoundedGlassShaders.setBackgroundSize(runtimeShader, (float) bitmapWidth, (float) bitmapHeight);
            }
            // Only a redraw is requested here. The constructor passes false, while setFullBitmap
            // passes true.
            if (update) invalidateSelf();
        }
    }

    /**
     * Recomputes everything that depends on size: the view size and corner radius uniforms, the
     * drawLiquid rect, the sweep stroke centred on the new bounds, and hardwareBounds.
     */
    @Override
    public final void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        if (Build.VERSION.SDK_INT >= 33 && runtimeShader != null) {
            RoundedGlassShaders.setViewSize(runtimeShader, (float) bounds.width(), (float) bounds.height());
            // For a height of 100 with no explicit radius, the radius is 18 and the shader
            // receives 0.27 * 18 = 4.86, matching its 0.27-scaled coordinates.
            float cornerRadiusValue = heightRatio * bounds.height();
            if (cornerRadius >= 0) {
                RoundedGlassShaders.setCornerRadius(runtimeShader, 0.27f * cornerRadius);
            } else
                RoundedGlassShaders.setCornerRadius(runtimeShader, 0.27f * cornerRadiusValue);
        }
        // Stored from the origin to right and bottom, not from left and top, so the drawing rect
        // always starts at (0, 0).
        this.bounds.set(0.0f, 0.0f, bounds.right, bounds.bottom);
        strokePaint.setShader(new SweepGradient(bounds.centerX(), bounds.centerY(), sweepColors, sweepPositions));
        hardwareBounds.right = bounds.right;
        hardwareBounds.bottom = bounds.bottom;
    }

    /**
     * Accepts a two-element x/y position and acts only when it differs from the last one. Offsets
     * (200, 400) give the shader a position of (54, 108) and drawLiquid a translation of (-200,
     * -400).
     */
    public final void setOffset(int[] offsets) {
        if (lastOffset[0] != offsets[0] || lastOffset[1] != offsets[1]) {
            lastOffset = offsets;
            if (Build.VERSION.SDK_INT >= 33 && runtimeShader != null) {
                RoundedGlassShaders.setGlViewPosition(runtimeShader, 0.27f * offsets[0], 0.27f * offsets[1]);
            }
            offsetX = offsets[0];
            offsetY = offsets[1];
            invalidateSelf();
        }
    }

    /**
     * Updates the shader uniform right away. drawLiquid reads the field on its next draw.
     */
    public final void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        if (Build.VERSION.SDK_INT >= 33 && runtimeShader != null) {
            RoundedGlassShaders.setCornerRadius(runtimeShader, 0.27f * cornerRadius);
        }
    }

    @Override
    public final void setFullBitmap(Bitmap bitmap) {
        setBitmap(launcher.mLiquidBitmap, true);
    }
}
