package app.wallpaper;

import dramerex.gq0;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Pair;

import app.ads.AdSize;
import app.billing.BillingDataSource;
import app.common.CryptoFactory;
import theme.ThemeHelper;
import app.componentinit.ComponentInitializer;
import app.components.ComponentInfo;
import app.components.ComponentProcessor;
import app.core.FragmentHelpers;
import app.crop.CropMetrics;
import display.DisplayUtils;
import app.work.AdCallback;

import com.google.android.gms.internal.consent_sdk.j0_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.play_billing.w2_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.firebase.components.ComponentRegistrar;
import com.welrovan.ioslauncher.activity.BaseActivity;
import com.welrovan.ioslauncher.view.cropimage.CropOverlayView;
import com.welrovan.ioslauncher.widget.DarkenRoundedBackgroundFrameLayout;
import com.launcheriphone.ioslauncher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.KeyAgreement;

/**
 * algorithmId picks what create() returns: 16 gives a KeyAgreement, 17 a KeyPairGenerator, and any
 * other value a MessageDigest.
 */
public final class BitmapUtils implements i_2, CryptoFactory, ComponentProcessor {

    public int algorithmId;

    public BitmapUtils() {
        this.algorithmId = 4;
    }

    public BitmapUtils(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    public BitmapUtils(int algorithmId, int initialState) {
        // Only 21 through 29 are kept; any other value becomes 20. initialState is ignored.
        this(algorithmId >= 21 && algorithmId <= 29 ? algorithmId : 20);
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
    }

    /**
     * Stack blur: a horizontal pass fills the channel arrays, a vertical pass writes
     * the blurred channels back into the pixels while keeping their alpha.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        Bitmap bitmap2 = bitmap;
        // A radius below 1 returns the input untouched.
        if (radius < 1) {
            return bitmap;
        }
        // An immutable input is copied and the original recycled, so the caller's bitmap can't be
        // used after this call.
        if (!bitmap.isMutable()) {
            bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            bitmap.recycle();
        }
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        int totalPixels = width * height;
        int[] pix = new int[totalPixels];
        bitmap2.getPixels(pix, 0, width, 0, 0, width, height);
        int[] red = new int[totalPixels];
        int[] green = new int[totalPixels];
        int[] blue = new int[totalPixels];
        // Shared by both passes: it holds column indexes in the horizontal pass and row offsets in
        // the vertical one.
        int[] vmin = new int[Math.max(width, height)];
        int div = radius + radius + 1;
        int[][] stack = new int[div][];
        for (int i = 0; i < div; i++) {
            stack[i] = new int[3];
        }
        // div is odd, so r1 is radius + 1. The triangle weights add up to (radius+1)^2, so the
        // largest weighted sum is 255*divsum, which stays inside dv. For example, radius 2 gives
        // divsum 9 and a table of 2304 entries.
        int r1 = div + 1 >> 1;
        int divsum = r1 * r1;
        int dvLength = divsum * 256;
        int[] dv = new int[dvLength];
        for (int i = 0; i < dvLength; i++) {
            dv[i] = i / divsum;
        }
        int widthMax = width - 1;
        int heightMax = height - 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            for (int i = -radius; i <= radius; i++) {
                // Out-of-range columns are clamped, so edge pixels are repeated.
                int p = pix[Math.min(widthMax, Math.max(i, 0)) + yi];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = radius + 1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                // The centre sample counts as outgoing and only the right half as incoming; the
                // sliding update below relies on this split.
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < width; x++) {
                red[yi] = dv[rsum];
                green[yi] = dv[gsum];
                blue[yi] = dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // Filled on the first row only and reused for every later row. It is the column
                // entering on the right, clamped to the last one.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, widthMax);
                }
                int p = pix[yw + vmin[x]];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi++;
            }
            yw += width;
        }
        for (int x = 0; x < width; x++) {
            // Starts radius rows above the top; Math.max(0, yp) repeats row 0 for those rows.
            int yp = -radius * width;
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            for (int i = -radius; i <= radius; i++) {
                int index = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = red[index];
                sir[1] = green[index];
                sir[2] = blue[index];
                int rbs = radius + 1 - Math.abs(i);
                rsum += red[index] * rbs;
                gsum += green[index] * rbs;
                bsum += blue[index] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                if (i < heightMax) {
                    yp += width;
                }
            }
            int stackpointer = radius;
            int index = x;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha byte and replaces only red, green and blue.
                pix[index] = pix[index] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (x == 0) {
                    // Stores a row offset already multiplied by width, overwriting the column
                    // indexes the horizontal pass left here.
                    vmin[y] = Math.min(y + r1, heightMax) * width;
                }
                int p = vmin[y] + x;
                sir[0] = red[p];
                sir[1] = green[p];
                sir[2] = blue[p];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                index += width;
            }
        }
        // If the working bitmap has been recycled, a new ARGB_8888 bitmap is built from the
        // blurred pixels.
        if (!bitmap2.isRecycled()) {
            bitmap2.setPixels(pix, 0, width, 0, 0, width, height);
            return bitmap2;
        }
        return Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Writes at most 200 px wide, keeping the aspect ratio, for example 1080x1920 becomes 200x355.
     * The file is overwritten each time, and any failure is swallowed.
     */
    public static void saveWallpaperBitmap(Context context, Bitmap bitmap) {
        j0_2.n(context, "context");
        j0_2.n(bitmap, "bitmap");
        try {
            Bitmap createScaledBitmap = bitmap.getWidth() > 200
                    ? Bitmap.createScaledBitmap(bitmap, 200, (bitmap.getHeight() * 200) / bitmap.getWidth(), true)
                    : bitmap;
            FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getFilesDir(), "wallpaper_bitmap.jpg"));
            createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            if (!j0_2.c(bitmap, createScaledBitmap)) {
                createScaledBitmap.recycle();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Centre-crops to the screen aspect ratio, then scales down if the crop is wider than the
     * target. For example, 2000x2000 on a 1080x1920 screen crops to 1125x2000. With halfSize it is
     * then scaled by 0.48 to 540x960.
     */
    public static Bitmap cropBitmapToScreen(BaseActivity baseActivity, Bitmap bitmap, boolean halfSize) {
        j0_2.n(baseActivity, "context");
        Pair screenSize = DisplayUtils.getScreenSize(baseActivity);
        int targetWidth = ((Integer) screenSize.first).intValue();
        int targetHeight = ((Integer) screenSize.second).intValue();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float screenWidth = (float) targetWidth;
        float screenHeight = (float) targetHeight;
        float screenRatio = screenWidth / screenHeight;
        int cropWidth = width;
        int cropHeight = height;
        float bitmapRatio = ((float) width) / ((float) height);
        if (bitmapRatio > screenRatio) {
            cropWidth = (int) (((float) height) * screenRatio);
        } else {
            cropHeight = (int) (((float) width) / screenRatio);
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        j0_2.m(createBitmap, "createBitmap(...)");
        if (halfSize) {
            targetWidth = ((Number) screenSize.first).intValue() / 2;
            targetHeight = ((Number) screenSize.second).intValue() / 2;
        }
        // Only the width is compared; a crop that is narrow enough is returned unscaled.
        if (createBitmap.getWidth() <= targetWidth) {
            return createBitmap;
        }
        float min = Math.min(((float) targetWidth) / ((float) createBitmap.getWidth()), ((float) targetHeight) / ((float) createBitmap.getHeight()));
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, (int) (((float) createBitmap.getWidth()) * min), (int) (((float) createBitmap.getHeight()) * min), true);
        j0_2.m(createScaledBitmap, "createScaledBitmap(...)");
        createBitmap.recycle();
        return createScaledBitmap;
    }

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

    public static void applyFolderBackground(DarkenRoundedBackgroundFrameLayout darkenRoundedBackgroundFrameLayout, float alpha) {
        if (darkenRoundedBackgroundFrameLayout != null) {
            // A dark theme forces alpha to 0.3 whatever was passed. A light theme uses opaque
            // white (-1). A null layout does nothing.
            if (ThemeHelper.forContext(darkenRoundedBackgroundFrameLayout.getContext()).isDark()) {
                darkenRoundedBackgroundFrameLayout.setBackGroundColor(darkenRoundedBackgroundFrameLayout.getResources().getColor(R.color.background_folder_common_dark));
                alpha = 0.3f;
            } else {
                darkenRoundedBackgroundFrameLayout.setBackGroundColor(-1);
            }
            darkenRoundedBackgroundFrameLayout.setAlphaBackground(alpha);
            darkenRoundedBackgroundFrameLayout.requestLayout();
        }
    }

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
    public final byte[] a(byte[] bytes, int offset, int length) {
        // Uses Arrays.copyOfRange, so a negative length throws IllegalArgumentException and an
        // offset outside the array throws ArrayIndexOutOfBoundsException.
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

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
    public final Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        switch (algorithmId) {
            case 16:
                if (provider == null) {
                    return KeyAgreement.getInstance(algorithm);
                }
                return KeyAgreement.getInstance(algorithm, provider);
            case 17:
                if (provider == null) {
                    return KeyPairGenerator.getInstance(algorithm);
                }
                return KeyPairGenerator.getInstance(algorithm, provider);
            default:
                if (provider == null) {
                    return MessageDigest.getInstance(algorithm);
                }
                return MessageDigest.getInstance(algorithm, provider);
        }
    }

    /**
     * Double-checked creation locked on this object. The activity from the first call is the one
     * kept; later activities are ignored.
     */
    public final BillingDataSource getSharedInstance(Activity activity) {
        j0_2.n(activity, "activity");
        BillingDataSource billingDataSource = BillingDataSource.instance;
        if (billingDataSource == null) {
            synchronized (this) {
                billingDataSource = BillingDataSource.instance;
                if (billingDataSource == null) {
                    billingDataSource = new BillingDataSource(activity);
                    BillingDataSource.instance = billingDataSource;
                }
            }
        }
        return billingDataSource;
    }
}
