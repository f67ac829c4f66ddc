package app.location;

import android.graphics.Bitmap;

/**
 * Told the new wallpaper picture, which the glass surfaces refract.
 */
public interface WallpaperChangeListener {
    void setFullBitmap(Bitmap bitmap);
}
