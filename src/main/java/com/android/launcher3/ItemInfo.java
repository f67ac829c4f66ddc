package com.android.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * One row of the favorites table: what it is and where it sits.
 */
public class ItemInfo {
    /** Row id in the favorites table, -1 until the item is stored. */
    public long id = -1;
    /** LauncherSettings.Favorites.ITEM_TYPE_*. */
    public int itemType;
    /** CONTAINER_DESKTOP, CONTAINER_HOTSEAT, or the id of a folder. */
    public long container = -1;
    /** The home screen page (for the hotseat: the position in the dock). */
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public CharSequence title;
    public UserHandle user = Process.myUserHandle();

    public Intent getIntent() {
        return null;
    }

    /** The activity this item opens, or null. */
    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    /** True when both items open an activity of the same package and profile. */
    public boolean equalPackageName(ItemInfo other) {
        ComponentName mine = getTargetComponent();
        ComponentName theirs = other == null ? null : other.getTargetComponent();
        return mine != null && theirs != null
                && mine.getPackageName().equals(theirs.getPackageName())
                && (user == null ? other.user == null : user.equals(other.user));
    }
}
