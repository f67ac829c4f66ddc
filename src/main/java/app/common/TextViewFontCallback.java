package app.common;

import android.graphics.Typeface;
import android.widget.TextView;

import app.ads.TypefaceCallback;

/** Typeface callback whose work is chosen by kind; kind 3 puts the font on a TextView. */
public final class TextViewFontCallback implements TypefaceCallback {
    public final Object target;
    public final int kind;

    public TextViewFontCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        if (this.kind == 3 && typeface != null) {
            ((TextView) this.target).setTypeface(typeface);
        }
    }
}
