/*
 * Tests the app library settings screen, LibrarySettingActivity, with apps installed through
 * AppMgmtTestApps. One test picks a category for an app in a dialog, waits until the stored
 * "library" value changes, reloads the model and checks both the loaded ShortcutInfo and the
 * groups on home's apps view. Another lays twenty rows out at 1080×400 and touches the alphabet
 * index at the right edge. The third rewrites Mail's row to name a package that is not installed
 * and checks that the apps around it are still listed. libraryColumn returns -1 when no row has
 * the title.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.LauncherSettings.Favorites;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.alphabetrecycleview.AlphabetIndexFastScrollRecyclerView;

import citycache.ShortcutGroup;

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
public class AppMgmtLibraryTest {
    private final AppMgmtTestApps apps = new AppMgmtTestApps();

    @After
    public void closeScreens() {
        apps.close();
    }

    private int libraryColumn(String title) {
        try (Cursor c = apps.context.getContentResolver().query(Favorites.CONTENT_URI, null, "title=?", new String[]{title}, null)) {
            // Returns -1 rather than failing, because waitFor calls it over and over while the row
            // may not yet hold the new value.
            return c.moveToFirst() ? c.getInt(c.getColumnIndexOrThrow("library")) : -1;
        }
    }

    @Test
    public void aCategoryChosenForAnAppIsWhereTheAppLibraryShowsIt() throws Exception {
        apps.install("com.example.mail", "Mail");
        apps.install("com.example.notes", "Notes");
        apps.loadHome();

        LibrarySettingActivity screen = apps.start(LibrarySettingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Two installed apps give two rows once loading ends.
        AppMgmtTestApps.waitFor(() -> list.getAdapter().getItemCount() == 2);
        AppMgmtTestApps.row(list, "Mail").performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        // The dialog's view with id 5 is tapped; the same value 5 is then expected as the app's
        // stored library and as its group's container.
        categories.findViewById(5).performClick();
        AppMgmtTestApps.waitFor(() -> libraryColumn("Mail") == 5);
        // Another 200 ms on the main-thread clock lets delayed steps after the write run before
        // the model is dropped.
        AppMgmtTestApps.idle(200);
        // loadHome destroys and reloads the model, so the category is read back from the database,
        // not from memory.
        apps.loadHome();
        assertEquals(5, apps.onHome("Mail").library);

        HomeActivity home = apps.start(HomeActivity.class);
        AppMgmtTestApps.settle();
        ShortcutGroup group = null;
        // The last group whose container is 5 is kept; if none matches, group stays null and the
        // size check throws.
        for (ShortcutGroup each : home.mAppsView.groups) {
            if (each.container == 5) group = each;
        }
        assertEquals(1, group.shortcuts.size());
        assertEquals("Mail", ((com.android.launcher3.ShortcutInfo) group.shortcuts.get(0)).title.toString());
    }

    @Test
    public void touchingALetterOfTheIndexScrollsToItsApps() throws Exception {
        // Letters A to T give twenty apps labelled "App", "Bpp" … "Tpp", one for each index
        // letter.
        for (char letter = 'A'; letter <= 'T'; letter++) {
            apps.install("com.example.app" + letter, letter + "pp");
        }
        apps.loadHome();
        LibrarySettingActivity screen = apps.start(LibrarySettingActivity.class);
        AlphabetIndexFastScrollRecyclerView list = screen.findViewById(R.id.recyclerView);
        AppMgmtTestApps.waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Measured, laid out and drawn once by hand at 1080×400, so the fast-scroll index has a
        // size and position before it is touched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.draw(new Canvas(Bitmap.createBitmap(1080, 400, Bitmap.Config.ARGB_8888)));

        // J is the tenth of twenty letters down the index at the right edge.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1075, 400 * 9.5f / 20, 0);
        list.dispatchTouchEvent(down);
        // Laid out again so the scroll the touch asked for is applied before the first visible row
        // is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("Jpp", AppMgmtTestApps.title(list.findViewHolderForAdapterPosition(first).itemView));
    }

    @Test
    public void anAppUninstalledSinceLeavesTheAppsAfterItListed() throws Exception {
        // Books, Mail and Notes are installed and loaded, then Mail's row is rewritten to name a
        // package that is not installed and to store no icon.
        apps.mailUninstalledSince();
        // Exactly two rows must show, with Notes, the app after the rewritten row, among them.
        AppMgmtTestApps.listsBooksAndNotes(apps.start(LibrarySettingActivity.class).findViewById(R.id.recyclerView));
    }
}
