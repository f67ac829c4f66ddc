/*
 * A text view that sets an asset font through FontLoader: medium by default, light when the
 * customTextFont attribute is 1, and ultralight when it is 2.
 */
package com.welrovan.ioslauncher.view;

import app.ads.FontLoader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.launcheriphone.ioslauncher.R;

public class TextViewCustom extends AppCompatTextView {
    public TextViewCustom(Context context) {
        super(context, null);
        FontLoader.loadIntoView(this, this.getContext(), "fonts/SFProTextMedium.otf");
    }

    public TextViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        String fontName = "fonts/SFProTextMedium.otf";
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.customTextFont});
            // Any other value, including 0 or an unset attribute, keeps the medium font.
            int fontPos = (int) typedArray.getInt(0, 0);
            if (fontPos != 0) {
                if (fontPos != 1) {
                    if (fontPos == 2) {
                        fontName = "fonts/SFProTextUltralight.otf";
                    }
                } else {
                    fontName = "fonts/SFProTextLight.otf";
                }
            }
            // The TypedArray is recycled only in this branch, since it is only obtained when attrs
            // is non-null.
            typedArray.recycle();
        }
        FontLoader.loadIntoView(this, this.getContext(), fontName);
    }
}
