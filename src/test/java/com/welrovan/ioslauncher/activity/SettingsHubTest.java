/*
 * Tests the main settings hub, MainSettingActivity, covering each row's target, the default-home
 * switch and row, and the store and companion links. It also covers leaving through finish or
 * back, premium entries driven by show_ads_in_app, the sponsored card and the update dialog. open
 * builds the activity, idles the main looper and discards whatever it started while being created,
 * so click can read the one intent a single tap starts. The checks read Robolectric's record of
 * started intents, toasts and dialogs instead of running the target screens.
 */
package com.welrovan.ioslauncher.activity;

import static com.welrovan.ioslauncher.activity.SettingsTestSupport.drainStarted;
import static com.welrovan.ioslauncher.activity.SettingsTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;


import com.launcheriphone.ioslauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowRoleManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsHubTest {

    /**
     * Idling before draining lets start calls posted during creation reach the record first;
     * otherwise one of them would be read as the result of the first click.
     */
    private MainSettingActivity open() {
        MainSettingActivity activity = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drainStarted(activity);
        return activity;
    }

    /**
     * Returns null when the tap starts nothing, which the already-default test relies on.
     */
    private Intent click(MainSettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return nextStarted(activity);
    }

    @Test
    public void everyRowOpensItsScreen() {
        MainSettingActivity activity = open();
        // Each row holds the view id to tap, the activity class it must start and the showbackkey
        // value it must carry; a missing extra reads as false.
        Object[][] rows = {
                {R.id.main_setting_desktop_container, DesktopSetting.class, true},
                {R.id.main_animation_setting_container, AnimationsSetting.class, false},
                {R.id.main_setting_hidden_app_container, HiddenAppActivity.class, true},
                {R.id.main_setting_weather_container, WeatherSettingActivity.class, false},
                {R.id.main_effect_setting_container, EffectSetting.class, false},
                {R.id.main_widgets_setting_container, WidgetSettingActivity.class, false},
                {R.id.set_wallpaper_setting_container, WallPaperActivity.class, true},
                {R.id.main_notification_setting_container, NotificationsSetting.class, false},
                {R.id.main_library_setting_container, LibrarySettingActivity.class, true},
                {R.id.main_edit_app_setting_container, EditAppActivity.class, true},
                {R.id.main_other_policy_container, PolicyActivity.class, false},
        };
        for (Object[] row : rows) {
            Intent started = click(activity, (Integer) row[0]);
            assertNotNull(((Class<?>) row[1]).getSimpleName(), started);
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getBooleanExtra("showbackkey", false));
            // Clears anything else this tap started so the next row's intent is read first.
            drainStarted(activity);
        }
    }

    @Test
    public void defaultHomeSwitchAsksForTheHomeRoleOrOpensTheChooser() {
        MainSettingActivity activity = open();
        // With no home role available, the switch must open the system home settings. After
        // ROLE_HOME is added to the shadow RoleManager, a second tap must instead ask for that
        // role for a result, with request code 1542 and the role name extra.
        Intent settings = click(activity, R.id.main_switch_sw_onoff);
        assertEquals("android.settings.HOME_SETTINGS", settings.getAction());

        RoleManager roleManager = activity.getSystemService(RoleManager.class);
        // Shadow.extract reaches the Robolectric shadow behind the real RoleManager so a role can
        // be made available.
        ShadowRoleManager shadowRoleManager = (ShadowRoleManager) org.robolectric.shadow.api.Shadow.extract(roleManager);
        shadowRoleManager.addAvailableRole(RoleManager.ROLE_HOME);
        activity.findViewById(R.id.main_switch_sw_onoff).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1542, request.requestCode);
        assertEquals(RoleManager.ROLE_HOME, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"));
    }

    @Test
    public void defaultHomeRowToastsWhenAlreadyDefault() {
        // The manifest's HomeActivity is the only home here, so this app is the default.
        MainSettingActivity activity = open();
        // With this app as the only home handler, the switch shows checked, and the default row
        // starts nothing and only shows the already-default toast.
        assertTrue(activity.getMSwitchOnOff().isChecked());
        assertEquals(null, click(activity, R.id.set_default_setting_container));
        assertEquals(activity.getString(R.string.app_already_default_launcher), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateMoreAppsAndCompanionAppsOpenTheStoreOrTheApp() {
        MainSettingActivity activity = open();
        // The rate row must open the store details page for this package, the more-apps row a
        // developer page, and the companion row a market details link.
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                click(activity, R.id.main_other_rate_container).getDataString());
        assertTrue(click(activity, R.id.main_other_moreapp_container).getDataString().contains("store/apps/developer"));
        assertEquals("market://details?id=com.smart.tool.easytouch",
                click(activity, R.id.main_easytouch_refer).getDataString());

        // Installed, the companion app itself is started.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.launcherstudio.controlcenter");
        // The resolve info and the installed package together make the companion's launcher intent
        // resolve, so its row is expected to start that package directly instead of a store link.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.launcherstudio.controlcenter";
        info.activityInfo.name = "com.launcherstudio.controlcenter.Main";
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.launcherstudio.controlcenter";
        pkg.applicationInfo = new android.content.pm.ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        shadowOf(activity.getPackageManager()).installPackage(pkg);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, info);
        assertEquals("com.launcherstudio.controlcenter", click(activity, R.id.main_control_center).getComponent().getPackageName());
    }

    @Test
    public void finishGoesHome() {
        MainSettingActivity activity = open();
        // Finishing the hub must also start the home screen, seen as an intent with CATEGORY_HOME.
        activity.finish();
        Intent home = nextStarted(activity);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void backWithAdsOnShowsTheExitDialogWhoseBackClosesTheApp() {
        MainSettingActivity activity = open();
        // With ads on, back must show the exit AppDialog and leave the activity running; a back
        // key released on that dialog must then finish it.
        app.ads.AdManager.adsEnabled = true;
        activity.onBackPressed();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof dialog.AppDialog && exit.isShowing());
        assertFalse(activity.isFinishing());
        exit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumEntriesFollowThePaidState() {
        MainSettingActivity activity = open();
        // By default the premium entry and badge show. Once show_ads_in_app is stored false in the
        // package-named preferences, a newly opened hub must hide both and open LockAppsActivity
        // from the app lock row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.go_premium_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.premium_badge).getVisibility());

        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("show_ads_in_app", false).commit();
        MainSettingActivity paid = open();
        assertEquals(View.GONE, paid.findViewById(R.id.go_premium_layout).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.premium_badge).getVisibility());
        assertEquals(LockAppsActivity.class.getName(), click(paid, R.id.app_lock_setting_container).getComponent().getClassName());
    }

    @Test
    public void tappingTheSponsoredCardOpensThePaywall() {
        MainSettingActivity activity = open();
        View card = activity.findViewById(R.id.sponsored_view);
        // A down and an up at (5, 5), 50 ms apart, form a tap on the card, which must open
        // ActivityGoPremium.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(ActivityGoPremium.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void updateNoticeShowsTheFetchedMessage() {
        MainSettingActivity activity = open();
        // The given text must appear as the alert's message.
        activity.showUpdateDialog("com.example.next", "Version 2 adds lock screen widgets");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Version 2 adds lock screen widgets", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void updateNoticeCanBeSilenced() {
        MainSettingActivity activity = open();
        // With a null message the dialog still shows; its negative button must store isShow false
        // in MyPrefsFileAssistiveTouch. The default of true makes a missing key fail the check.
        activity.showUpdateDialog("com.example.next", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("MyPrefsFileAssistiveTouch", 0).getBoolean("isShow", true));
    }
}
