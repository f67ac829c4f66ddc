/*
 * Reads the favorites rows of type application and keys them by activity and profile. It then
 * walks each profile's launchable activities, claiming the matching row or creating a new item,
 * and deletes the rows left unclaimed. New activities, and hidden apps found on the install queue,
 * go through placeItems, which also re-places rows that are off the grid or share a cell; on a
 * load that read no app rows, placeDockApps fills the dock first. Changed items are written back
 * before icon-cache titles and icons are laid over them for display. tryMigrateDB reuses readRow
 * and placeItems to move misplaced rows without a full load.
 */
package com.android.launcher3.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.android.launcher3.AppInfo;
import com.android.launcher3.IconCache;
import com.android.launcher3.InstallShortcutReceiver;
import com.android.launcher3.InvariantDeviceProfile;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.graphics.LauncherIcons;
import com.android.launcher3.util.ComponentKey;

import java.net.URISyntaxException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.icons.IconUtils;

/**
 * One load of the home screen, on the model's worker thread: every launchable activity of every
 * profile gets a favorites row (new apps in the first free cells), rows of apps that are gone are
 * deleted, and the shown apps are handed to LoaderResults.
 */
public class LoaderTask implements Runnable {
    /**
     * Case-insensitive title order; String.valueOf lets a null title sort as the text "null"
     * instead of throwing.
     */
    private static final Comparator<ShortcutInfo> TITLE_ORDER =
            (a, b) -> String.valueOf(a.title).compareToIgnoreCase(String.valueOf(b.title));

    private final LauncherAppState mApp;
    private final LoaderResults mResults;
    /**
     * Set by stopLocked from another thread and polled on the worker thread, hence volatile; it is
     * checked for each activity and again before binding.
     */
    private volatile boolean mStopped;

    public LoaderTask(LauncherAppState app, LoaderResults results) {
        mApp = app;
        mResults = results;
    }

    public void stopLocked() {
        mStopped = true;
    }

    @Override
    public void run() {
        // Each styled icon goes to one system app per load, as in the settings screens' scans.
        HashMap<Integer, Integer> oldIconIds = IconUtils.iconIds;
        IconUtils.iconIds = null;
        try {
            ArrayList<ShortcutInfo> items = loadWorkspace();
            if (!mStopped) {
                // A stopped load binds nothing, even though loadWorkspace may have returned a
                // partial list.
                mResults.bindItems(items);
            }
        } finally {
            // Restored in finally, so the previous ids come back even when the load throws.
            IconUtils.iconIds = oldIconIds;
        }
    }

