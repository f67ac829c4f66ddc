// Cut from src/main/java/app/wallpaper/BitmapUtils.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 2-3

import dramerex.gq0;
// ---- first-commit lines 7-7
import android.content.res.Resources;
// ---- first-commit lines 9-10
import android.graphics.Paint;
import android.util.DisplayMetrics;
// ---- first-commit lines 13-13
import app.ads.AdSize;
// ---- first-commit lines 15-23
import app.common.CryptoFactory;
import app.common.ThemeHelper;
import app.componentinit.ComponentInitializer;
import app.components.ComponentInfo;
import app.components.ComponentProcessor;
import app.core.FragmentHelpers;
import app.crop.CropMetrics;
import app.display.DisplayUtils;
import app.work.AdCallback;
// ---- first-commit lines 26-31
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.play_billing.w2_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.firebase.components.ComponentRegistrar;
// ---- first-commit lines 33-33
import com.welrovan.ioslauncher.view.cropimage.CropOverlayView;
// ---- first-commit lines 43-43
import java.util.ArrayList;
// ---- first-commit lines 45-45
import java.util.List;
// ---- first-commit lines 68-146
    }

    public BitmapUtils(AdCallback adCallback) {
        this(15);
    }

    public BitmapUtils(Object newBuilderForType) {
        this.algorithmId = 3;
        Object measurementField = d4_2.f;
    }

    /**
     * Returns the screen height in dp when orientation matches the current one or is 0, otherwise
     * the width. For example, 1920 px at density 3 is 640 dp.
     */
    public static int getAvailableDp(int orientation, Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        return r3_2.k((((orientation == resources.getConfiguration().orientation || orientation == 0) ? displayMetrics.heightPixels : displayMetrics.widthPixels) / displayMetrics.density));
    }

    public static AdSize createAnchoredBannerSize(Context context, int width, int orientation) {
        // The height cap is 15% of the available dp and never more than 90. For example, 640 dp
        // gives 96, so the cap becomes 90.
        int min = Math.min(90, r3_2.j(getAvailableDp(orientation, context) * 0.15d));
        int height;
        // Scales one of the standard banner shapes to the given width, with fixed heights between
        // the tiers. For example, width 360 gives 360/320*50 = 56.25 before r3_2.k.
        if (width > 655) {
            height = r3_2.k((width / 728.0f) * 90);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = r3_2.k((width / 468.0f) * 60);
        } else if (width > 432) {
            height = 68;
        } else {
            height = r3_2.k(width / 320.0f * 50);
        }
        // The result is clamped to at least 50 even when the cap is lower, so 50 wins over the
        // cap.
        height = Math.max(Math.min(height, min), 50);
        return new AdSize(width, height, null, true, false, false, 52);
    }

    /**
     * Returns null when strokeWidth is 0 or negative, so callers must handle a null paint.
     */
    public static final Paint createStrokePaint(float strokeWidth, int color) {
        int overlayValue = CropOverlayView.C;
        Paint paint = null;
        if (strokeWidth > 0.0f) {
            paint = new Paint();
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
        }
        return paint;
    }

    /**
     * Each axis is compared on its own with an inclusive limit, so the accepted region is a
     * square, not a circle.
     */
    public static final boolean isWithinTolerance(float x1, float y1, float x2, float y2, float tolerance) {
        int cropValue = CropMetrics.value;
        double d = (double) tolerance;
        if (Math.abs((double) (x1 - x2)) > d || Math.abs((double) (y1 - y2)) > d) {
            return false;
        }
        return true;
    }

    public static AdSize createLargeBannerSize(Context context, int width, int orientation) {
        // Height is width/320*100, at least 100. It is then capped at the smaller of 150 and 20%
        // of the available dp, and finally raised to at least 50. For example, width 320 with 400
        // dp available gives min(100, 80) = 80.
        return new AdSize(width, Math.max(Math.min(Math.max(100, r3_2.k((width / 320.0f) * 100)), Math.min(150, r3_2.j(getAvailableDp(orientation, context) * 0.2d))), 50), null, false, false, true, 28);
// ---- first-commit lines 411-423
    public static AdSize createInlineAdaptiveSize(int width, int maxHeight) {
        // Below 50 only logs a warning; below 1 the size is rejected with
        // IllegalArgumentException.
        if (maxHeight < 50) {
            Object instance = gq0.a;
            gq0.c("The maximum height set for the inline adaptive ad size was " + maxHeight + " dp, which is below the minimum recommended value of 50 dp.");
        }
        if (maxHeight >= 1) {
            return new AdSize(width, maxHeight, null, false, true, false, 44);
        }
        throw new IllegalArgumentException(FragmentHelpers.concatInt("Invalid maxHeight for inline adaptive banner: ", maxHeight).toString());
    }

// ---- first-commit lines 439-540
    public static final w2_2 mergeMaps(Object obj, Object other) {
        w2_2 target = (w2_2) obj;
        w2_2 source = (w2_2) other;
        // An empty source returns target as is. Otherwise target may be replaced by target.b(), so
        // the result need not be the passed object.
        if (!source.isEmpty()) {
            if (!target.a) {
                target = target.b();
            }
            target.g();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    /**
     * Returns true only if [index, limit) is complete, well-formed UTF-8. Bytes are signed, so -65
     * is 0xBF, the largest continuation byte.
     */
    public static boolean isUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        int state = 0;
        while (index < limit) {
            int next = index + 1;
            int lead = bytes[index];
            if (lead >= 0) {
                index = next;
                continue;
            }
            if (lead < -32) {
                if (next >= limit) {
                    state = lead;
                    break;
                }
                // -62 (0xC2) is the lowest valid two-byte lead; 0xC0 and 0xC1 would be overlong.
                if (lead >= -62) {
                    index = next + 1;
                    if (bytes[next] <= -65) {
                        continue;
                    }
                }
                state = -1;
                break;
            }
            if (lead < -16) {
                if (next < limit - 1) {
                    int thirdIndex = next + 1;
                    byte second = bytes[next];
                    // After 0xE0 the second byte must be at least 0xA0 (no overlong form). After
                    // 0xED it must be below 0xA0, which excludes surrogates.
                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                        index = thirdIndex + 1;
                        if (bytes[thirdIndex] <= -65) {
                            continue;
                        }
                    }
                    state = -1;
                    break;
                }
            } else if (next < limit - 2) {
                int thirdIndex = next + 1;
                int second = bytes[next];
                // Rejects overlong four-byte forms and anything above U+10FFFF in a single shift
                // test.
                if (second <= -65 && (second + 112 + (lead << 28)) >> 30 == 0) {
                    int fourthIndex = thirdIndex + 1;
                    if (bytes[thirdIndex] <= -65 && bytes[fourthIndex] <= -65) {
                        index = fourthIndex + 1;
                        continue;
                    }
                }
                state = -1;
                break;
            }
            // Multi-byte sequence cut off by the end of the range
            BitmapUtils shared = l7_2.a;
            int remaining = limit - next;
            if (remaining == 0) {
                // A cut-off sequence always leaves state nonzero, so the method returns false.
                // Only zero against nonzero is read here.
                state = lead <= -12 ? lead : -1;
            } else if (remaining == 1) {
                byte second = bytes[next];
                state = lead <= -12 && second <= -65 ? (second << 8) ^ lead : -1;
            } else if (remaining == 2) {
                byte second = bytes[next];
                byte third = bytes[next + 1];
                state = lead <= -12 && second <= -65 && third <= -65 ? (third << 16) ^ (lead ^ (second << 8)) : -1;
            } else {
                // Unreachable: the branches above leave at most two bytes after the lead.
                throw new AssertionError();
            }
            break;
        }
        return state == 0;
    }

    @Override
// ---- first-commit lines 547-560
    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (ComponentInfo componentInfo : (List<ComponentInfo>) componentRegistrar.getComponents()) {
            String name = componentInfo.name;
            if (name != null) {
                componentInfo = new ComponentInfo(name, componentInfo.type, componentInfo.scope, componentInfo.eager, componentInfo.instantiation, new ComponentInitializer(name, componentInfo), componentInfo.metadata);
            }
            arrayList.add(componentInfo);
        }
        return arrayList;
    }

    @Override
