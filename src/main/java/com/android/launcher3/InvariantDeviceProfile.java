package com.android.launcher3;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;

import app.icons.IconUtils;

/**
 * The home screen grid and icon size: the device's defaults, or what the user chose in
 * DesktopSetting (GRID_LAYOUT rows, ICON_SIZE in dp).
 */
public class InvariantDeviceProfile {
    /** Icon size in dp when the user has not chosen one. */
    private static final float DEFAULT_ICON_SIZE = 60f;

    public int numRows;
    public int numColumns = 4;
    /** Most rows that fit: 7 on tall screens (at least twice as high as wide), else 6. */
    public int maxGridSize;
    /** Icon size in dp. */
    public float iconSize;
    public int iconSizeValueMin = 40;
    /** Icon label size in dp. */
    public float iconTextSize = 12f;
    /** Size in px of the icon bitmaps. */
    public int defaultIconSize;
    /** Colour under app icons that are not from the styled icon set. */
    public int iconBackground = Color.WHITE;
    public DeviceProfile portraitProfile;

    public InvariantDeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        maxGridSize = longSide >= 2 * shortSide ? 7 : 6;
        numRows = IconUtils.getGridLayout(6, context);
        iconSize = IconUtils.getIconSize(DEFAULT_ICON_SIZE, context);
        portraitProfile = new DeviceProfile(this, dm);
        defaultIconSize = portraitProfile.iconSizePx;
    }
}
