/*
 * Drives the desktop settings screen under Robolectric and checks what each control stores. Grid
 * choice, icon size and style go to the "widget" preferences, and the toggle rows go to the theme
 * helper's preferences. Done must post RELOAD_HOME_LAUNCHER on the event bus and leave a launcher
 * device profile built from the new values. Each test opens its own activity through open, whose
 * boolean extra sets whether back restarts the settings hub. SettingsTestSupport runs the main
 * looper until delayed writes or bus events show up.
 */
package com.welrovan.ioslauncher.activity;

import static com.welrovan.ioslauncher.activity.SettingsTestSupport.nextStarted;
import static com.welrovan.ioslauncher.activity.SettingsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.android.launcher3.LauncherAppState;
import com.launcheriphone.ioslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// A phone-sized screen, so the icon-size slider has room above the default size.
@Config(application = Application.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class SettingsDesktopTest {

    /**
     * Builds, sets up and shows the activity with the showbackkey extra, then makes one waitFor
     * pass. Its condition is always true, so this only idles the main looper for 50 ms, letting
     * work posted during creation run before the test touches views.
     */
    private DesktopSetting open(boolean showBackKey) {
        Intent intent = new Intent().putExtra("showbackkey", showBackKey);
        ActivityController<DesktopSetting> controller = Robolectric.buildActivity(DesktopSetting.class, intent).setup().visible();
        waitFor(() -> true);
        return controller.get();
    }

    @Test
    public void gridIconSizeAndStyleAreSavedAndHomeReloads() {
        SettingsTestSupport bus = SettingsTestSupport.listen();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("widget", 0).edit().putInt("GRID_LAYOUT", 5).commit();
        // Dropping the launcher state after storing a five-row grid makes the next getInstance
        // build a profile that reflects the stored choice, as the five-row assertion below
        // expects.
        LauncherAppState.destroy(app, false);
        DesktopSetting screen = open(true);
        SharedPreferences widget = screen.getSharedPreferences("widget", 0);
        assertEquals(5, LauncherAppState.getInstance(screen).getInvariantDeviceProfile().numRows);

        // Choosing the 6x4 grid is expected to write 6 at once, so no waitFor is used here.
        screen.findViewById(R.id.grid_6_4).performClick();
        assertEquals(6, widget.getInt("GRID_LAYOUT", 0));

        SeekBar seekBar = screen.findViewById(R.id.seekbar);
        // Progress 100 is expected to store the screen's maxSize as the ICON_SIZE float; the cast
        // truncates it before the comparison.
        seekBar.setProgress(100);
        float size = widget.getFloat("ICON_SIZE", 0f);
        assertEquals(screen.maxSize, (int) size);

        // The current style is read first so the check looks for a flip away from whatever was
        // stored, not for a fixed value.
        boolean style = widget.getBoolean("IPHONE_8_STYLE", false);
        screen.findViewById(R.id.turn_on).performClick();
        assertTrue(waitFor(() -> widget.getBoolean("IPHONE_8_STYLE", false) != style));

        // Done must post RELOAD_HOME_LAUNCHER and finish the screen; the profile fetched
        // afterwards must carry six rows and the chosen icon size to within half a unit.
        screen.findViewById(R.id.action_done).performClick();
        assertTrue(waitFor(() -> bus.got("RELOAD_HOME_LAUNCHER")));
        assertTrue(screen.isFinishing());
        LauncherAppState reloaded = LauncherAppState.getInstance(screen);
        assertEquals(6, reloaded.getInvariantDeviceProfile().numRows);
        assertEquals(size, reloaded.getInvariantDeviceProfile().iconSize, 0.5f);
        // Unregisters the listener so it records nothing posted by later tests.
        bus.stop();
    }

    @Test
    public void switchesWriteTheirKeys() {
        DesktopSetting screen = open(true);
        // Row ids, preference keys and their values before any click line up by index; each click
        // must change the stored value away from that default. Each inner array holds the single
        // id of its row.
        int[][] rows = {{R.id.hide_navigation}, {R.id.animate_clock}, {R.id.dark_mode}};
        String[] keys = {"hideNavigationBar", "showClockAnimate", "isDarkMode"};
        boolean[] defaults = {false, true, false};
        for (int i = 0; i < keys.length; i++) {
            screen.findViewById(rows[i][0]).performClick();
            // k is a final copy of the loop index because the lambda cannot capture the changing
            // i.
            final int k = i;
            assertTrue(keys[i], waitFor(() -> theme(screen).getBoolean(keys[k], defaults[k]) != defaults[k]));
        }
    }

    @Test
    public void sevenRowsFollowTheDeviceOrTheStoredChoice() {
        DesktopSetting screen = open(true);
        // The 7x4 row is expected to show only when the device profile allows more than six rows;
        // once 7 is stored as the grid choice, a newly opened screen must show it whatever the
        // device.
        boolean big = LauncherAppState.getInstance(screen).getInvariantDeviceProfile().maxGridSize > 6;
        assertEquals(big ? android.view.View.VISIBLE : android.view.View.GONE, screen.findViewById(R.id.grid_7_4).getVisibility());
        screen.getSharedPreferences("widget", 0).edit().putInt("GRID_LAYOUT", 7).commit();
        assertEquals(android.view.View.VISIBLE, open(true).findViewById(R.id.grid_7_4).getVisibility());
    }

    /**
     * Reads the preferences behind the theme helper, where the toggle rows store their keys.
     */
    private static SharedPreferences theme(DesktopSetting screen) {
        return theme.ThemeHelper.getInstance(screen).getPrefs();
    }

    @Test
    public void backWithoutBackKeyRestartsTheHub() {
        // As the first run leaves it (DefaultWallpaperActivity stores the remote flag as false).
        prefs.PreferenceUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "show_ads_2_times", false);
        // With showbackkey false, back must start MainSettingActivity with NEW_TASK and CLEAR_TASK
        // set and finish the screen; the loop skips any other intents started before the hub's.
        DesktopSetting screen = open(false);
        screen.findViewById(R.id.action_back).performClick();
        Intent hub = nextStarted(screen);
        while (hub != null && !MainSettingActivity.class.getName().equals(hub.getComponent().getClassName())) {
            hub = nextStarted(screen);
        }
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, hub.getFlags());
        assertTrue(screen.isFinishing());
    }
}
