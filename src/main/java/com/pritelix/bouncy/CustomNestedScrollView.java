/*
 * Wraps a NestedScrollView so that layout, resize, child focus and scroll calls never throw out of
 * the view.
 */
package com.pritelix.bouncy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

// Errors thrown by the parent implementation are deliberately ignored.
public class CustomNestedScrollView extends NestedScrollView {
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any Throwable is swallowed, including Errors, so a failed parent layout leaves the
        // children wherever the parent had placed them before it threw.
        try {
            super.onLayout(changed, l, t, r, b);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void requestChildFocus(View child, View focused) {
        try {
            super.requestChildFocus(child, focused);
        } catch (Throwable unused) {
        }
    }

    /**
     * If the parent throws, the scroll position is left at whatever the parent had set, and
     * callers get no signal.
     */
    @Override
    public final void scrollTo(int x, int y) {
        try {
            super.scrollTo(x, y);
        } catch (Throwable unused) {
        }
    }

    /**
     * Only the context-and-attributes constructor is declared, which is the form layout inflation
     * calls.
     */
    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