    private ArrayList<ShortcutInfo> loadWorkspace() {
        Context context = mApp.getContext();
        ContentResolver resolver = context.getContentResolver();
        IconCache iconCache = mApp.getIconCache();
        InvariantDeviceProfile idp = mApp.getInvariantDeviceProfile();
        UserManagerCompat userManager = UserManagerCompat.getInstance(context);
        // The refresh request is taken and cleared up front; if the load stops early, it is or-ed
        // back so the next load still redraws every icon.
        boolean refresh = LauncherModel.sRefreshIcons;
        LauncherModel.sRefreshIcons = false;

        // Maps each profile's serial number, the form stored in the profileId column, to its
        // handle; readRow resolves rows through it, and a serial of no current profile gives a
        // null user.
        LongSparseArray<UserHandle> users = new LongSparseArray<>();
        for (UserHandle user : userManager.getUserProfiles()) {
            users.put(userManager.getSerialNumberForUser(user), user);
        }

        // The rows of apps, by activity.
        HashMap<ComponentKey, ShortcutInfo> rows = new HashMap<>();
        // Only application rows are read. Each one waits in the map to be claimed by the matching
        // launchable activity below, so afterwards the map holds just the rows with no activity.
        Cursor c = resolver.query(Favorites.CONTENT_URI, null, "itemType = ?",
                new String[]{String.valueOf(Favorites.ITEM_TYPE_APPLICATION)}, null);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    ShortcutInfo info = readRow(context, c, users);
                    if (info != null) {
                        rows.put(new ComponentKey(info.getTargetComponent(), info.user), info);
                    }
                }
            } finally {
                c.close();
            }
        }

        // True when no app row could be read; this is what triggers the default dock below.
        boolean firstLoad = rows.isEmpty();
        // Component strings in ComponentName.toString form, compared against each activity below.
        HashSet<String> queued = InstallShortcutReceiver.getComponentFromInstallQueue(context);
        ArrayList<ShortcutInfo> all = new ArrayList<>();
        // Linked sets keep discovery order and hold each item once, even when several steps below
        // mark it.
        LinkedHashSet<ShortcutInfo> changed = new LinkedHashSet<>();
        LinkedHashSet<ShortcutInfo> toPlace = new LinkedHashSet<>();
        HashSet<UserHandle> listedUsers = new HashSet<>();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        for (int i = 0; i < users.size(); i++) {
            UserHandle user = users.valueAt(i);
            List<LauncherActivityInfo> activities = launcherApps.getActivityList(null, user);
            if (!activities.isEmpty()) {
                listedUsers.add(user);
            }
            for (LauncherActivityInfo activity : activities) {
                if (mStopped) {
                    LauncherModel.sRefreshIcons |= refresh;
                    return all;
                }
                ComponentKey key = new ComponentKey(activity.getComponentName(), user);
                // Removing the claimed row is what leaves only uninstalled apps in rows for the
                // delete loop.
                ShortcutInfo info = rows.remove(key);
                if (info == null) {
                    info = new ShortcutInfo();
                    info.intent = LauncherModel.makeLaunchIntent(activity.getComponentName());
                    info.user = user;
                    info.container = Favorites.CONTAINER_DESKTOP;
                    toPlace.add(info);
                }
                // New items (an id below zero, which writeRow inserts), a forced refresh, or a row
                // lacking an icon or title all take both from the icon cache and are marked for
                // writing.
                if (info.id < 0 || refresh || info.iconBitmap == null || TextUtils.isEmpty(info.title)) {
                    AppInfo app = new AppInfo(activity);
                    iconCache.getTitleAndIcon(app);
                    info.title = app.title;
                    info.iconBitmap = app.iconBitmap;
                    changed.add(info);
                }
                if (queued.contains(activity.getComponentName().toString()) && info.visible != 0) {
                    // Shown again (HiddenAppActivity): back into the first free cell.
                    info.visible = 0;
                    info.container = Favorites.CONTAINER_DESKTOP;
                    // Putting an already placed row into toPlace makes placeItems give it a new
                    // cell, dropping its old position.
                    toPlace.add(info);
                    changed.add(info);
                }
                // Hidden items are kept too, so their rows still get written; they are filtered
                // out only at the display step.
                all.add(info);
            }
        }

        // Apps that are no longer installed.
        for (ShortcutInfo gone : rows.values()) {
            // Only profiles that listed at least one activity lose their leftover rows, so a
            // profile whose list came back empty, or a row with a null user, keeps them.
            if (listedUsers.contains(gone.user)) {
                resolver.delete(Favorites.getContentUri(gone.id), null, null);
            }
        }
        // Reached only when the loop was not stopped, so an interrupted load leaves the queue for
        // the next one.
        InstallShortcutReceiver.removeComponentFromInstallQueue(context, queued);
        if (firstLoad) {
            // Runs before placeItems, so the apps it moves to the dock leave toPlace and take no
            // home screen cell.
            placeDockApps(context, toPlace);
        }

        placeItems(all, toPlace, changed, idp);
        for (ShortcutInfo info : changed) {
            // Positions are final by now; each changed item is written once, and new ones get
            // their database id here.
            writeRow(resolver, userManager, info);
        }

        // What the user renamed or gave another icon (EditAppActivity).
        ArrayList<ShortcutInfo> shown = new ArrayList<>();
        for (ShortcutInfo info : all) {
            IconCache.CacheEntry entry = new IconCache.CacheEntry();
            // Cache overrides are applied after the writes, so they change only what is shown,
            // never the favorites row.
            if (iconCache.getEntryFromDB(new ComponentKey(info.getTargetComponent(), info.user), entry)) {
                if (entry.icon != null) {
                    info.iconBitmap = LauncherIcons.createIconBitmap(context, entry.icon);
                }
                if (!TextUtils.isEmpty(entry.title)) {
                    info.title = entry.title;
                }
            }
            // Only visible items (visible 0) are shown and get a search title.
            if (info.visible == 0) {
                // NFD splits accented letters into a base letter plus a mark, the p{M} pass drops
                // the marks, then the text is lowercased: "Café" becomes "cafe".
                info.titleForSearch = Normalizer.normalize(String.valueOf(info.title), Normalizer.Form.NFD)
                        .replaceAll("\\p{M}", "").toLowerCase(Locale.getDefault());
                shown.add(info);
            }
        }
        shown.sort(TITLE_ORDER);
        return shown;
    }

    /** An app row, or null when it names no activity. */
    private static ShortcutInfo readRow(Context context, Cursor c, LongSparseArray<UserHandle> users) {
        ShortcutInfo info = new ShortcutInfo();
        // A parse failure, or an intent with no explicit component, makes the row unusable; null
        // is returned and the caller skips it.
        String intent = c.getString(c.getColumnIndexOrThrow("intent"));
        try {
            info.intent = intent == null ? null : Intent.parseUri(intent, 0);
        } catch (URISyntaxException e) {
            return null;
        }
        if (info.intent == null || info.intent.getComponent() == null) {
            return null;
        }
        // getColumnIndexOrThrow makes these columns required, so a projection missing any of them
        // throws.
        info.id = c.getLong(c.getColumnIndexOrThrow("_id"));
        info.title = c.getString(c.getColumnIndexOrThrow("title"));
        info.user = users.get(c.getLong(c.getColumnIndexOrThrow("profileId")));
        info.container = c.getLong(c.getColumnIndexOrThrow("container"));
        info.screenId = c.getLong(c.getColumnIndexOrThrow("screen"));
        info.cellX = c.getInt(c.getColumnIndexOrThrow("cellX"));
        info.cellY = c.getInt(c.getColumnIndexOrThrow("cellY"));
        info.visible = c.getInt(c.getColumnIndexOrThrow("visible"));
        info.library = c.getInt(c.getColumnIndexOrThrow("library"));
        // The icon column is optional: tryMigrateDB's projection leaves it out, getColumnIndex
        // then returns -1, and no bitmap is decoded.
        int iconIndex = c.getColumnIndex("icon");
        byte[] icon = iconIndex < 0 ? null : c.getBlob(iconIndex);
        if (icon != null) {
            info.iconBitmap = LauncherIcons.createIconBitmap(context,
                    BitmapFactory.decodeByteArray(icon, 0, icon.length));
        }
        return info;
    }

    /**
     * The dock's default apps, on the first load: the device's dialer, messaging app, browser and
     * camera, in cells 0 to 3, each taken out of toPlace. A role no app has leaves its cell empty.
     */
    private static void placeDockApps(Context context, LinkedHashSet<ShortcutInfo> toPlace) {
        // Only the running user's apps are candidates; putIfAbsent keeps the first activity of a
        // package, in toPlace order, when a package has several.
        HashMap<String, ShortcutInfo> byPackage = new HashMap<>();
        for (ShortcutInfo info : toPlace) {
            if (Process.myUserHandle().equals(info.user)) {
                byPackage.putIfAbsent(info.getTargetComponent().getPackageName(), info);
            }
        }
        PackageManager pm = context.getPackageManager();
        // Array position is the dock cell: dialer 0, messaging 1, browser 2, camera 3.
        Intent[] roles = {new Intent(Intent.ACTION_DIAL),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING),
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_BROWSER),
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)};
        for (int cell = 0; cell < roles.length; cell++) {
            // The default app first; with none set, the chooser answers, so the first one listed.
            ArrayList<ResolveInfo> found = new ArrayList<>();
            ResolveInfo best = pm.resolveActivity(roles[cell], PackageManager.MATCH_DEFAULT_ONLY);
            if (best != null) {
                found.add(best);
            }
            // The resolved default may appear again in this list; the second match finds nothing
            // in byPackage and is skipped.
            found.addAll(pm.queryIntentActivities(roles[cell], PackageManager.MATCH_DEFAULT_ONLY));
            for (ResolveInfo resolved : found) {
                // Removing from byPackage means one package fills at most one dock cell, the first
                // role it matches.
                ShortcutInfo info = byPackage.remove(resolved.activityInfo.packageName);
                if (info != null) {
                    info.container = Favorites.CONTAINER_HOTSEAT;
                    // The dock keeps its slot in both screenId and cellX: the browser gets
                    // screenId 2, cellX 2, cellY 0.
                    info.screenId = info.cellX = cell;
                    info.cellY = 0;
                    // Taken out of toPlace so placeItems does not also give it a home screen cell.
                    toPlace.remove(info);
                    break;
                }
            }
        }
    }

    /**
     * Gives the items of toPlace, and every shown home screen item outside the grid or on a taken
     * cell, the first free cells, page after page.
     */
    private static void placeItems(ArrayList<ShortcutInfo> all, LinkedHashSet<ShortcutInfo> toPlace,
            LinkedHashSet<ShortcutInfo> changed, InvariantDeviceProfile idp) {
        // Occupancy grid per screen id, created on demand by cellsOf.
        HashMap<Long, boolean[][]> taken = new HashMap<>();
        for (ShortcutInfo info : all) {
            // Hidden items, items outside the home screen and items already waiting take no cell
            // in this pass.
            if (info.visible != 0 || info.container != Favorites.CONTAINER_DESKTOP
                    || toPlace.contains(info)) {
                continue;
            }
            boolean[][] cells = cellsOf(taken, info.screenId, idp);
            // The bound checks come before cells[x][y], so an off-grid position never indexes the
            // array. A cell already marked is held by an item earlier in all, so this later item
            // is moved instead.
            if (info.screenId < 0 || info.cellX < 0 || info.cellX >= idp.numColumns
                    || info.cellY < 0 || info.cellY >= idp.numRows || cells[info.cellX][info.cellY]) {
                toPlace.add(info);
                changed.add(info);
            } else {
                cells[info.cellX][info.cellY] = true;
            }
        }
        ArrayList<ShortcutInfo> pending = new ArrayList<>(toPlace);
        // Waiting items are placed in title order, whatever order they were collected in.
        pending.sort(TITLE_ORDER);
        // screen and cell are not reset between items: the scan resumes where the last item went,
        // since every earlier cell is already taken.
        long screen = 0;
        int cell = 0;
        for (ShortcutInfo info : pending) {
            while (true) {
                boolean[][] cells = cellsOf(taken, screen, idp);
                // Row-major index: with 4 columns and 5 rows, cell 6 is x 2, y 1. Cell 20 gives y
                // 5, past the last row, so the next screen starts at cell 0; screen grows without
                // bound until a free cell turns up.
                int x = cell % idp.numColumns;
                int y = cell / idp.numColumns;
                if (y >= idp.numRows) {
                    screen++;
                    cell = 0;
                } else if (cells[x][y]) {
                    cell++;
                } else {
                    cells[x][y] = true;
                    info.screenId = screen;
                    info.cellX = x;
                    info.cellY = y;
                    break;
                }
            }
        }
    }

    /**
     * Creates an all-free grid of numColumns by numRows, indexed [x][y], the first time a screen
     * is asked for, and returns that same grid afterwards.
     */
    private static boolean[][] cellsOf(HashMap<Long, boolean[][]> taken, long screen,
            InvariantDeviceProfile idp) {
        boolean[][] cells = taken.get(screen);
        if (cells == null) {
            cells = new boolean[idp.numColumns][idp.numRows];
            taken.put(screen, cells);
        }
        return cells;
    }

    /**
     * Title, icon, position and visibility are written every time; type, intent and profile serial
     * are written only on insert, since an existing row keeps them.
     */
    private static void writeRow(ContentResolver resolver, UserManagerCompat userManager, ShortcutInfo info) {
        ContentValues values = new ContentValues();
        values.put("title", String.valueOf(info.title));
        values.put("icon", IconCache.flattenBitmap(info.iconBitmap));
        values.put("container", info.container);
        values.put("screen", info.screenId);
        values.put("cellX", info.cellX);
        values.put("cellY", info.cellY);
        values.put("visible", info.visible);
        if (info.id < 0) {
            values.put("itemType", Favorites.ITEM_TYPE_APPLICATION);
            values.put("intent", info.intent.toUri(0));
            values.put("profileId", userManager.getSerialNumberForUser(info.user));
            Uri uri = resolver.insert(Favorites.CONTENT_URI, values);
            if (uri != null) {
                // The inserted row's id is the last path segment of the returned URI; a null URI
                // leaves the id below zero.
                info.id = Long.parseLong(uri.getLastPathSegment());
            }
        } else {
            resolver.update(Favorites.getContentUri(info.id), values, null, null);
        }
    }

    /**
     * Brings the favorites up to the current grid: opens (creates or upgrades) the database and
     * moves home screen apps that no longer fit, or share a cell, into free cells.
     */
    public static void tryMigrateDB(Context context) {
        LauncherAppState app = LauncherAppState.getInstance(context);
        ContentResolver resolver = context.getContentResolver();
        UserManagerCompat userManager = UserManagerCompat.getInstance(context);
        // The same serial-to-profile map that loadWorkspace builds, so readRow can resolve each
        // row's user.
        LongSparseArray<UserHandle> users = new LongSparseArray<>();
        for (UserHandle user : userManager.getUserProfiles()) {
            users.put(userManager.getSerialNumberForUser(user), user);
        }
        ArrayList<ShortcutInfo> all = new ArrayList<>();
        // No icon column, so readRow decodes no bitmaps during migration.
        String[] columns = {"_id", "intent", "title", "profileId", "container", "screen", "cellX",
                "cellY", "visible", "library"};
        Cursor c = resolver.query(Favorites.CONTENT_URI, columns, "itemType = ?",
                new String[]{String.valueOf(Favorites.ITEM_TYPE_APPLICATION)}, null);
        // Without a cursor there is nothing to migrate.
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                ShortcutInfo info = readRow(context, c, users);
                if (info != null) {
                    all.add(info);
                }
            }
        } finally {
            c.close();
        }
        LinkedHashSet<ShortcutInfo> moved = new LinkedHashSet<>();
        // An empty toPlace means only rows found off the grid or on a shared cell are moved; they
        // collect in moved.
        placeItems(all, new LinkedHashSet<>(), moved, app.getInvariantDeviceProfile());
        for (ShortcutInfo info : moved) {
            ContentValues values = new ContentValues();
            // Only the position columns are updated; the rest of each row is left as it was.
            values.put("screen", info.screenId);
            values.put("cellX", info.cellX);
            values.put("cellY", info.cellY);
            resolver.update(Favorites.getContentUri(info.id), values, null, null);
        }
    }
}
