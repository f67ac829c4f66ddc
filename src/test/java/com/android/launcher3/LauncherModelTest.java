/*
 * Checks how the launcher model loads installed apps into the favorites table and binds them. Each
 * load gets a fresh LauncherAppState, hands the callbacks to the model, starts the loader and
 * settles the main thread and the model's worker, so `bound` holds the items of the last bind.
 * Tests change the table, the install queue or preferences, destroy the app state and load again.
 * This way each change is read as it would be when home starts anew.
 */
package com.android.launcher3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherApps;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.compat.UserManagerCompat;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.SearchTestHome;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherModelTest {
    /**
     * Package and label pairs, in install order; setUp steps through them two at a time.
     */
    private static final String[] APPS = {"com.example.mail", "Mail", "com.example.notes", "Notes",
            "com.example.books", "Books"};

    private Application context;
    private final ArrayList<ShortcutInfo> bound = new ArrayList<>();
    /**
     * Each bind replaces the whole list, so `bound` reflects only the latest bind and not a merge
     * of earlier ones.
     */
    private final LauncherModel.Callbacks callbacks = items -> {
        bound.clear();
        bound.addAll(items);
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Drops any app state and cached user manager from an earlier test, so the first load in
        // this test builds new ones.
        LauncherAppState.destroy(context, false);
        ReflectionHelpers.setStaticField(UserManagerCompat.class, "sInstance", null);
        for (int i = 0; i < APPS.length; i += 2) {
            install(APPS[i], APPS[i + 1]);
        }
    }

    /** Installs a package with one launchable activity, as the package manager and LauncherApps list it. */
    private void install(String packageName, String label) {
        SearchTestHome.install(packageName, label);
    }

    private void install(String packageName, String label, int flags) {
        SearchTestHome.install(packageName, label, flags);
    }

    /** A load as the home screen starts it (a new app state after settings dropped the old one). */
    private List<String> load() throws InterruptedException {
        LauncherAppState app = LauncherAppState.getInstance(context);
        app.getModel().initialize(callbacks);
        app.getModel().startLoader();
        settle();
        return titles();
    }

    /** Runs the broadcasts, then the model's worker thread, then the binding on the main thread. */
    private void settle() {
        SearchTestHome.settle();
    }

    private List<String> titles() {
        ArrayList<String> titles = new ArrayList<>();
        for (ShortcutInfo info : bound) {
            titles.add(info.title.toString());
        }
        return titles;
    }

    private ShortcutInfo bound(String title) {
        for (ShortcutInfo info : bound) {
            if (title.contentEquals(info.title)) return info;
        }
        throw new AssertionError(title + " not bound");
    }

    private Cursor favorites() {
        // Rows are sorted by title, so the assertions on row order do not depend on insertion
        // order.
        return context.getContentResolver().query(Favorites.CONTENT_URI, null, null, null, "title");
    }

    private void setVisible(ShortcutInfo info, int visible) {
        ContentValues values = new ContentValues();
        // A row written with visible 1 is expected to stay out of the bound list while keeping its
        // favorites row.
        values.put("visible", visible);
        context.getContentResolver().update(Favorites.getContentUri(info.id), values, null, null);
    }

    @Test
    public void loaderPutsEachAppIntoFavoritesWithTitleAndIcon() throws Exception {
        // Apps were installed as Mail, Notes, Books, yet they are bound as Books, Mail, Notes.
        assertEquals(asList("Books", "Mail", "Notes"), load());
        HashSet<String> cells = new HashSet<>();
        ArrayList<String> rows = new ArrayList<>();
        try (Cursor c = favorites()) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndexOrThrow("title")));
                assertNotNull(c.getBlob(c.getColumnIndexOrThrow("icon")));
                assertEquals(0, c.getInt(c.getColumnIndexOrThrow("visible")));
                assertEquals(Favorites.CONTAINER_DESKTOP, c.getLong(c.getColumnIndexOrThrow("container")));
                cells.add(c.getInt(c.getColumnIndexOrThrow("screen")) + ":" + c.getInt(c.getColumnIndexOrThrow("cellX"))
                        + "," + c.getInt(c.getColumnIndexOrThrow("cellY")));
            }
        }
        assertEquals(asList("Books", "Mail", "Notes"), rows);
        // The three apps are expected on screen 0 in cells 0, 1 and 2 of the first row; a set is
        // used, so which app sits in which cell is not checked.
        assertEquals(new HashSet<>(asList("0:0,0", "0:1,0", "0:2,0")), cells);
        assertNotNull(bound("Mail").iconBitmap);
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Main"),
                bound("Mail").getTargetComponent());
    }

    @Test
    public void uninstallRemovesTheApp() throws Exception {
        load();
        shadowOf(context.getPackageManager()).removePackage("com.example.notes");
        // Resetting LauncherApps clears every listed activity, so Mail and Books are listed again,
        // leaving Notes as the only removed app.
        ShadowLauncherApps.reset();
        install("com.example.mail", "Mail");
        install("com.example.books", "Books");
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        settle();
        assertEquals(asList("Books", "Mail"), titles());
        try (Cursor c = favorites()) {
            // Two rows remain, so the removal deletes the favorites row as well as dropping the
            // app from the bound list.
            assertEquals(2, c.getCount());
        }
    }

    @Test
    public void hiddenAppStaysOffTheHomeListUntilShownAgain() throws Exception {
        load();
        ShortcutInfo mail = bound("Mail");
        setVisible(mail, 1);
        LauncherAppState.destroy(context, false);
        assertEquals(asList("Books", "Notes"), load());
        try (Cursor c = favorites()) {
            // Three rows remain although only two apps are bound: hiding keeps the hidden app's
            // row.
            assertEquals(3, c.getCount());
        }

        // Shown again (HiddenAppActivity): queued, then placed in the first free cell.
        SessionCommitReceiver.queueAppIconAddition(context, mail.getTargetComponent(), mail.user);
        LauncherAppState.destroy(context, false);
        assertEquals(asList("Books", "Mail", "Notes"), load());
        // The load that shows Mail again also empties the install queue, so the app is not queued
        // for a second placement.
        assertEquals(0, InstallShortcutReceiver.getComponentFromInstallQueue(context).size());
    }

    @Test
    public void customNameAndIconFromIconCacheWinOnTheNextLoad() throws Exception {
        load();
        ShortcutInfo mail = bound("Mail");
        mail.title = "Post";
        mail.iconBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        mail.iconBitmap.eraseColor(Color.RED);
        // The new title and icon are written to the icon cache's database before the app state is
        // dropped, so the next load reads them from there.
        LauncherAppState.getInstance(context).getIconCache().updateIconToDB(mail);
        LauncherAppState.destroy(context, false);

        // With its new title, Mail sorts last as "Post".
        assertEquals(asList("Books", "Notes", "Post"), load());
        Bitmap icon = bound("Post").iconBitmap;
        // The centre pixel must be the stored red, not the package's own icon.
        assertEquals(Color.RED, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void knownSystemAppsGetTheStyledIconOthersTheRoundedOne() throws Exception {
        install("com.android.vending", "Store", ApplicationInfo.FLAG_SYSTEM);
        load();
        Bitmap styled = BitmapFactory.decodeResource(context.getResources(), R.drawable.store_icon);
        // A system app with a styled drawable gets a pixel matching that drawable, while the
        // corner of Mail's icon is fully transparent.
        assertEquals(styled.getPixel(1, 1), bound("Store").iconBitmap.getPixel(1, 1));
        assertEquals(0, Color.alpha(bound("Mail").iconBitmap.getPixel(0, 0)));
    }

    @Test
    public void appsOutsideASmallerGridMoveToFreeCells() throws Exception {
        load();
        ShortcutInfo notes = bound("Notes");
        ContentValues values = new ContentValues();
        values.put("cellY", 6);
        // Row 6 lies outside a grid of 5 rows, whose rows are 0 to 4.
        context.getContentResolver().update(Favorites.getContentUri(notes.id), values, null, null);
        context.getSharedPreferences("widget", 0).edit().putInt("GRID_LAYOUT", 5).commit();
        LauncherAppState.destroy(context, true);
        load();
        notes = bound("Notes");
        assertEquals(5, LauncherAppState.getIDP(context).numRows);
        // After the grid is set to 5 rows, Notes must be moved to a row from 0 to 4.
        assertTrue(notes.cellY < 5);
    }
}
