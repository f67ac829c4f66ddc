/*
 * Serves one SQLite table, favorites in launcher.db, through the content provider calls. query,
 * update and delete turn the uri into a where clause through SqlArguments: a table uri works on
 * whatever rows the selection picks, and a row uri narrows that to one _id. insert always writes
 * to the table and answers with the new row's uri. Successful inserts, and updates or deletes that
 * touch a row, notify observers of the uri that was passed in, and query registers its cursor on
 * that uri so it hears those notifications.
 */
package com.android.launcher3;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.android.launcher3.LauncherSettings.Favorites;

/**
 * The favorites table (LauncherSettings.Favorites) for the launcher and its settings screens:
 * content://AUTHORITY/favorites for the table, .../favorites/<id> for one row.
 */
public class LauncherProvider extends ContentProvider {
    private DatabaseHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        // SQLiteOpenHelper opens or creates the database file only on the first
        // getReadableDatabase or getWritableDatabase call, so building the helper here does no
        // disk work.
        mOpenHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // One path segment (favorites) is the whole table, a list of rows; favorites/<id> is a
        // single row.
        return (uri.getPathSegments().size() == 1 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/")
                + Favorites.TABLE_NAME;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        Cursor c = mOpenHelper.getReadableDatabase().query(Favorites.TABLE_NAME, projection,
                args.where, args.args, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, which gives a null uri and no notification.
        // The uri argument only chooses whom to notify, since the row always goes into the table.
        long id = mOpenHelper.getWritableDatabase().insert(Favorites.TABLE_NAME, null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(Favorites.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        int count = mOpenHelper.getWritableDatabase().update(Favorites.TABLE_NAME, values, args.where, args.args);
        // Nothing is notified when no row matched.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SqlArguments args = new SqlArguments(uri, selection, selectionArgs);
        int count = mOpenHelper.getWritableDatabase().delete(Favorites.TABLE_NAME, args.where, args.args);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /** The where clause and its arguments; a row uri adds its id as a parameter. */
    private static final class SqlArguments {
        final String where;
        final String[] args;

        SqlArguments(Uri uri, String selection, String[] selectionArgs) {
            // The table uri passes the caller's selection and arguments through untouched.
            if (uri.getPathSegments().size() == 1) {
                where = selection;
                args = selectionArgs;
                return;
            }
            where = TextUtils.isEmpty(selection) ? "_id = ?" : "_id = ? AND (" + selection + ")";
            // Example: favorites/42 with selection "profileId = ?" and {"0"} gives "_id = ? AND
            // (profileId = ?)" with {"42", "0"}. The id comes first because its placeholder comes
            // first, and the parentheses keep an OR in the caller's selection from escaping the id
            // test.
            int extra = selectionArgs == null ? 0 : selectionArgs.length;
            args = new String[extra + 1];
            args[0] = uri.getLastPathSegment();
            if (extra > 0) {
                System.arraycopy(selectionArgs, 0, args, 1, extra);
            }
        }
    }

    private static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "launcher.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when launcher.db does not exist yet. AUTOINCREMENT keeps ids of deleted
            // rows from being handed out again. visible and library start at 0, so a row inserted
            // without them is shown.
            db.execSQL("CREATE TABLE " + Favorites.TABLE_NAME + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "title TEXT, "
                    + "intent TEXT, "
                    + "container INTEGER, "
                    + "screen INTEGER, "
                    + "cellX INTEGER, "
                    + "cellY INTEGER, "
                    + "itemType INTEGER, "
                    + "icon BLOB, "
                    + "profileId INTEGER DEFAULT 0, "
                    + "visible INTEGER NOT NULL DEFAULT 0, "
                    + "library INTEGER NOT NULL DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
