/*
 * Checks the App Library page. Tests install apps, start home, write library categories into
 * favorites rows, start home again so the load reads them, then scroll to the library page. Checks
 * cover the group order and sizes, launching from a group tile, opening a full group list, and
 * searching by name then cancelling back to the groups. Ads and the open/close animation are
 * turned off for each test, and the started home is destroyed afterwards.
 */
package com.android.launcher3.allapps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.ShortcutInfo;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.SearchTestHome;
import com.welrovan.ioslauncher.activity.HomeActivity;

import app.ads.AdManager;
import citycache.ShortcutGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The App Library, the page right of the last icon page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPageTest {
    private HomeActivity home;
    private AllAppsContainerView library;

    @After
    public void restoreAds() {
        SearchTestHome.finish();
        AdManager.adsEnabled = true;
    }

    @Before
    public void setUp() {
        AdManager.adsEnabled = false;
        SearchTestHome.app().getSharedPreferences("widget", 0).edit().putBoolean("OPEN_CLOSE_ANIMATION", false).commit();
    }

    private void openLibrary() {
        // After the page change, the looper runs the work it posted, so the library view is
        // visible when checked.
        home.mWorkspace.setCurrentPage(home.mWorkspace.getLibraryPage());
        shadowOf(Looper.getMainLooper()).idle();
        library = home.mAppsView;
        assertEquals(View.VISIBLE, library.getVisibility());
    }

    /** What the library settings do: the app's category in its favorites row. */
    private void setCategory(String title, int library) {
        // Reads the apps from the running home, so home must already be started and loaded; the
        // new values are read only by a later load.
        for (ShortcutInfo info : home.mAppsView.apps) {
            if (title.contentEquals(info.title)) {
                ContentValues values = new ContentValues();
                values.put("library", library);
                SearchTestHome.app().getContentResolver().update(Favorites.getContentUri(info.id), values, null, null);
            }
        }
    }

    @Test
    public void appsShowUnderTheirCategoriesAndAGroupsTileListsIt() {
        ComponentName mail = SearchTestHome.install("com.example.mail", "Mail");
        SearchTestHome.install("com.example.chat", "Chat");
        SearchTestHome.install("com.example.chess", "Chess");
        for (int i = 0; i < 5; i++) {
            SearchTestHome.install("com.example.tool" + i, "Tool " + i);
        }
        home = SearchTestHome.start().get();
        setCategory("Mail", 2);
        setCategory("Chat", 2);
        setCategory("Chess", 8);
        // Home is started a second time so the loader reads the library values just written.
        home = SearchTestHome.start().get();
        openLibrary();

        // Mail and Chat share one category and Chess has another, while the five tools have none
        // set, so three groups are expected: Social, Games and Other.
        assertEquals(3, library.groups.size());
        ShortcutGroup social = library.groups.get(0);
        assertEquals("Social", social.title);
        assertEquals(2, social.shortcuts.size());
        assertEquals("Games", library.groups.get(1).title);
        assertEquals("Other", library.groups.get(2).title);
        assertEquals(5, library.groups.get(2).shortcuts.size());

        View first = library.libraryList.getChildAt(0);
        assertEquals("Social", ((TextView) first.findViewById(R.id.name)).getText().toString());
        // Chat and Mail, alphabetically: Mail is the second icon.
        first.findViewById(R.id.image2).performClick();
        // The click must launch Mail's own component, as returned by install.
        assertEquals(mail, shadowOf(home).getNextStartedActivity().getComponent());

        // Five apps: three icons and the tile that opens the group.
        View other = library.libraryList.getChildAt(2);
        assertEquals(View.VISIBLE, other.findViewById(R.id.more_icon).getVisibility());
        other.findViewById(R.id.more_icon).performClick();
        // Half a second of looper time lets the transition to the search list finish before its
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, library.searchList.getVisibility());
        // The opened list holds all five apps of the group, not just the three shown on the tile.
        assertEquals(5, library.searchAdapter.displayList.size());
    }

    @Test
    public void theSearchFindsAnAppByName() {
        SearchTestHome.install("com.example.mail", "Mail");
        ComponentName notes = SearchTestHome.install("com.example.notes", "Notes");
        SearchTestHome.install("com.example.news", "News");
        home = SearchTestHome.start().get();
        openLibrary();

        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0);
        // A touch-up on the mask at (10, 10) opens the search list.
        library.searchView.maskView.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, library.searchList.getVisibility());

        library.searchView.searchEdit.setText("not");
        // Of Mail, Notes and News, only Notes contains "not", and only when case is ignored, so
        // the expected single result also shows that matching ignores case.
        SearchTestHome.await(() -> library.searchAdapter.displayList.size() == 1);
        assertEquals("Notes", ((ShortcutInfo) library.searchAdapter.displayList.get(0)).title.toString());

        // Lets the list lay out its rows, so child 0 exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        library.searchList.getChildAt(0).performClick();
        assertEquals(notes, shadowOf(home).getNextStartedActivity().getComponent());

        // Cancel goes back to the groups.
        library.searchView.cancelView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, library.searchList.getVisibility());
    }
}
