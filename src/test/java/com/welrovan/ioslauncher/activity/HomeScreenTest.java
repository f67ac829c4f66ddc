/*
 * Starts HomeActivity under Robolectric with apps installed through SearchTestHome and checks what
 * the user meets: icon pages and dock, swipes, the page indicator, launching, locked and hidden
 * apps, the grid setting, edit mode, notification badges, the clock icon and the dialogs shown on
 * return from an app. setUp drops the launcher state and the UserManagerCompat singleton and turns
 * the open animation off. startHome builds the activity into the controller field, settles the
 * model, then runs the main-thread clock 1.4 s. tearDown destroys that controller so home leaves
 * the event bus; icon and icons search the view tree for BubbleTextViews by their text.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.CellLayout;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings.Favorites;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Workspace;
import com.android.launcher3.clock.IOSClock;
import com.android.launcher3.compat.UserManagerCompat;
import com.android.launcher3.notification.LauncherNotificationListener;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.SearchTestHome;
import com.welrovan.ioslauncher.widget.ScrollingIndicatorParent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home as the user meets it: HomeActivity started with test apps installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {
    private Application context;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Drops launcher state an earlier test left, so the model loads from this test's packages.
        LauncherAppState.destroy(context, false);
        // Cleared so that UserManagerCompat is created again inside this test's environment.
        ReflectionHelpers.setStaticField(UserManagerCompat.class, "sInstance", null);
        // No open animation, so a tap starts the app at once.
        context.getSharedPreferences("widget", 0).edit().putBoolean("OPEN_CLOSE_ANIMATION", false).commit();
    }

    @After
    public void tearDown() {
        // Destroyed, so home leaves the event bus before the next test.
        if (controller != null) {
            // Set only when startHome ran; tests that never start home skip this.
            controller.pause().stop().destroy();
        }
    }

    private ComponentName install(String packageName, String label, boolean system) {
        // FLAG_SYSTEM marks the package as a system app, as the clock test needs.
        return SearchTestHome.install(packageName, label, system ? ApplicationInfo.FLAG_SYSTEM : 0);
    }

    private void installApps(int count) {
        for (int i = 0; i < count; i++) {
            // Two-digit labels, "App 00" to "App 29", stay distinct and sort in install order.
            install(String.format("com.example.app%02d", i), String.format("App %02d", i), false);
        }
    }

    /** Runs the main thread, then the model's worker, then the binding on the main thread. */
    private void settle() {
        SearchTestHome.settle();
    }

    private void startHome() throws InterruptedException {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        settle();
        // The event bus and the receivers are registered 1.3 s after start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1400));
    }

    /** Leaves home for another screen and comes back. */
    private void leaveAndReturn() throws InterruptedException {
        // Pause, stop, restart and resume: the lifecycle of leaving for another screen and coming
        // back.
        controller.pause().stop().restart().resume();
        settle();
        // home is read again from the controller, then settled again so that work queued by resume
        // is bound before the test looks.
        home = controller.get();
        settle();
    }

    /**
     * Depth-first: each BubbleTextView is kept and any other ViewGroup is searched, so icons at
     * any depth count.
     */
    private ArrayList<BubbleTextView> icons(ViewGroup root) {
        ArrayList<BubbleTextView> icons = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof BubbleTextView) {
                icons.add((BubbleTextView) child);
            } else if (child instanceof ViewGroup) {
                icons.addAll(icons((ViewGroup) child));
            }
        }
        return icons;
    }

    /**
     * Searches only the workspace pages, so an app in the dock gives null; tests use that to show
     * an app is not on a page.
     */
    private BubbleTextView icon(String title) {
        for (BubbleTextView icon : icons(home.mWorkspace)) {
            if (title.contentEquals(icon.getText())) {
                return icon;
            }
        }
        // null, not a failure, so tests can assert that an app is absent.
        return null;
    }

    private void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch lands at x, halfway down the view.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void homeShowsTheAppsOnPagesOfTheChosenGridWithDockAndIndicator() throws Exception {
        // GRID_LAYOUT 5 is written before home starts, so the first load already uses it.
        context.getSharedPreferences("widget", 0).edit().putInt("GRID_LAYOUT", 5).commit();
        installApps(30);
        startHome();

        Workspace workspace = home.mWorkspace;
        // 4 columns by 5 rows: 20 icons on the first page, the other 10 on the second.
        assertEquals(2, workspace.getChildCount());
        CellLayout first = (CellLayout) workspace.getChildAt(0);
        assertEquals(5, first.getCountY());
        assertEquals(20, icons(first).size());
        // 30 apps at 20 a page: 20 on page one and 10 on page two, hence two pages in the
        // indicator too.
        assertEquals(10, icons((CellLayout) workspace.getChildAt(1)).size());
        assertNotNull(icon("App 00"));
        assertTrue(home.isFinishBindAllView);
        assertEquals(View.VISIBLE, home.getHotseat().getVisibility());
        // None of the apps answers dial, messaging, browser or camera intents, so the dock stays
        // empty.
        assertEquals(0, icons(home.getHotseat()).size());
        ScrollingIndicatorParent indicator = home.findViewById(R.id.scrollIngIndicatorParent);
        assertEquals(2, indicator.pageIndicator.pageCount);
    }

    /** Installs an app whose activity answers the action (with the category, if any). */
    private void installFor(String packageName, String label, String action, String category) {
        // CATEGORY_DEFAULT is added always, since Android resolves implicit activity intents only
        // to filters with it.
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (category != null) {
            filter.addCategory(category);
        }
        ComponentName app = install(packageName, label, false);
        // Added anew, as the package manager keeps filters only for activities added one by one.
        shadowOf(context.getPackageManager()).removeActivity(app);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void theFirstLoadPutsThePhoneMessagesBrowserAndCameraAppsInTheDock() throws Exception {
        installFor("com.example.camera", "Camera", MediaStore.ACTION_IMAGE_CAPTURE, null);
        installFor("com.example.browser", "Browser", Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
        installFor("com.example.messages", "Messages", Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING);
        installFor("com.example.phone", "Phone", Intent.ACTION_DIAL, null);
        installApps(5);
        startHome();

        ArrayList<BubbleTextView> dock = icons(home.getHotseat());
        // Sorted by left edge so the order compared is the on-screen order.
        dock.sort(Comparator.comparingInt(View::getLeft));
        assertEquals(4, dock.size());
        String[] order = {"Phone", "Messages", "Browser", "Camera"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((ShortcutInfo) dock.get(i).getTag()).title);
            // An app placed in the dock is not also on a page.
            assertNull(icon(order[i]));
        }
        // Only the five plain apps land on pages.
        assertEquals(5, icons(home.mWorkspace).size());

        // Later loads keep the dock: another browser goes to a page.
        installFor("com.example.browser2", "Browser 2", Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
        // The broadcast is how home learns of the package; settle runs the model's update and its
        // binding.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.browser2")));
        settle();
        assertNotNull(icon("Browser 2"));
        // The dock still holds four icons; the new browser does not replace the first.
        assertEquals(4, icons(home.getHotseat()).size());
    }

    /** A sideways swipe across home, from x to x2. */
    private void swipe(float x, float x2) {
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, evenly spaced from x to x2, with the up at 120 ms: a quick
            // swipe.
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 10f, 400, 0));
        }
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2, 400, 0));
        // 500 ms lets the page scroll finish before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    @Test
    public void swipingMovesBetweenTheWidgetsPageTheIconPagesAndTheLibrary() throws Exception {
        installApps(30);
        startHome();
        // 10% and 90% of the workspace width, so each swipe spans 80% of it.
        float left = home.mWorkspace.getWidth() * 0.1f;
        float right = home.mWorkspace.getWidth() * 0.9f;

        swipe(left, right);
        // Page -1 is the widgets page, left of the first icon page.
        assertEquals(-1, home.mWorkspace.getCurrentPage());
        assertTrue(home.isOpenWidgetVisible());
        swipe(right, left);
        assertEquals(0, home.mWorkspace.getCurrentPage());
        assertFalse(home.isOpenWidgetVisible());
        swipe(right, left);
        swipe(right, left);
        // With icon pages 0 and 1, two swipes to the left from page 0 reach page 2, the library.
        assertEquals(2, home.mWorkspace.getCurrentPage());
        assertTrue(home.isLibraryVisible());
        swipe(left, right);
        assertEquals(1, home.mWorkspace.getCurrentPage());
        assertFalse(home.isLibraryVisible());
    }

    @Test
    public void draggingAlongTheIndicatorChangesThePage() throws Exception {
        installApps(30);
        startHome();
        ScrollingIndicatorParent indicator = home.findViewById(R.id.scrollIngIndicatorParent);
        assertEquals(0, home.mWorkspace.getCurrentPage());

        // Half a marker plus the gap between markers, plus 1 px, carries the touch just onto the
        // next marker.
        float step = indicator.pageIndicator.markerSize / 2f + indicator.pageIndicator.markerOffset + 1;
        touch(indicator, MotionEvent.ACTION_DOWN, 10);
        touch(indicator, MotionEvent.ACTION_MOVE, 10 + step);
        touch(indicator, MotionEvent.ACTION_UP, 10 + step);

        assertEquals(1, home.mWorkspace.getCurrentPage());
        assertEquals(1, indicator.pageIndicator.currentPage);
    }

    @Test
    public void tappingTheIndicatorOpensSearch() throws Exception {
        installApps(2);
        startHome();
        ScrollingIndicatorParent indicator = home.findViewById(R.id.scrollIngIndicatorParent);

        touch(indicator, MotionEvent.ACTION_DOWN, 10);
        touch(indicator, MotionEvent.ACTION_UP, 10);
        // The tap's effect is posted to the main thread; idle runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, home.searchView.getVisibility());
    }

    @Test
    public void anAppInstalledWhileHomeRunsAppears() throws Exception {
        install("com.example.mail", "Mail", false);
        startHome();
        assertNull(icon("Maps"));

        install("com.example.maps", "Maps", false);
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        // settle runs the model update the broadcast started and binds the new icon.
        settle();

        assertNotNull(icon("Maps"));
        assertNotNull(icon("Mail"));
    }

    @Test
    public void tappingAnIconStartsItsApp() throws Exception {
        ComponentName mail = install("com.example.mail", "Mail", false);
        startHome();

        icon("Mail").performClick();

        Intent started = shadowOf(home).getNextStartedActivity();
        // The open animation is off from setUp, so the app starts at once.
        assertEquals(mail, started.getComponent());
    }

    @Test
    public void withTheOpenAnimationTheIconZoomsBeforeTheAppStartsAndZoomsBackOnReturn() throws Exception {
        context.getSharedPreferences("widget", 0).edit().putBoolean("OPEN_CLOSE_ANIMATION", true).commit();
        ComponentName mail = install("com.example.mail", "Mail", false);
        startHome();

        icon("Mail").performClick();
        // With the animation on, nothing starts at the tap; the app starts once 300 ms have run.
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(mail, shadowOf(home).getNextStartedActivity().getComponent());

        // Back on home: the icon stands zoomed, then shrinks back.
        controller.pause().stop().restart().resume();
        // On return the icon stands at scale 1.5 and shrinks to 1 within 300 ms.
        assertEquals(1.5f, icon("Mail").getScaleX(), 0.01f);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(1f, icon("Mail").getScaleX(), 0.01f);
    }

    @Test
    public void aLockedAppOpensOnlyWithTheRightPasscode() throws Exception {
        ComponentName bank = install("com.example.bank", "Bank", false);
        // The passcode "1234" and the use_passcode switch are written before home starts.
        context.getSharedPreferences("PREF_SCREEN_RECORDER", 0).edit().putString("passcode_bar", "1234").commit();
        context.getSharedPreferences("MyPrefsFileAssistiveTouch", 0).edit().putBoolean("use_passcode", true).commit();
        // The locked entry pairs the flattened component with the user's serial; each array
        // element is itself a JSON string, not an object.
        long serial = UserManagerCompat.getInstance(context).getSerialNumberForUser(Process.myUserHandle());
        JSONArray locked = new JSONArray().put(new JSONObject()
                .put("componentName", bank.flattenToString()).put("user", serial).toString());
        context.getSharedPreferences("locked_apps", 0).edit().putString("locked_apps", locked.toString()).commit();
        startHome();

        icon("Bank").performClick();
        assertEquals(View.VISIBLE, home.passCodeScreen.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The wrong code 1111 starts nothing; 500 ms then pass before the right code is entered.
        for (int id : new int[]{R.id.button_1, R.id.button_1, R.id.button_1, R.id.button_1}) {
            home.passCodeScreen.findViewById(id).performClick();
        }
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        // The right code, 1234, starts Bank.
        for (int id : new int[]{R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4}) {
            home.passCodeScreen.findViewById(id).performClick();
        }
        assertEquals(bank, shadowOf(home).getNextStartedActivity().getComponent());
    }

    @Test
    public void aHiddenAppIsNotShown() throws Exception {
        install("com.example.mail", "Mail", false);
        install("com.example.secret", "Secret", false);
        startHome();
        ShortcutInfo secret = (ShortcutInfo) icon("Secret").getTag();

        // What the hidden apps screen does: the row's visible flag, then a reload of home.
        ContentValues values = new ContentValues();
        // A visible value of 1 marks the row hidden, as in the hidden-apps test.
        values.put("visible", 1);
        context.getContentResolver().update(Favorites.getContentUri(secret.id), values, null, null);
        // Dropped so the reload reads the changed row from the database.
        LauncherAppState.destroy(context, false);
        // The event asks home to reload; leaveAndReturn then drives the resume that shows the
        // result.
        EventBus.getDefault().post("RELOAD_HOME_LAUNCHER");
        leaveAndReturn();

        assertNotNull(icon("Mail"));
        assertNull(icon("Secret"));
    }

    @Test
    public void aNewGridShowsAfterReturningFromTheSettings() throws Exception {
        installApps(30);
        startHome();
        // Without a setting the grid has 6 rows.
        assertEquals(6, ((CellLayout) home.mWorkspace.getChildAt(0)).getCountY());

        ActivityController<DesktopSetting> settings = Robolectric.buildActivity(DesktopSetting.class).setup();
        // grid_5_4 is chosen, back is pressed and the settings screen destroyed before home
        // resumes.
        settings.get().findViewById(R.id.grid_5_4).performClick();
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        settle();
        leaveAndReturn();

        CellLayout first = (CellLayout) home.mWorkspace.getChildAt(0);
        assertEquals(5, first.getCountY());
        // As in the first test, a 5-row grid puts 20 of the 30 apps on page one.
        assertEquals(20, icons(first).size());
    }

    @Test
    public void longPressEntersEditModeWhereIconsShakeAndDoneLeavesIt() throws Exception {
        install("com.example.mail", "Mail", false);
        install("com.example.notes", "Notes", false);
        startHome();
        BubbleTextView mail = icon("Mail");

        mail.performLongClick();
        assertTrue(home.isOnEditScreen);
        // 120 ms lets the shake start, so both icons have turned off zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertNotEquals(0f, mail.getRotation(), 0f);
        assertNotEquals(0f, icon("Notes").getRotation(), 0f);
        assertTrue(home.findViewById(R.id.doneWidget).isShown());

        // In edit mode a tap asks to uninstall the app.
        mail.performClick();
        // In edit mode the tap asks for ACTION_DELETE with the app's package URI instead of
        // starting it.
        Intent delete = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.mail", delete.getDataString());

        home.findViewById(R.id.doneWidget).performClick();
        assertFalse(home.isOnEditScreen);
        // Done stops the shake and turns the icon back to 0.
        assertEquals(0f, mail.getRotation(), 0f);
        assertFalse(home.findViewById(R.id.doneWidget).isShown());
    }

    @Test
    public void editModeOpensTheWallpapersAndTheWidgetList() throws Exception {
        install("com.example.mail", "Mail", false);
        startHome();

        icon("Mail").performLongClick();
        home.findViewById(R.id.gotoWallpaper).performClick();
        assertEquals(WallPaperActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        icon("Mail").performLongClick();
        home.findViewById(R.id.addWidget).performClick();
        // 1000 ms lets home scroll to the widgets page and open the widget list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(-1, home.mWorkspace.getCurrentPage());
        assertTrue(home.isOpenWidgetVisible());
        assertTrue(home.isWidgetsViewVisible());
    }

    private StatusBarNotification notification(String packageName, int id) {
        // A notification on channel "messages"; each is identified by package and id.
        Notification notification = new Notification.Builder(context, "messages").setContentTitle("Hi").build();
        return new StatusBarNotification(packageName, packageName, id, null, 0, 0, notification,
                Process.myUserHandle(), null, 0);
    }

    @Test
    public void withNotificationAccessTheIconsBadgeTheirAppsNotifications() throws Exception {
        install("com.example.mail", "Mail", false);
        install("com.example.chat", "Chat", false);
        startHome();
        LauncherNotificationListener listener = Robolectric.setupService(LauncherNotificationListener.class);
        StatusBarNotification mail1 = notification("com.example.mail", 1);
        shadowOf(listener).addActiveNotification(mail1);
        // Without access the system does not connect the listener: no badges.
        assertFalse(LauncherNotificationListener.ensureCollectorRunning(context));
        assertEquals(0, icon("Mail").getBadgeCount());

        // With access the system connects it, then calls it as notifications come and go.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + LauncherNotificationListener.class.getName());
        assertTrue(LauncherNotificationListener.ensureCollectorRunning(context));
        listener.onListenerConnected();
        StatusBarNotification mail2 = notification("com.example.mail", 2);
        StatusBarNotification chat = notification("com.example.chat", 1);
        listener.onNotificationPosted(mail2);
        listener.onNotificationPosted(mail2); // updated, still one notification
        listener.onNotificationPosted(chat);
        shadowOf(Looper.getMainLooper()).idle();
        // Mail counts 2, the active mail1 and mail2, since posting mail2 twice counts once; Chat
        // counts 1.
        assertEquals(2, icon("Mail").getBadgeCount());
        assertEquals(1, icon("Chat").getBadgeCount());

        listener.onNotificationRemoved(mail1);
        // Each removal takes one off its app's count.
        assertEquals(1, icon("Mail").getBadgeCount());
        listener.onNotificationRemoved(mail2);
        listener.onNotificationRemoved(chat);
        assertEquals(0, icon("Mail").getBadgeCount());
        assertEquals(0, icon("Chat").getBadgeCount());

        // Access taken back: the system disconnects the listener and the badges go.
        listener.onNotificationPosted(chat);
        // Disconnecting clears the badges, even the one Chat just got.
        listener.onListenerDisconnected();
        assertEquals(0, icon("Chat").getBadgeCount());
    }

    @Test
    public void theClockIconShowsTheCurrentTime() throws Exception {
        // Installed as a system app under com.android.deskclock, whose icon is drawn as an
        // IOSClock.
        install("com.android.deskclock", "Clock", true);
        startHome();

        Drawable drawable = icon("Clock").getCompoundDrawables()[1];
        assertTrue(drawable instanceof IOSClock);
        IOSClock clock = (IOSClock) drawable;
        // The hands are loaded off the main thread.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(clock, "minuteDrawable") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clock.updateAngles();
        Calendar now = Calendar.getInstance();
        // Levels run 0 to 10000 for a full turn: at 15 min 30 s, 15 × 10000 / 60 = 2500 plus 30 ×
        // 10000 / 60 / 60 = 83 gives 2583; the tolerance of 200 allows for time passing.
        int minutes = now.get(Calendar.MINUTE) * 10000 / 60 + now.get(Calendar.SECOND) * 10000 / 60 / 60;
        RotateDrawable minuteHand = ReflectionHelpers.getField(clock, "minuteDrawable");
        assertEquals(minutes, minuteHand.getLevel(), 200);
    }

    @Test
    public void returningFromAnAppOffersToBecomeTheDefaultHome() throws Exception {
        install("com.example.mail", "Mail", false);
        // Another app is the phone's home app.
        ResolveInfo otherHome = new ResolveInfo();
        otherHome.activityInfo = new ActivityInfo();
        otherHome.activityInfo.packageName = "com.example.otherhome";
        otherHome.activityInfo.name = "com.example.otherhome.Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), otherHome);
        startHome();

        icon("Mail").performClick();
        leaveAndReturn();

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_default));
        // Returns are counted in the "widget" preferences under HomeActivity's class name; one
        // return makes it 1.
        assertEquals(1, context.getSharedPreferences("widget", 0).getInt(HomeActivity.class.getName(), 0));
    }

    @Test
    public void everyTenthReturnFromAnAppOffersTheRateDialog() throws Exception {
        install("com.example.mail", "Mail", false);
        // The stored return count starts at 6; one return from Mail then brings the rate dialog.
        context.getSharedPreferences("widget", 0).edit().putInt(HomeActivity.class.getName(), 6).commit();
        startHome();

        icon("Mail").performClick();
        leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.btnRate));
        rate.findViewById(R.id.btnClose).performClick();
        // Close dismisses the dialog.
        assertFalse(rate.isShowing());
    }

    @Test
    public void theFifthReturnFromAnAppOffersPremiumWhoseUpgradeOpensThePaywall() throws Exception {
        install("com.example.mail", "Mail", false);
        // The count starts at 4, so this return is the fifth.
        context.getSharedPreferences("widget", 0).edit().putInt(HomeActivity.class.getName(), 4).commit();
        startHome();
        // The store's plans arrive in the background.
        for (int i = 0; i < 100 && !home.canShowInApp(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        icon("Mail").performClick();
        leaveAndReturn();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));

        // Upgrade now starts ActivityGoPremium.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upgrade_now).performClick();
        assertEquals(ActivityGoPremium.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
