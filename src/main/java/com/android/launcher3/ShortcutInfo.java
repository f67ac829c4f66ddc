package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import app.icons.IconUtils;

/**
 * An app icon on the home screen, in the dock or in the App Library.
 */
public class ShortcutInfo extends ItemInfo {
    /** Opens the app (ACTION_MAIN, CATEGORY_LAUNCHER, component and package set). */
    public Intent intent;
    public Bitmap iconBitmap;
    /** 0 = shown, 1 = hidden by the user (HiddenAppActivity). */
    public int visible;
    /** The App Library category the app is listed under. */
    public int library;
    /** The title in lower case without accents, for search. */
    public String titleForSearch;
    /** Section letter shown before the first app of a letter (set by the list adapter). */
    public String mSortText;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    /** The system clock app, whose icon is drawn as a live clock (IOSClock). */
    public boolean isClockPackage(Context context) {
        ComponentName cn = getTargetComponent();
        if (cn == null) {
            return false;
        }
        String iconKey = IconUtils.componentIcons.get(cn.toString());
        if (iconKey != null) {
            return iconKey.equals("clock_icon");
        }
        return cn.getPackageName().contains("clock") && Utilities.isSystemApp(context, intent);
    }
}
