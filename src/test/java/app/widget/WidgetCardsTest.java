/*
 * Checks each card of the widgets page against fake data. For each test, card() saves a widget
 * list with one card type, starts home through SearchTestHome, scrolls to the widgets page and
 * returns the card view at adapter position 0. Data comes from RowsProvider tables keyed by
 * authority and path prefix, and from granted permissions, a sticky battery broadcast or installed
 * test packages. Before each test, ads are switched off and the static tables are cleared. After
 * each test, the started home is destroyed and ads are switched back on.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppSuggestHolder;
import app.ads.AdManager;
import app.icons.IconUtils;
import app.icons.StoragePermissions;
import app.launcher.PhotoSlideView;
import citycache.SearchResultItem;
import com.android.launcher3.Launcher;
import com.android.launcher3.ShortcutInfo;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.SearchTestHome;
import com.welrovan.ioslauncher.SearchTestHome.RowsProvider;
import com.welrovan.ioslauncher.activity.HomeActivity;
import com.welrovan.ioslauncher.widget.FragmentWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Each card of the widgets page shows its data: contacts, calendar, photos, battery, suggested apps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "w400dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetCardsTest {
    /**
     * The application from SearchTestHome, set in setUp; every provider, preference and file call
     * in this class goes through it.
     */
    private Context context;
    /**
     * The widgets page of the home last started by card(); the suggestion tests read its context
     * to reach the home activity and the launcher.
     */
    private FragmentWidget page;

    @After
    public void restoreAds() {
        // Destroys the home started by card(), so the next test starts from a home that is not
        // already running.
        SearchTestHome.finish();
        AdManager.adsEnabled = true;
    }

    @Before
    public void setUp() {
        context = SearchTestHome.app();
        // RowsProvider keeps its rows in a static map, so rows put by an earlier test would
        // otherwise still answer queries.
        RowsProvider.clear();
        AdManager.adsEnabled = false;
        // Ads are turned off both in the static switch and in the stored preference under the
        // package name, so neither source turns them back on while home starts.
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean(AdManager.PREF_SHOW_ADS, false).commit();
    }

    /** Home with only this card on the widgets page, scrolled to that page. */
    private <T> T card(int type, Class<T> cardClass) {
        // The saved list holds only the requested card type, so the card under test is the only
        // card on the page.
        IconUtils.saveWidgets(context, new ArrayList<>(Arrays.asList(type)));
        HomeActivity home = SearchTestHome.start().get();
        page = home.mOpenWidgetView;
        home.mWorkspace.setCurrentPage(-1);
        // The page holds two items even though one card type was saved, so the condition waits for
        // the full list and for the card's holder to be bound at position 0.
        SearchTestHome.await(() -> page.items.size() == 2 && page.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The cast fails at once if the type number does not produce the expected card class.
        return cardClass.cast(page.recyclerView.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void theContactsCardShowsStarredContactsWithANumber() {
        shadowOf(SearchTestHome.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RowsProvider.put(ContactsContract.AUTHORITY, "/contacts",
                new String[]{"_id", "display_name", "has_phone_number"},
                new Object[]{7, "Alice Martin", 1},
                new Object[]{8, "No Number", 0});
        // This table has a contact_id column, so RowsProvider returns only the rows whose
        // contact_id equals the query's single argument; for contact 7 that is "555-0100".
        RowsProvider.put(ContactsContract.AUTHORITY, "/data/phones",
                new String[]{"contact_id", "data1"},
                new Object[]{7, "555-0100"});
        // No photo: the card shows the initials.
        RowsProvider.put(ContactsContract.AUTHORITY, "/contacts/7/photo", new String[]{"data15"});
        // Contact 8 has has_phone_number 0, so the wait below expects one contact, not two.
        ContactWidget contacts = card(2, ContactWidget.class);

        SearchTestHome.await(() -> contacts.contacts.size() == 1);
        SearchResultItem alice = contacts.contacts.get(0);
        assertEquals("Alice Martin", alice.title);
        assertEquals("555-0100", alice.description);
        assertEquals("AM", alice.summary);
    }

    /** The calendar card, with reading the calendar allowed and these event instances in it. */
    private CalendarWidget calendarCard(Object[]... events) {
        // Without READ_CALENDAR granted, the card would not be expected to show any events.
        shadowOf(SearchTestHome.app()).grantPermissions(Manifest.permission.READ_CALENDAR);
        String[] columns = {"event_id", "eventColor", "title", "dtstart", "dtend", "allDay"};
        RowsProvider.put(CalendarContract.AUTHORITY, "/instances",
                Stream.concat(Stream.<Object[]>of(columns), Arrays.stream(events)).toArray(Object[][]::new));
        return card(5, CalendarWidget.class);
    }

    @Test
    public void theCalendarCardShowsTodaysDayAndEvents() {
        Calendar nine = Calendar.getInstance();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 0);
        long start = nine.getTimeInMillis();
        // The first event starts at 09:00 and ends 30 * 60000 = 1,800,000 ms later, which is why
        // 09:30 is expected; the second has allDay 1 and start equal to end.
        CalendarWidget calendar = calendarCard(new Object[]{1, 0xFF34C759, "Standup", start, start + 30 * 60000, 0},
                new Object[]{2, 0xFF007AFF, "Holiday", start, start, 1});

        SearchTestHome.await(() -> calendar.eventList.size() == 2);
        assertEquals("Standup", calendar.eventList.get(0).title);
        assertEquals("09:00 - 09:30", calendar.eventList.get(0).time);
        assertEquals("All day", calendar.eventList.get(1).time);
        // The expected day is today's day of the month as two digits, for example "05" on the
        // fifth, in the default locale.
        String today = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) calendar.findViewById(R.id.calendar_day)).getText().toString());
    }

    @Test
    public void onA24HourClockTheCalendarCardShowsAnEventJustAfterMidnightAtHourZero() {
        // The system 12/24 setting is set to "24" before the card is created, so its first
        // formatting already uses it.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        Calendar halfPastMidnight = Calendar.getInstance();
        halfPastMidnight.set(Calendar.HOUR_OF_DAY, 0);
        halfPastMidnight.set(Calendar.MINUTE, 30);
        long start = halfPastMidnight.getTimeInMillis();
        CalendarWidget calendar = calendarCard(new Object[]{1, 0xFF34C759, "Night shift", start, start + 30 * 60000, 0});

        SearchTestHome.await(() -> calendar.eventList.size() == 1);
        // With the 24-hour setting, 00:30 is expected as hour 00, not 12, and the end 30 minutes
        // later as 01:00.
        assertEquals("00:30 - 01:00", calendar.eventList.get(0).time);
    }

    @Test
    public void thePhotosCardShowsADevicePhotoWithItsDate() throws Exception {
        shadowOf(SearchTestHome.app()).grantPermissions(StoragePermissions.STORAGE_PERMISSION);
        File photo = new File(context.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 8 by 8 PNG, so the card has a decodable file at the path given in the
            // _data column.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Calendar taken = Calendar.getInstance();
        taken.set(2021, Calendar.JULY, 14);
        // The file's modification time is what the year and month labels are expected to show;
        // date_added in the row is 1, one second after the epoch, so it cannot produce the
        // expected year.
        assertTrue(photo.setLastModified(taken.getTimeInMillis()));
        RowsProvider.put(MediaStore.AUTHORITY, "/external/images/media",
                new String[]{"_display_name", "_data", "_id", "date_added"},
                new Object[]{"beach.png", photo.getPath(), 1, 1});
        PhotoSlideView photos = card(4, PhotoSlideView.class);

        SearchTestHome.await(() -> "2021".contentEquals(((TextView) photos.findViewById(R.id.text_year)).getText()));
        assertEquals("July 14", ((TextView) photos.findViewById(R.id.text_month)).getText().toString());
    }

    @Test
    public void theBatteryCardShowsTheLevel() {
        // The broadcast is sticky, so a receiver registered later, when the card is created, still
        // gets level 42 of scale 100, shown as "42%".
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        BatteryWidget battery = card(7, BatteryWidget.class);

        TextView percent = battery.findViewById(R.id.widget_battery_text);
        SearchTestHome.await(() -> "42%".contentEquals(percent.getText()));
        assertEquals(42, battery.getBatteryLevel());
    }

    @Test
    public void theSuggestionsCardShowsTheSuggestedApps() {
        SearchTestHome.install("com.example.mail", "Mail");
        SearchTestHome.install("com.example.notes", "Notes");
        SuggestionWidget suggestions = card(3, SuggestionWidget.class);

        // Both installed packages are expected in the card's list, so the card lists each
        // installed test app here.
        SearchTestHome.await(() -> suggestions.getMAppSuggest().size() == 2);
    }

    @Test
    public void theSuggestionsCardPutsTheAppJustOpenedFirst() {
        // Turning off the open/close animation lets the click below act without waiting for an
        // animation.
        context.getSharedPreferences("widget", 0).edit().putBoolean("OPEN_CLOSE_ANIMATION", false).commit();
        SearchTestHome.install("com.example.mail", "Mail");
        SearchTestHome.install("com.example.notes", "Notes");
        SuggestionWidget suggestions = card(3, SuggestionWidget.class);
        HomeActivity home = (HomeActivity) page.getContext();

        home.mWorkspace.setCurrentPage(0);
        ArrayList<View> notes = new ArrayList<>();
        home.mWorkspace.findViewsWithText(notes, "Notes", View.FIND_VIEWS_WITH_TEXT);
        // The click on the Notes icon in the workspace counts as opening Notes, which should make
        // Notes the card's first suggestion once the widgets page is shown again.
        notes.get(0).performClick();
        home.mWorkspace.setCurrentPage(-1);
        SearchTestHome.await(() -> "Notes".contentEquals(suggestions.getMAppSuggest().get(0).title));
    }

    @Test
    public void aLayoutPassBeforeTheReloadIsDoneShowsTheSuggestionsTheGridWasToldOf() {
        SearchTestHome.install("com.example.mail", "Mail");
        SearchTestHome.install("com.example.notes", "Notes");
        SuggestionWidget suggestions = card(3, SuggestionWidget.class);
        SearchTestHome.await(() -> suggestions.getMAppSuggest().size() == 2);
        RecyclerView grid = suggestions.findViewById(R.id.rcv_app_suggest);
        ArrayList<ShortcutInfo> suggested = Launcher.getLauncher(page.getContext()).suggestList;
        // Takes the second title before reversing the list in place, so after a reload that reads
        // the reversed list, this title should come first.
        String last = suggested.get(1).title.toString();
        Collections.reverse(suggested);

        // Right after the reload event, before it finishes, a forced layout must still show icons
        // that match the list the card reports at that moment.
        suggestions.onEvent("RELOAD_SUGGESITION_APP");
        assertGridShows(grid, suggestions.getMAppSuggest());
        SearchTestHome.await(() -> last.contentEquals(suggestions.getMAppSuggest().get(0).title));
        assertGridShows(grid, suggestions.getMAppSuggest());
    }

    /** Lays the grid out again, then each cell shows the icon of the app at its place in the list. */
    private static void assertGridShows(RecyclerView grid, ArrayList<ShortcutInfo> list) {
        // A full measure and layout at the current size makes the RecyclerView bind its cells
        // again before they are read.
        grid.requestLayout();
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        for (int i = 0; i < list.size(); i++) {
            AppSuggestHolder cell = (AppSuggestHolder) grid.findViewHolderForAdapterPosition(i);
            // assertSame compares bitmap identity, so each cell must show the very icon bitmap of
            // the app at that list position; a copy or a stale bitmap fails.
            assertSame(list.get(i).title + " at " + i, list.get(i).iconBitmap, ((BitmapDrawable) cell.image.getDrawable()).getBitmap());
        }
    }
}
