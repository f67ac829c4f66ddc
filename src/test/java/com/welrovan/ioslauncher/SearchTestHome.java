package com.welrovan.ioslauncher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.compat.UserManagerCompat;
import com.welrovan.ioslauncher.activity.HomeActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Home with test apps, and test rows in the contacts, calendar and media providers. */
public final class SearchTestHome {
    private static ActivityController<HomeActivity> started;

    private SearchTestHome() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a package with one launchable activity, as the package manager and LauncherApps list it. */
    public static ComponentName install(String packageName, String label) {
        return install(packageName, label, 0);
    }

    /** The same, with the given ApplicationInfo flags (FLAG_SYSTEM for a system app). */
    public static ComponentName install(String packageName, String label, int flags) {
        Application context = app();
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        activity.exported = true;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        info.activities = new ActivityInfo[]{activity};
        shadowOf(context.getPackageManager()).installPackage(info);
        LauncherActivityInfo launchable = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, new LauncherActivityInfoInternal(
                        activity, new IncrementalStatesInfo(false, 1f, 0), Process.myUserHandle())));
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), launchable);
        return new ComponentName(packageName, activity.name);
    }

    /** Starts home (ending the one started before) and waits until the apps are bound and the delayed start work has run. */
    public static ActivityController<HomeActivity> start() {
        finish();
        LauncherAppState.destroy(app(), false);
        ReflectionHelpers.setStaticField(UserManagerCompat.class, "sInstance", null);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        started = controller;
        return controller;
    }

    /** Destroys the home last started, so it leaves the event bus before the next test. */
    public static void finish() {
        // A test may have destroyed it itself.
        if (started != null && !started.get().isDestroyed()) {
            started.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        started = null;
    }

    /** Runs the main thread, then the model's worker, then the binding on the main thread. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        LauncherModel.sWorker.post(done::countDown);
        try {
            assertTrue(done.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background threads and the main thread run until the condition holds (5 s at most). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A content provider that answers each path prefix with the rows given for it. */
    public static class RowsProvider extends ContentProvider {
        static final Map<String, Object[][]> TABLES = new HashMap<>();

        public static void clear() {
            TABLES.clear();
        }

        /** The first row holds the column names. A query whose only argument matches rows of a
         * "contact_id" column gets those rows only. */
        public static void put(String authority, String pathPrefix, Object[]... rows) {
            Robolectric.setupContentProvider(RowsProvider.class, authority);
            TABLES.put(authority + pathPrefix, rows);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String key = null;
            for (String prefix : TABLES.keySet()) {
                if ((uri.getAuthority() + uri.getPath()).startsWith(prefix) && (key == null || prefix.length() > key.length())) {
                    key = prefix;
                }
            }
            if (key == null) return null;
            Object[][] rows = TABLES.get(key);
            List<String> columns = Arrays.asList((String[]) rows[0]);
            MatrixCursor cursor = new MatrixCursor((String[]) rows[0]);
            int contactId = columns.indexOf("contact_id");
            for (int i = 1; i < rows.length; i++) {
                if (contactId < 0 || args == null || args.length != 1 || String.valueOf(rows[i][contactId]).equals(args[0])) {
                    cursor.addRow(rows[i]);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
