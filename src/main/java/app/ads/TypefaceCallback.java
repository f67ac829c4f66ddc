/*
 * Callback that FontLoader.loadTypeface calls with a cached Typeface.
 */
package app.ads;

import android.graphics.Typeface;

public interface TypefaceCallback {
void onTypefaceLoaded(Typeface typeface);
}
