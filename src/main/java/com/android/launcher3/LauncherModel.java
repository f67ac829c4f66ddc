package com.android.launcher3;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.UserHandle;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.model.LoaderResults;
import com.android.launcher3.model.LoaderTask;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;

import app.core.RunnableDispatcher;

/**
 * Keeps the favorites table in step with the installed apps and hands it to the launcher.
 * Database work runs in order on one worker thread; binding happens on the main thread.
 */
public class LauncherModel extends BroadcastReceiver {

    /** What the launcher (the home activity) is given. */
    public interface Callbacks {
        /**
         * Every shown app (visible = 0), in title order, each with its title, icon and place
         * (container CONTAINER_DESKTOP or CONTAINER_HOTSEAT, screenId, cellX, cellY). Called on the
         * main thread after every load.
         */
        void bindItems(ArrayList<ShortcutInfo> items);
    }

    private static final HandlerThread sWorkerThread = new HandlerThread("launcher-loader");
    static {
        sWorkerThread.start();
    }
    /** The worker thread of the model: loads and database writes. */
    public static final Handler sWorker = new Handler(sWorkerThread.getLooper());

    /** Set when the next load has to draw every app icon and read every title again. */
    public static volatile boolean sRefreshIcons;

    private static Context sContext;

    private final LauncherAppState mApp;
    private final IconCache mIconCache;
    private WeakReference<Callbacks> mCallbacks;
    private LoaderTask mLoaderTask;

    LauncherModel(LauncherAppState app, IconCache iconCache) {
        mApp = app;
        mIconCache = iconCache;
        sContext = app.getContext();
    }

    public void initialize(Callbacks callbacks) {
        synchronized (this) {
            mCallbacks = new WeakReference<>(callbacks);
        }
    }

    /** Loads the favorites on the worker thread; the result is bound to the callbacks. */
    public void startLoader() {
        synchronized (this) {
            stopLoader();
            mLoaderTask = new LoaderTask(mApp, new LoaderResults(mCallbacks));
            sWorker.post(mLoaderTask);
        }
    }

    public void stopLoader() {
        synchronized (this) {
            if (mLoaderTask != null) {
                mLoaderTask.stopLocked();
                mLoaderTask = null;
            }
        }
    }

    /** The intent that opens an app; the favorites store it as toUri(0). */
    public static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(cn)
                .setPackage(cn.getPackageName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    /**
     * Writes the item's title and icon to its row, its App Library category when it has one, and
     * its place when it has one.
     */
    public static void updateItem(ItemInfo item) {
        final ContentValues values = new ContentValues();
        values.put("title", item.title == null ? null : item.title.toString());
        if (item instanceof ShortcutInfo) {
            ShortcutInfo info = (ShortcutInfo) item;
            if (info.iconBitmap != null) {
                values.put("icon", IconCache.flattenBitmap(info.iconBitmap));
            }
            if (info.library >= 0) {
                values.put("library", info.library);
            }
        }
        if (item.container != -1 && item.cellX >= 0) {
            values.put("container", item.container);
            values.put("screen", item.screenId);
            values.put("cellX", item.cellX);
            values.put("cellY", item.cellY);
        }
        final ContentResolver resolver = sContext.getContentResolver();
        final long id = item.id;
        sWorker.post(() -> resolver.update(Favorites.getContentUri(id), values, null, null));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        UserHandle user = intent.hasExtra(Intent.EXTRA_UID)
                ? UserHandle.getUserHandleForUid(intent.getIntExtra(Intent.EXTRA_UID, 0))
                : Process.myUserHandle();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (replacing) {
                // An update: PACKAGE_ADDED follows.
                return;
            }
            final String removed = packageName;
            final long serial = UserManagerCompat.getInstance(context).getSerialNumberForUser(user);
            sWorker.post(() -> deletePackage(removed, serial));
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)
                || (Intent.ACTION_PACKAGE_ADDED.equals(action) && replacing)) {
            LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
            for (LauncherActivityInfo info : launcherApps.getActivityList(packageName, user)) {
                sWorker.post(new RunnableDispatcher(12, mIconCache, new AppInfo(info)));
            }
        } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            sRefreshIcons = true;
        }
        // New apps are placed, removed ones dropped, and the launcher bound again.
        startLoader();
    }

    /** Deletes the rows of the package's apps for the profile. */
    private void deletePackage(String packageName, long serial) {
        ContentResolver resolver = mApp.getContext().getContentResolver();
        ArrayList<Long> ids = new ArrayList<>();
        Cursor c = resolver.query(Favorites.CONTENT_URI, new String[]{"_id", "intent"},
                "profileId = ?", new String[]{Long.toString(serial)}, null);
        if (c == null) {
            return;
        }
        try {
            while (c.moveToNext()) {
                String uri = c.getString(1);
                try {
                    ComponentName cn = uri == null ? null : Intent.parseUri(uri, 0).getComponent();
                    if (cn != null && cn.getPackageName().equals(packageName)) {
                        ids.add(c.getLong(0));
                    }
                } catch (URISyntaxException e) {
                    // Not an app row.
                }
            }
        } finally {
            c.close();
        }
        for (long id : ids) {
            resolver.delete(Favorites.getContentUri(id), null, null);
        }
    }
}
