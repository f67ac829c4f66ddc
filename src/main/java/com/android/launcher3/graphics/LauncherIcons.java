package com.android.launcher3.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;

import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;

/**
 * Turns drawables and pictures into app icon bitmaps of the launcher's icon size.
 */
public final class LauncherIcons {
    /** Corner radius of an icon, as a share of its size. */
    private static final float CORNER_RADIUS = 0.225f;

    private LauncherIcons() {
    }

    /** The drawable drawn on a square bitmap of the icon size, scaled by scale about the centre. */
    public static Bitmap createIconBitmap(Drawable icon, Context context, float scale) {
        int size = LauncherAppState.getIDP(context).defaultIconSize;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect oldBounds = new Rect(icon.getBounds());
        int inset = Math.round(size * (1 - scale) / 2);
        icon.setBounds(inset, inset, size - inset, size - inset);
        icon.draw(canvas);
        icon.setBounds(oldBounds);
        canvas.setBitmap(null);
        return bitmap;
    }

    /** The picture at the icon size (itself when it has that size already). */
    public static Bitmap createIconBitmap(Context context, Bitmap icon) {
        int size = LauncherAppState.getIDP(context).defaultIconSize;
        if (icon.getWidth() == size && icon.getHeight() == size) {
            return icon;
        }
        return createIconBitmap(new BitmapDrawable(context.getResources(), icon), context, 1f);
    }

    /**
     * An app icon: a styled icon (customIcon) as it is, any other on the rounded icon background;
     * apps of a work profile get the profile badge.
     */
    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context,
            boolean customIcon) {
        InvariantDeviceProfile idp = LauncherAppState.getIDP(context);
        Bitmap bitmap = createIconBitmap(icon, context, 1f);
        if (!customIcon) {
            bitmap = getRoundedCornerBitmap(bitmap, idp.iconBackground);
        }
        if (user != null && !Process.myUserHandle().equals(user)) {
            Drawable badged = context.getPackageManager().getUserBadgedIcon(
                    new BitmapDrawable(context.getResources(), bitmap), user);
            bitmap = createIconBitmap(badged, context, 1f);
        }
        return bitmap;
    }

    /** The picture clipped to the rounded square of an icon, over the background colour. */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int background) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        float radius = Math.min(width, height) * CORNER_RADIUS;
        paint.setColor(background);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.setBitmap(null);
        return out;
    }
}
