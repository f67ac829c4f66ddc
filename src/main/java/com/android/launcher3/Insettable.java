package com.android.launcher3;

import android.graphics.Rect;

/**
 * A view that takes the system window insets (status and navigation bars) from its parent.
 */
public interface Insettable {
    void setInsets(Rect insets);
}
