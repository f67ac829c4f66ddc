package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A widget in the widgets list: its preview (R.id.widget_preview) and name.
 */
public class WidgetCell extends LinearLayout {
    public WidgetCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
