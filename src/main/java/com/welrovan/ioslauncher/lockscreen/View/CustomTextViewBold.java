/*
 * A text view that applies the bold Roboto font from the app's assets as soon as it is
 * constructed.
 */
package com.welrovan.ioslauncher.lockscreen.View;

import app.ads.FontLoader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTextViewBold extends AppCompatTextView {
    /**
     * Only the context-and-attributes constructor exists, the form used when a layout XML inflates
     * the view.
     */
    public CustomTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setType(context);
    }

    private final void setType(Context context) {
        FontLoader.loadIntoView(this, context, "fonts/Roboto_Bold.ttf");
    }
}
