/*
 * A text view created from layout XML that applies the medium-weight font asset to itself through
 * FontLoader right after construction.
 */
package com.welrovan.ioslauncher.viewutil;

import app.ads.FontLoader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FontLoader.loadIntoView(this, context, "fonts/SFProTextMedium.otf");
    }
}
