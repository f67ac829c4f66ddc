// Stand-in for the RealtimeBlurView library (not served): a translucent panel in place of the live
// blur, with the gradient setters the widgets page calls (the panel draws no gradient).
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.argb(0xAA, 0xF2, 0xF2, 0xF7));
    }

    /** The share of the height, from the bottom, over which the panel fades out. */
    public void setGradientPercent(float percent) {
    }

    /** The share of the width kept clear at the right edge. */
    public void setGradientRightX(float percent) {
    }
}
