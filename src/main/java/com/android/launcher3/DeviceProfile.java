package com.android.launcher3;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes of the launcher for one display size.
 */
public class DeviceProfile {
    public final InvariantDeviceProfile inv;
    public final DisplayMetrics dm;
    public final int iconSizePx;
    private final boolean isLandscape;

    public DeviceProfile(InvariantDeviceProfile inv, DisplayMetrics dm) {
        this.inv = inv;
        this.dm = dm;
        iconSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, inv.iconSize, dm));
        isLandscape = dm.widthPixels > dm.heightPixels;
    }

    /** In landscape the dock is a bar at the side of the screen. */
    public boolean isVerticalBarLayout() {
        return isLandscape;
    }
}
