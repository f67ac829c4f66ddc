/*
 * Drives the hidden-apps screen through the AppMgmtTestApps helper, then checks the launcher
 * database and the app list the reloaded model shows. move opens HiddenAppActivity, waits for the
 * given list to fill, taps that app's remove_icon and then Done, and waits until the screen is
 * finishing. visibleColumn reads the stored "visible" value of the row with a given title. Each
 * test installs its apps and calls loadHome before opening a screen, so the model has written
 * their rows first. The @After close destroys every screen the helper started.
 */
package com.welrovan.ioslauncher.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.InstallShortcutReceiver;
import com.android.launcher3.LauncherSettings.Favorites;
import com.launcheriphone.ioslauncher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMgmtHiddenAppsTest {
    /**
     * One helper per test instance; its constructor drops the launcher app state and the
     * UserManagerCompat singleton, so each test loads a fresh model.
     */
    private final AppMgmtTestApps apps = new AppMgmtTestApps();

    @After
    public void closeScreens() {
        // Screens are destroyed newest first; one already finished by Done may throw on these
        // steps, and close swallows that.
        apps.close();
    }

    /** Opens the screen, moves the app from one list to the other and taps Done. */
    private void move(String title, int fromList) throws InterruptedException {
        HiddenAppActivity screen = apps.start(HiddenAppActivity.class);
        RecyclerView list = screen.findViewById(fromList);
        // The list fills in the background; waitFor polls every 10 ms for up to 500 rounds and
        // fails with "timed out" if it stays empty.
        AppMgmtTestApps.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // row lays the list out 1080 px wide so its rows exist, and throws AssertionError if no
        // row shows the title.
        AppMgmtTestApps.row(list, title).findViewById(R.id.remove_icon).performClick();
        screen.findViewById(R.id.action_done).performClick();
        // Waiting until the screen is finishing lets the database update land before the caller
        // reads the row.
        AppMgmtTestApps.waitFor(screen::isFinishing);
    }

    private int visibleColumn(String title) {
        // Looked up by title; with two rows of the same title, the first one the cursor returns is
        // read.
        try (Cursor c = apps.context.getContentResolver().query(Favorites.CONTENT_URI, null, "title=?", new String[]{title}, null)) {
            // Fails the test if no row has this title.
            assertTrue(c.moveToFirst());
            return c.getInt(c.getColumnIndexOrThrow("visible"));
        }
    }

    @Test
    public void hidingAnAppTakesItOffHomeAndShowingItBringsItBack() throws Exception {
        apps.install("com.example.mail", "Mail");
        apps.install("com.example.secret", "Secret");
        apps.loadHome();

        // Moving the app out of list_apps hides it: its stored visible value becomes 1, and the
        // reloaded home lists only Mail.
        move("Secret", R.id.list_apps);
        assertEquals(1, visibleColumn("Secret"));
        assertEquals(asList("Mail"), apps.loadHome());

        // Moving it back out of list_choose puts its component, in flattened form, on the install
        // queue, and the reload shows both apps in install order.
        move("Secret", R.id.list_choose);
        assertTrue(InstallShortcutReceiver.getComponentFromInstallQueue(apps.context)
                .contains("ComponentInfo{com.example.secret/com.example.secret.Main}"));
        assertEquals(asList("Mail", "Secret"), apps.loadHome());
    }

    @Test
    public void anAppStoredByItsComponentAloneIsListedAndSoAreTheAppsAfterIt() throws Exception {
        apps.install("com.example.books", "Books");
        ComponentName mail = apps.install("com.example.mail", "Mail");
        apps.install("com.example.notes", "Notes");
        apps.loadHome();
        // Mail's row as an older version left it: the intent names only the component, and no icon is stored.
        ContentValues values = new ContentValues();
        values.put("intent", new Intent().setComponent(mail).toUri(0));
        values.putNull("icon");
        apps.context.getContentResolver().update(Favorites.getContentUri(apps.onHome("Mail").id), values, null, null);
        // The row now stores no icon, so the package manager is given one to hand out for the
        // package.
        shadowOf(apps.context.getPackageManager()).setApplicationIcon("com.example.mail", new ColorDrawable(Color.BLUE));

        HiddenAppActivity screen = apps.start(HiddenAppActivity.class);
        RecyclerView list = screen.findViewById(R.id.list_apps);
        // The list is filled when the loading spinner goes away.
        AppMgmtTestApps.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Three rows, Books, Mail and Notes: the component-only row must not stop the list at
        // Mail.
        assertEquals(3, list.getAdapter().getItemCount());
        // row throws when a title is missing, so these two calls are the assertions.
        AppMgmtTestApps.row(list, "Mail");
        AppMgmtTestApps.row(list, "Notes");
    }
}
