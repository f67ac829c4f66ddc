/*
 * Bundles bitmap helpers for wallpaper and folder screens with two instance services. The static
 * methods share no state: blurBitmap runs a two-pass stack blur, cropBitmapToScreen center-crops
 * to the screen's aspect ratio and may downscale, saveWallpaperBitmap writes a small JPEG copy to
 * app storage, and applyFolderBackground tints a folder view by theme. An instance carries
 * algorithmId, which makes create return a key agreement, key pair generator or message digest,
 * and getSharedInstance lazily builds the process-wide BillingDataSource under the instance's
 * lock.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import app.billing.BillingDataSource;
import theme.ThemeHelper;
import display.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.BaseActivity;
import com.welrovan.ioslauncher.widget.DarkenRoundedBackgroundFrameLayout;
import com.launcheriphone.ioslauncher.R;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

public final class BitmapUtils {

    /**
     * Chooses what create returns: 16 gives a KeyAgreement, 17 a KeyPairGenerator, any other value
     * a MessageDigest.
     */
    public int algorithmId;

    public BitmapUtils() {
        this.algorithmId = 4;
    }

    public BitmapUtils(int algorithmId) {
        this.algorithmId = algorithmId;
    }

    /**
     * initialState is ignored; an id outside 21 to 29 becomes 20, so 25 stays 25 while 16 becomes
     * 20 and create then returns a MessageDigest.
     */
    public BitmapUtils(int algorithmId, int initialState) {
        this(algorithmId >= 21 && algorithmId <= 29 ? algorithmId : 20);
    }

    /**
     * Stack blur: a horizontal pass fills the channel arrays, a vertical pass writes
     * the blurred channels back into the pixels while keeping their alpha.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, int radius) {
        Bitmap bitmap2 = bitmap;
        if (radius < 1) {
            return bitmap;
        }
        // Pixels are written back in place, so an immutable input is copied to a mutable ARGB_8888
        // bitmap and the input is recycled; the caller must use the returned bitmap from then on.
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
        int[] vmin = new int[Math.max(width, height)];
        int div = radius + radius + 1;
        int[][] stack = new int[div][];
        for (int i = 0; i < div; i++) {
            stack[i] = new int[3];
        }
        // r1 is radius + 1, the center weight. The triangular weights 1..r1..1 sum to r1 squared,
        // e.g. 1+2+3+2+1 = 9 for radius 2, so a weighted channel sum is at most 255 * divsum,
        // below dvLength, and dv gives the average by lookup instead of a division per pixel.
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
            // Primes the window with pixels at x = -radius..radius, clamped to the edge columns
            // and weighted radius + 1 - |i|; the left half and center feed the out sums, the right
            // half the in sums.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[Math.min(widthMax, Math.max(i, 0)) + yi];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = radius + 1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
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
            // Each step writes the average, drops the outgoing half, overwrites the oldest stack
            // entry with the pixel radius + 1 columns ahead, then moves one entry from the
            // incoming to the outgoing half.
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
                // The clamped lookahead column depends only on x, so it is filled on the first row
                // and reused for every later row.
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
            // yp starts radius rows above the top; Math.max(0, yp) clamps those taps to row 0.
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
                // Stops advancing once i reaches the last row index, so in images shorter than the
                // radius the lower taps repeat the bottom row instead of reading past it.
                if (i < heightMax) {
                    yp += width;
                }
            }
            int stackpointer = radius;
            int index = x;
            for (int y = 0; y < height; y++) {
                // Keeps the original alpha byte and replaces only the RGB bytes.
                pix[index] = pix[index] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir = stack[(stackpointer - radius + div) % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                if (x == 0) {
                    // Row offset of the tap r1 rows below, clamped to the last row; refilled on
                    // the first column over the horizontal pass's values and reused for the
                    // others.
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
        // If the working bitmap was recycled, the blurred pixels go into a new ARGB_8888 bitmap
        // instead.
        if (!bitmap2.isRecycled()) {
            bitmap2.setPixels(pix, 0, width, 0, 0, width, height);
            return bitmap2;
        }
        return Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Bitmaps wider than 200 px are scaled to 200 wide keeping aspect ratio, e.g. 1080 x 1920
     * becomes 200 x 355 by integer division; the JPEG replaces wallpaper_bitmap.jpg in the app
     * files directory.
     */
    public static void saveWallpaperBitmap(Context context, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Any failure is swallowed, so the caller gets no sign that the file was not written.
        try {
            Bitmap createScaledBitmap = bitmap.getWidth() > 200
                    ? Bitmap.createScaledBitmap(bitmap, 200, (bitmap.getHeight() * 200) / bitmap.getWidth(), true)
                    : bitmap;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(new File(context.getFilesDir(), "wallpaper_bitmap.jpg"));
                try {
                    createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
            } finally {
                // Only the scaled copy is recycled, never the caller's bitmap.
                if (!Intrinsics.areEqual(bitmap, createScaledBitmap)) {
                    createScaledBitmap.recycle();
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Center-crops to the screen's aspect ratio: on a 1080 x 2340 screen (about 0.4615) a 2000 x
     * 2000 bitmap is relatively wider, so cropWidth = 923 and the crop starts at x = (2000 - 923)
     * / 2 = 538 over the full height.
     */
    public static Bitmap cropBitmapToScreen(BaseActivity baseActivity, Bitmap bitmap, boolean halfSize) {
        Intrinsics.checkNotNullParameter(baseActivity, "context");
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
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        if (halfSize) {
            targetWidth = ((Number) screenSize.first).intValue() / 2;
            targetHeight = ((Number) screenSize.second).intValue() / 2;
        }
        // Crops no wider than the target are returned unscaled, even when taller; the 923-wide
        // crop above stays as is unless halfSize lowers the target to 540.
        if (createBitmap.getWidth() <= targetWidth) {
            return createBitmap;
        }
        // The smaller ratio fits the crop inside the target box while keeping its shape.
        float min = Math.min(((float) targetWidth) / ((float) createBitmap.getWidth()), ((float) targetHeight) / ((float) createBitmap.getHeight()));
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, (int) (((float) createBitmap.getWidth()) * min), (int) (((float) createBitmap.getHeight()) * min), true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(...)");
        createBitmap.recycle();
        return createScaledBitmap;
    }

    /**
     * A null view is ignored. Dark theme uses the dark folder color and always alpha 0.3,
     * overriding the argument; otherwise the background is opaque white (-1 is 0xFFFFFFFF) with
     * the given alpha.
     */
    public static void applyFolderBackground(DarkenRoundedBackgroundFrameLayout darkenRoundedBackgroundFrameLayout, float alpha) {
        if (darkenRoundedBackgroundFrameLayout != null) {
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

    /**
     * Arrays.copyOfRange pads with zeros past the array end and throws for an offset outside the
     * array or a negative length.
     */
    public final byte[] a(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /**
     * A null provider falls back to the platform's provider lookup. The result is untyped, so
     * callers cast it according to the algorithmId they set.
     */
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
     * Double-checked creation: the unlocked read skips the lock once the instance exists, and the
     * second read under the lock stops two threads from both constructing it. The activity only
     * matters to the call that creates the instance.
     */
    public final BillingDataSource getSharedInstance(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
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
