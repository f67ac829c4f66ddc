package com.android.launcher3;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.graphics.LauncherIcons;
import com.android.launcher3.util.ComponentKey;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.core.DispatchRunnable;
import app.icons.IconUtils;
import citycache.ShortcutCustomization;

/**
 * Titles and icons of apps. The names and icons the user chose (EditAppActivity) are kept in
 * their own database, keyed by component and profile serial number, and win over the app's own.
 */
public class IconCache {
    private static final String TABLE = "icons";

    /** A custom name and icon, as read from the database. */
    public static class CacheEntry {
        public Bitmap icon;
        public CharSequence title;
    }

    private final Context mContext;
    private final UserManagerCompat mUserManager;
    private final IconDB mIconDb;
    private final int mIconDpi;
    /** What each customised app changed (name, icon), as EditAppActivity saved it. */
    private volatile HashMap<String, ShortcutCustomization> mHashEdit;

    public IconCache(Context context, InvariantDeviceProfile idp) {
        mContext = context;
        mUserManager = UserManagerCompat.getInstance(context);
        mIconDb = new IconDB(context);
        mIconDpi = idp.portraitProfile.dm.densityDpi < DisplayMetrics.DENSITY_XXHIGH
                ? DisplayMetrics.DENSITY_XXHIGH : DisplayMetrics.DENSITY_XXXHIGH;
    }

    public Drawable getFullResIcon(LauncherActivityInfo info) {
        return info.getIcon(mIconDpi);
    }

    /**
     * The styled icon that the icon set has for this app, or null. System apps are looked up by
     * package (contacts by component), other apps by their package only.
     */
    public static Drawable mappingDrawable(LauncherActivityInfo info, ComponentName cn, Context context) {
        String packageName = cn.getPackageName();
        if ((info.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            String iconKey = packageName.startsWith("com.android.contacts") ? cn.toString() : packageName;
            return IconUtils.resolveIcon(iconKey, context, cn);
        }
        return IconUtils.getPackageIcon(context, packageName);
    }

    /** The app's title and icon: its label and (styled or own) icon, unless the user chose others. */
    public void getTitleAndIcon(AppInfo app) {
        Drawable icon = mappingDrawable(app.activityInfo, app.componentName, mContext);
        boolean styled = icon != null;
        if (!styled) {
            icon = getFullResIcon(app.activityInfo);
        }
        app.iconBitmap = LauncherIcons.createBadgedIconBitmap(icon, app.user, mContext, styled);
        app.title = Utilities.trim(app.activityInfo.getLabel());
        CacheEntry custom = new CacheEntry();
        if (getEntryFromDB(new ComponentKey(app.componentName, app.user), custom)) {
            if (custom.icon != null) {
                app.iconBitmap = LauncherIcons.createIconBitmap(mContext, custom.icon);
            }
            if (!TextUtils.isEmpty(custom.title)) {
                app.title = custom.title;
            }
        }
    }

    /**
     * Reads the custom name and icon of the app into entry; false when it has none. Once the
     * customisations are known, only what the user changed is given (the other field stays null).
     */
    public boolean getEntryFromDB(ComponentKey key, CacheEntry entry) {
        long serial = key.user == null ? -1 : mUserManager.getSerialNumberForUser(key.user);
        String component = key.componentName.flattenToString();
        Cursor c = mIconDb.getReadableDatabase().query(TABLE, new String[]{"icon", "label"},
                "componentName = ? AND profileId = ?",
                new String[]{component, Long.toString(serial)}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                return false;
            }
            byte[] data = c.getBlob(0);
            entry.icon = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            entry.title = c.getString(1);
        } finally {
            c.close();
        }
        ShortcutCustomization edit = findEdit(serial, component);
        if (edit != null) {
            if (!edit.changeIcon) entry.icon = null;
            if (!edit.changeName) entry.title = null;
        }
        return true;
    }

    /** Stores the item's current title and icon as its custom ones. */
    public void updateIconToDB(ShortcutInfo info) {
        ContentValues values = new ContentValues();
        values.put("componentName", info.getTargetComponent().flattenToString());
        values.put("profileId", mUserManager.getSerialNumberForUser(info.user));
        values.put("icon", flattenBitmap(info.iconBitmap));
        values.put("label", info.title == null ? null : info.title.toString());
        mIconDb.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeCustomIconsForComponent(long user, String component) {
        mIconDb.getWritableDatabase().delete(TABLE, "componentName = ? AND profileId = ?",
                new String[]{component, Long.toString(user)});
    }

    /** Takes the saved customisations; entries no longer among them are dropped in the background. */
    public void updateHashEditIcon(HashMap<String, ShortcutCustomization> hashEdit) {
        mHashEdit = hashEdit == null ? null : new HashMap<>(hashEdit);
        LauncherModel.sWorker.post(new DispatchRunnable(this, 12));
    }

    private ShortcutCustomization findEdit(long serial, String component) {
        HashMap<String, ShortcutCustomization> hashEdit = mHashEdit;
        if (hashEdit != null) {
            for (ShortcutCustomization edit : hashEdit.values()) {
                if (edit.user == serial && component.equals(edit.componentName)) {
                    return edit;
                }
            }
        }
        return null;
    }

    public static byte[] flattenBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Refreshes the title and icon of the app in its favorites rows (after the app was updated). */
    public static void a(IconCache cache, AppInfo app) {
        cache.getTitleAndIcon(app);
        ContentValues values = new ContentValues();
        values.put("title", app.title.toString());
        values.put("icon", flattenBitmap(app.iconBitmap));
        cache.mContext.getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, values,
                "intent = ? AND profileId = ?",
                new String[]{LauncherModel.makeLaunchIntent(app.componentName).toUri(0),
                        Long.toString(cache.mUserManager.getSerialNumberForUser(app.user))});
    }

    /** Drops the custom names and icons of apps that are no longer customised. */
    public static void b(IconCache cache) {
        if (cache.mHashEdit == null) {
            return;
        }
        SQLiteDatabase db = cache.mIconDb.getWritableDatabase();
        Cursor c = db.query(TABLE, new String[]{"componentName", "profileId"}, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                if (cache.findEdit(c.getLong(1), c.getString(0)) == null) {
                    cache.removeCustomIconsForComponent(c.getLong(1), c.getString(0));
                }
            }
        } finally {
            c.close();
        }
    }

    private static final class IconDB extends SQLiteOpenHelper {
        IconDB(Context context) {
            super(context, "app_icons.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                    + "componentName TEXT NOT NULL, profileId INTEGER NOT NULL, icon BLOB, label TEXT, "
                    + "PRIMARY KEY (componentName, profileId))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
