/*
 * A text view created from layout XML that applies the light-weight font asset to itself through
 * FontLoader right after construction.
 */
package com.welrovan.ioslauncher.viewutil;

import app.ads.FontLoader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewRelugar extends AppCompatTextView {
    public TextViewRelugar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FontLoader.loadIntoView(this, context, "fonts/SFProTextLight.otf");
    }
}
