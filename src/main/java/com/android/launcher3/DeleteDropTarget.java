/*
 * A TextView that counts as a DropTarget. The interface declares no methods, so nothing is
 * overridden.
 */
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "remove" target of a drag.
 */
public class DeleteDropTarget extends TextView implements DropTarget {
    public DeleteDropTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
