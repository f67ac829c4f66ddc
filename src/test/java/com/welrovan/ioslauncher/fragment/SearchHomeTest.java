/*
 * These Robolectric tests cover the home screen's search dialog, which opens when the user drags
 * down on HomeActivity. SearchTestHome installs test apps, starts the home activity and polls for
 * conditions, and RowsProvider serves fake contact rows. Each test starts home, opens the dialog
 * with a synthesized drag, types into its edit field, and then checks the suggestions, the contact
 * list, or the intents the activity started as recorded by ShadowActivity. setUp empties the
 * static provider rows and ContactsRepository's static observer and contact list, so contacts from
 * one test cannot appear in the next.
 */
package com.welrovan.ioslauncher.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchState;
import citycache.ContactsRepository;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.SearchTestHome;
import com.welrovan.ioslauncher.SearchTestHome.RowsProvider;
import com.welrovan.ioslauncher.activity.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The home search, opened by a swipe down on home with test apps and test contacts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchHomeTest {
    /**
     * Set by startHome; each test that starts home starts a fresh activity.
     */
    private HomeActivity home;
    /**
     * The dialog held by home.searchView, read once home is started.
     */
    private SearchFullScreenDialog search;

    @Before
    public void setUp() {
        // These are static fields that can keep their values from one test to the next, so they
        // are emptied before each test.
        RowsProvider.clear();
        ContactsRepository.contentObserver = null;
        ContactsRepository.allContacts.clear();
    }

    @After
    public void tearDown() {
        SearchTestHome.finish();
    }

    private void startHome() {
        // No open animation, so a tap starts the app at once.
        SearchTestHome.app().getSharedPreferences("widget", 0).edit().putBoolean("OPEN_CLOSE_ANIMATION", false).commit();
        home = SearchTestHome.start().get();
        search = home.searchView;
    }

    private void touch(int action, float y) {
        // The down time and event time are both the current uptime, x is fixed at 300 and the meta
        // state is 0; only the action and y change from call to call.
        long now = SystemClock.uptimeMillis();
        MotionEvent ev = MotionEvent.obtain(now, now, action, 300, y, 0);
        home.dispatchTouchEvent(ev);
        // The event is recycled once dispatched, because obtain takes it from a shared pool.
        ev.recycle();
    }

    /** A slow drag down a third of the screen, then release. */
    private void swipeDown() {
        // The drag goes down at y 200, makes 18 moves from 220 to 900 in steps of 40, and lifts at
        // 900, for 700 pixels in all.
        touch(MotionEvent.ACTION_DOWN, 200);
        for (int y = 220; y <= 900; y += 40) {
            touch(MotionEvent.ACTION_MOVE, y);
        }
        touch(MotionEvent.ACTION_UP, 900);
        // Advancing the paused main looper by two seconds lets the open animation and any delayed
        // posts finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void type(String text) {
        // setText fires the field's text watchers, and idle() then runs whatever they posted to
        // the main thread.
        search.getEdtLight().setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void swipingDownOpensSearchAndBackClosesIt() {
        SearchTestHome.install("com.example.mail", "Mail");
        startHome();
        // The dialog stays GONE until the swipe.
        assertEquals(View.GONE, search.getVisibility());

        swipeDown();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(SearchState.OPENED, search.state);
        // Drawn above its blurred backdrop.
        ViewGroup parent = (ViewGroup) search.getParent();
        // A higher child index is drawn later, so the dialog must sit after the blur layout in its
        // parent.
        assertTrue(parent.indexOfChild(search) > parent.indexOfChild(home.blurScreenLayout));

        home.onBackPressed();
        // One second of looper time lets the close animation end before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, search.getVisibility());
        // Closed, so the next swipe opens it again.
        swipeDown();
        assertEquals(View.VISIBLE, search.getVisibility());
    }

    @Test
    public void typingPartOfAnAppNameListsItFirstAndATapStartsIt() {
        SearchTestHome.install("com.example.calculator", "Calculator");
        ComponentName camera = SearchTestHome.install("com.example.camera", "Camera");
        SearchTestHome.install("com.example.mail", "Mail");
        startHome();
        swipeDown();

        type("cam");
        // The adapter's query becomes "cam" only once it has filtered for that text, so the
        // suggestions read below are current.
        SearchTestHome.await(() -> "cam".equals(search.getMSearchAdapter().getQuery()));
        // Only "Camera" contains "cam": "Calculator" shares just "ca", and "Mail" shares nothing.
        assertEquals("Camera", search.getMSearchAdapter().getSuggestions().get(0).title.toString());
        assertEquals(1, search.getMSearchAdapter().getSuggestions().size());
        // In a suggestion row, the view with id img_contact is a TextView that holds the app's
        // title.
        TextView first = search.getRcvSearch().getChildAt(0).findViewById(R.id.img_contact);
        assertEquals("Camera", first.getText().toString());

        first.performClick();
        // getNextStartedActivity returns the earliest intent the activity started that has not yet
        // been read, here the launch of the camera component.
        assertEquals(camera, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void appsWhoseLaterWordStartsWithTheQueryAreListedByWhereThatWordStarts() {
        // In both names the match starts the second word: at index 3 in "My Camera" and at index 4
        // in "Spy Camera". That is why "My Camera" is expected first.
        SearchTestHome.install("com.example.mycamera", "My Camera");
        SearchTestHome.install("com.example.spycamera", "Spy Camera");
        startHome();
        swipeDown();

        type("cam");
        SearchTestHome.await(() -> "cam".equals(search.getMSearchAdapter().getQuery()));
        assertEquals(2, search.getMSearchAdapter().getSuggestions().size());
        assertEquals("My Camera", search.getMSearchAdapter().getSuggestions().get(0).title.toString());
        assertEquals("Spy Camera", search.getMSearchAdapter().getSuggestions().get(1).title.toString());
    }

    @Test
    public void typingAContactsNameListsTheContact() {
        // The permission is granted before home starts, so the repository can read contacts while
        // starting.
        shadowOf(SearchTestHome.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Serves two rows under the contacts authority at /data/phones, with a display name in
        // display_name and a number in data1.
        RowsProvider.put(ContactsContract.AUTHORITY, "/data/phones",
                new String[]{"display_name", "data1"},
                new Object[]{"Alice Martin", "555-0100"},
                new Object[]{"Bob Stone", "555-0199"});
        startHome();
        // The search is opened only after both contacts have loaded.
        SearchTestHome.await(() -> ContactsRepository.allContacts.size() == 2);
        swipeDown();

        type("ali");
        // Of the two names, only "Alice Martin" contains "ali".
        SearchTestHome.await(() -> search.contactList.size() == 1);
        assertEquals(View.VISIBLE, search.searchContactParent.getVisibility());
        RecyclerView contacts = search.findViewById(R.id.rcv_contact);
        assertEquals("Alice Martin", ((TextView) contacts.getChildAt(0).findViewById(R.id.tv_contact_name)).getText().toString());
    }

    @Test
    public void theContactButtonAsksForContactsAndARowCallsOrMessages() {
        startHome();
        swipeDown();
        search.findViewById(R.id.allowContactBtn).performClick();
        // Pressing the button requests only READ_CONTACTS, with request code 202, which the later
        // result call must repeat.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(202, shadowOf(home).getLastRequestedPermission().requestCode);

        // Granted: the prompt goes and the contacts are searched.
        shadowOf(SearchTestHome.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RowsProvider.put(ContactsContract.AUTHORITY, "/data/phones",
                new String[]{"display_name", "data1"}, new Object[]{"Alice Martin", "555-0100"});
        // A grant result of 0 equals PackageManager.PERMISSION_GRANTED, so the activity handles
        // this as if the user allowed access.
        home.onRequestPermissionsResult(202, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        SearchTestHome.await(() -> ContactsRepository.allContacts.size() == 1);
        // The allow-contacts prompt disappears once access is granted.
        assertEquals(View.GONE, search.getAllowContact().getVisibility());
        type("alice");
        SearchTestHome.await(() -> search.contactList.size() == 1);
        RecyclerView contacts = search.findViewById(R.id.rcv_contact);
        View row = contacts.getChildAt(0);
        // Registers a test activity for a tel: dial intent and an sms: view intent, so the package
        // manager resolves each intent the row's buttons build.
        for (String action : new String[]{Intent.ACTION_DIAL, Intent.ACTION_VIEW}) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "com.example.phone";
            app.activityInfo.name = "Main";
            Intent handled = new Intent(action, Uri.parse(action.equals(Intent.ACTION_DIAL) ? "tel:555-0100" : "sms:555-0100"));
            shadowOf(SearchTestHome.app().getPackageManager()).addResolveInfoForIntent(handled, app);
        }

        row.findViewById(R.id.call).performClick();
        // The call button's intent carries the contact's number as a tel: URI, and the message
        // button's intent carries it as an sms: URI.
        assertEquals("tel:555-0100", shadowOf(home).getNextStartedActivity().getDataString());
        row.findViewById(R.id.mess).performClick();
        assertEquals("sms:555-0100", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theWebStoreAndMapsRowsStartTheirSearches() {
        startHome();
        swipeDown();
        type("pizza");

        search.findViewById(R.id.rll_search_web).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        // The web row starts a web search with the typed text in the SearchManager.QUERY extra.
        assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
        assertEquals("pizza", web.getStringExtra(SearchManager.QUERY));

        search.findViewById(R.id.rll_search_store).performClick();
        assertEquals("market://search?q=pizza", shadowOf(home).getNextStartedActivity().getDataString());

        search.findViewById(R.id.rll_search_map).performClick();
        assertEquals("geo:0,0?q=pizza", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void voiceInputFillsTheQuery() {
        startHome();
        swipeDown();

        search.findViewById(R.id.img_mic).performClick();
        // The mic starts speech recognition for a result rather than as a plain activity.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        ArrayList<String> heard = new ArrayList<>();
        heard.add("weather");
        // receiveResult hands the activity a RESULT_OK reply whose results list holds "weather",
        // as a recognizer would.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));

        assertEquals("weather", search.getEdtLight().getText().toString());
    }
}
