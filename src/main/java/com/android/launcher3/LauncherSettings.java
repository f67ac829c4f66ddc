package com.android.launcher3;

import android.net.Uri;

/**
 * The launcher's database: table names, columns and values.
 */
public final class LauncherSettings {
    public static final String AUTHORITY = "com.launcheriphone.ioslauncher.settings";

    private LauncherSettings() {
    }

    /**
     * Every app the launcher shows, with its place on the home screen or in the dock. Columns:
     * _id, itemType, title, intent (Intent.toUri(0)), icon (PNG), profileId (user serial number),
     * container, screen, cellX, cellY, visible (1 = hidden), library (App Library category).
     */
    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final long CONTAINER_DESKTOP = -100;
        public static final long CONTAINER_HOTSEAT = -101;

        private Favorites() {
        }

        public static Uri getContentUri(long id) {
            return Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME + "/" + id);
        }
    }
}
