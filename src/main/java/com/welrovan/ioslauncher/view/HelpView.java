package com.welrovan.ioslauncher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A help overlay over home, closed by its button or the back key.
 */
public class HelpView extends FrameLayout {
    /** The help shown; 0 is the home help. */
    public static int mode;

    public HelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close() {
        setVisibility(GONE);
    }
}
