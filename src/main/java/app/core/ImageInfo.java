/*
 * Describes an image by its drawable, source URI, width, height and scale.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ImageInfo {
    Drawable getDrawable();

    int getHeight();

    double getScale();

    Uri getUri();

    int getWidth();
}
