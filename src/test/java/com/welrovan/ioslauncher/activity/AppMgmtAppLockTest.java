/*
 * Drives the app-lock and passcode screens under Robolectric: choosing and changing a code on
 * ChangePassCodeActivity, picking apps in ListAppsActivity, unlocking them in LockAppsActivity,
 * and home asking for the code before it starts a locked app. Each test gets its own
 * AppMgmtTestApps helper, which installs apps, starts screens and is closed after the test. Codes
 * are entered by clicking digit keys. Robolectric records started activities rather than running
 * them, so the tests start those screens themselves and hand results back with receiveResult.
 * Stored state is checked through PreferenceUtils and LockedAppStore, whose lock keys combine the
 * user serial with the flattened component name.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.BubbleTextView;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.SwitchIOS;
import com.welrovan.ioslauncher.view.passcode.PassCodeScreen;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import lock.LockedAppStore;
import prefs.PreferenceUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMgmtAppLockTest {
    /**
     * Indexed by digit value, so KEYS[d] is the id of the key for digit d; type() turns a
     * character into an index with digit - '0', so '7' gives 7.
     */
    private static final int[] KEYS = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
            R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh helper and nothing
     * it installs or starts carries over.
     */
    private final AppMgmtTestApps apps = new AppMgmtTestApps();

    @After
    public void closeScreens() {
        // @After runs even when an assertion has failed, so the helper is closed after every test.
        apps.close();
    }

    /**
     * Runs before each test; commit() writes synchronously, so the flag is stored before any
     * screen reads it.
     */
    @Before
    public void setUp() {
        // No open animation, so home starts an app as soon as it may.
        apps.context.getSharedPreferences("widget", 0).edit().putBoolean("OPEN_CLOSE_ANIMATION", false).commit();
    }

    /**
     * Clicks one digit key per character inside the given keyboard view, then idles 400 ms so the
     * screen can act on the completed code. Only the characters 0 to 9 map to a key.
     */
    private static void type(View keys, String code) {
        for (char digit : code.toCharArray()) {
            keys.findViewById(KEYS[digit - '0']).performClick();
        }
        AppMgmtTestApps.idle(400);
    }

    /**
     * With change_passcode_option true the stored code must be entered first, as the change test
     * shows; with false a new code is typed and then confirmed.
     */
    private ChangePassCodeActivity changePasscode(boolean change) {
        Intent intent = new Intent(apps.context, ChangePassCodeActivity.class).putExtra("change_passcode_option", change);
        return apps.start(ChangePassCodeActivity.class, intent);
    }

    /**
     * Stores a code without going through the screens; the passcode screens then treat it as the
     * current code, as the change and turn-off tests rely on.
     */
    private void storePasscode(String code) {
        apps.context.getSharedPreferences("PREF_SCREEN_RECORDER", 0).edit().putString("passcode_bar", code).commit();
        PreferenceUtils.putBoolean(apps.context, "use_passcode", true);
    }

    /**
     * True when the stored lock set holds the key built from the test user's serial and the
     * flattened component, the same key the screens write when an app is locked.
     */
    private boolean locked(ComponentName app) {
        return LockedAppStore.loadLockedApps(apps.context).contains(LockedAppStore.buildKey(apps.serial(), app.flattenToString()));
    }

    /**
     * Depth-first search for the first BubbleTextView whose text equals title, or null when none
     * does; contentEquals compares any CharSequence, so styled text still matches.
     */
    private static BubbleTextView icon(ViewGroup root, String title) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof BubbleTextView && title.contentEquals(((BubbleTextView) child).getText())) {
                return (BubbleTextView) child;
            }
            if (child instanceof ViewGroup && icon((ViewGroup) child, title) != null) {
                return icon((ViewGroup) child, title);
            }
        }
        return null;
    }

    /**
     * Full path through the UI: set a code, lock one of two apps, then check that home guards only
     * the locked app.
     */
    @Test
    public void aPasscodeAndALockedAppMakeHomeAskForTheCodeBeforeOpeningIt() throws Exception {
        ComponentName bank = apps.install("com.example.bank", "Bank");
        apps.install("com.example.mail", "Mail");
        apps.loadHome();

        // App lock → the passcode switch → a new code, typed twice.
        LockAppsActivity lockApps = apps.start(LockAppsActivity.class);
        lockApps.findViewById(R.id.switchPasscode).performClick();
        // Turning the switch on launches the code screen for a result with request code 11; the
        // test starts that screen itself from the recorded intent.
        IntentForResult set = shadowOf(lockApps).getNextStartedActivityForResult();
        assertEquals(11, set.requestCode);
        ChangePassCodeActivity passcode = apps.start(ChangePassCodeActivity.class, set.intent);
        // The new code is typed once and then again to confirm it; it is stored only after both
        // entries.
        type(passcode.findViewById(R.id.keyboard_layout), "1234");
        type(passcode.findViewById(R.id.keyboard_layout), "1234");
        assertEquals("1234", PreferenceUtils.getPasscode(apps.context));
        assertTrue(PreferenceUtils.isPasscodeEnabled(apps.context));
        // The screen finishes after a delay, so time is advanced before isFinishing is checked.
        AppMgmtTestApps.idle(2000);
        assertTrue(passcode.isFinishing());
        // Hands the OK result back by hand; this is what turns the passcode switch on.
        shadowOf(lockApps).receiveResult(set.intent, Activity.RESULT_OK, null);
        assertTrue(((SwitchIOS) lockApps.findViewById(R.id.switchPasscode)).isChecked());

        // "+" → the list of apps → lock Bank → Done.
        lockApps.findViewById(R.id.btn_add).performClick();
        IntentForResult add = shadowOf(lockApps).getNextStartedActivityForResult();
        assertEquals(1213, add.requestCode);
        ListAppsActivity list = apps.start(ListAppsActivity.class, add.intent);
        RecyclerView choices = list.findViewById(R.id.list_apps);
        // The list loads in the background; both apps are offered because none is locked yet.
        AppMgmtTestApps.waitFor(() -> choices.getAdapter().getItemCount() == 2);
        AppMgmtTestApps.row(choices, "Bank").performClick();
        AppMgmtTestApps.idle(400);
        list.findViewById(R.id.action_done).performClick();
        AppMgmtTestApps.waitFor(list::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertTrue(locked(bank));
        shadowOf(lockApps).receiveResult(add.intent, Activity.RESULT_OK, null);
        RecyclerView lockedList = lockApps.findViewById(R.id.list_apps);
        // After the result the locked list reloads with Bank as its only row.
        AppMgmtTestApps.waitFor(() -> lockedList.getAdapter().getItemCount() == 1);

        // Home: Bank asks for the code; a wrong one keeps it closed, the right one opens it.
        HomeActivity home = apps.start(HomeActivity.class);
        AppMgmtTestApps.settle();
        AppMgmtTestApps.idle(1400);
        // The settings screens started earlier are still queued as started activities; draining
        // the queue here means the later checks see only what home starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the settings screens started above
        }
        icon(home.mWorkspace, "Bank").performClick();
        // Tapping a locked app shows the passcode overlay instead of starting the app.
        assertEquals(View.VISIBLE, home.passCodeScreen.getVisibility());
        type(home.passCodeScreen, "4321");
        // A wrong code starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        type(home.passCodeScreen, "1234");
        assertEquals(bank, shadowOf(home).getNextStartedActivity().getComponent());
        // Mail isn't locked, so a tap starts it with no code.
        icon(home.mWorkspace, "Mail").performClick();
        assertEquals("com.example.mail", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void aSwitchTurnedOffInTheLockedListUnlocksThatApp() throws Exception {
        ComponentName bank = apps.install("com.example.bank", "Bank");
        apps.loadHome();
        storePasscode("1234");
        // Locks Bank directly in storage, so the test starts with the locked list already filled.
        LockedAppStore.saveLockedApps(apps.context, java.util.Collections.singletonList(snapshot(bank)));
        LockAppsActivity lockApps = apps.start(LockAppsActivity.class);
        RecyclerView lockedList = lockApps.findViewById(R.id.list_apps);
        AppMgmtTestApps.waitFor(() -> lockedList.getAdapter().getItemCount() == 1);

        // The row's switch unlocks the app; both the store and the list lose it.
        AppMgmtTestApps.row(lockedList, "Bank").findViewById(R.id.switchCompat).performClick();
        AppMgmtTestApps.idle(400);
        AppMgmtTestApps.waitFor(() -> !locked(bank));
        assertEquals(0, lockedList.getAdapter().getItemCount());
    }

    /**
     * Mail is added while Bank is already stored; both end up locked, so the save keeps the
     * earlier lock alongside the new one.
     */
    @Test
    public void appsLockedBeforeStayLockedWhenMoreAreAdded() throws Exception {
        ComponentName bank = apps.install("com.example.bank", "Bank");
        ComponentName mail = apps.install("com.example.mail", "Mail");
        apps.loadHome();
        LockedAppStore.saveLockedApps(apps.context, java.util.Collections.singletonList(snapshot(bank)));
        ListAppsActivity list = apps.start(ListAppsActivity.class);
        RecyclerView choices = list.findViewById(R.id.list_apps);
        // Only apps not yet locked are offered.
        AppMgmtTestApps.waitFor(() -> choices.getAdapter().getItemCount() == 1);
        AppMgmtTestApps.row(choices, "Mail").performClick();
        AppMgmtTestApps.idle(400);
        list.findViewById(R.id.action_done).performClick();
        AppMgmtTestApps.waitFor(list::isFinishing);
        assertTrue(locked(bank));
        assertTrue(locked(mail));
    }

    @Test
    public void anAppUninstalledSinceLeavesTheAppsAfterItToLockAndLocked() throws Exception {
        ComponentName notes = apps.mailUninstalledSince();
        AppMgmtTestApps.listsBooksAndNotes(apps.start(ListAppsActivity.class).findViewById(R.id.list_apps));

        storePasscode("1234");
        LockedAppStore.saveLockedApps(apps.context, java.util.Arrays.asList(
                snapshot(new ComponentName("com.example.gone", "com.example.gone.Main")), snapshot(notes)));
        LockAppsActivity lockApps = apps.start(LockAppsActivity.class);
        RecyclerView lockedList = lockApps.findViewById(R.id.list_apps);
        AppMgmtTestApps.waitFor(() -> lockedList.getAdapter().getItemCount() == 1);
        AppMgmtTestApps.row(lockedList, "Notes");
    }

    /**
     * Builds a snapshot holding only the component intent and the user serial, which is enough for
     * LockedAppStore to save it under the key locked() checks.
     */
    private citycache.ShortcutSnapshot snapshot(ComponentName app) {
        citycache.ShortcutSnapshot snapshot = new citycache.ShortcutSnapshot();
        snapshot.intent = new Intent().setComponent(app);
        snapshot.user = apps.serial();
        return snapshot;
    }

    /**
     * A confirmation that differs: the warning counts one failed attempt, no code is stored and
     * the screen stays open.
     */
    @Test
    public void aConfirmationThatDiffersShowsTheFailureAndStoresNothing() {
        ChangePassCodeActivity passcode = changePasscode(false);
        View keys = passcode.findViewById(R.id.keyboard_layout);
        type(keys, "1234");
        type(keys, "5678");
        TextView warning = passcode.findViewById(R.id.passcode_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals("1 Failed Passcode Attempts", warning.getText().toString());
        assertNull(PreferenceUtils.getPasscode(apps.context));
        assertFalse(passcode.isFinishing());
    }

    @Test
    public void changingThePasscodeTakesTheOldOneFirstAndMayUseSixDigits() {
        storePasscode("1234");
        ChangePassCodeActivity passcode = changePasscode(true);
        View keys = passcode.findViewById(R.id.keyboard_layout);
        // The old code comes first; a wrong one shows the warning, the right one moves on to
        // choosing the new code.
        type(keys, "0000");
        assertEquals(View.VISIBLE, passcode.findViewById(R.id.passcode_warning).getVisibility());
        type(keys, "1234");
        // Switches from four to six digits before the new code is typed twice.
        passcode.findViewById(R.id.passcode_options).performClick();
        type(keys, "654321");
        type(keys, "654321");
        assertEquals("654321", PreferenceUtils.getPasscode(apps.context));
    }

    @Test
    public void aSixDigitCodeIsStillConfirmedAfterLeavingTheScreenBriefly() {
        // Built by hand rather than through the helper so the test can drive the lifecycle itself.
        ActivityController<ChangePassCodeActivity> controller = Robolectric.buildActivity(ChangePassCodeActivity.class,
                new Intent(apps.context, ChangePassCodeActivity.class)).setup();
        ChangePassCodeActivity passcode = controller.get();
        View keys = passcode.findViewById(R.id.keyboard_layout);
        passcode.findViewById(R.id.passcode_options).performClick();
        type(keys, "654321");
        // Pauses and stops the screen, then brings it back, between the first entry and the
        // confirmation.
        controller.pause().stop().restart().start().resume();
        type(keys, "654321");
        assertEquals("654321", PreferenceUtils.getPasscode(apps.context));
        // The 4/6 switch belongs to choosing the code, not to confirming it.
        assertEquals(View.GONE, passcode.findViewById(R.id.passcode_options).getVisibility());
        // This screen wasn't started through the helper, so the test destroys it itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void turningThePasscodeOffTakesTheRightCode() {
        storePasscode("1234");
        LockAppsActivity lockApps = apps.start(LockAppsActivity.class);
        // Turning the switch off asks for the current code on an overlay instead of going to
        // another screen.
        lockApps.findViewById(R.id.switchPasscode).performClick();
        PassCodeScreen screen = lockApps.findViewById(R.id.passCodeView);
        assertEquals(View.VISIBLE, screen.getVisibility());
        // A wrong code leaves the passcode on; the right one turns it off and unchecks the switch.
        type(screen, "9999");
        assertTrue(PreferenceUtils.isPasscodeEnabled(apps.context));
        type(screen, "1234");
        assertFalse(PreferenceUtils.isPasscodeEnabled(apps.context));
        assertFalse(((SwitchIOS) lockApps.findViewById(R.id.switchPasscode)).isChecked());
    }
}
