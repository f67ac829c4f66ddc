/*
 * Checks three settings screens end to end. The effect screen flips LIQUID_GLASS and reloads home,
 * and the animation screen saves OPEN_CLOSE_ANIMATION and posts RELOAD_OPEN_APP_ANIM once stopped.
 * The notification screen mirrors whether this app's listener is enabled in secure settings and
 * guides the user to the system listener settings. Bus events are captured with
 * SettingsTestSupport, and waitFor keeps the main looper running until they appear.
 */
package com.welrovan.ioslauncher.activity;

import static com.welrovan.ioslauncher.activity.SettingsTestSupport.nextStarted;
import static com.welrovan.ioslauncher.activity.SettingsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.widget.ImageView;


import com.android.launcher3.notification.LauncherNotificationListener;
import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.view.SwitchIOS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The effect, animation and notification screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class SettingsScreensTest {

    @Test
    public void effectChoosesClassicOrLiquidAndReloadsHome() {
        SettingsTestSupport bus = SettingsTestSupport.listen();
        // The first instance only serves as a context for storing LIQUID_GLASS true; the second is
        // built afterwards, so it starts in the liquid state and the right button is expected to
        // switch to classic.
        EffectSetting screen = Robolectric.buildActivity(EffectSetting.class).setup().get();
        screen.getSharedPreferences("liquid", 0).edit().putBoolean("LIQUID_GLASS", true).commit();
        screen = Robolectric.buildActivity(EffectSetting.class).setup().get();

        screen.findViewById(R.id.btnRight).performClick();
        assertFalse(screen.getSharedPreferences("liquid", 0).getBoolean("LIQUID_GLASS", true));
        ImageView preview = screen.findViewById(R.id.image_preview);
        // The preview must then show the classic image, checked through the resource id its
        // drawable was made from.
        assertEquals(R.drawable.image_classic, shadowOf(preview.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.action_done).performClick();
        assertTrue(waitFor(() -> bus.got("RELOAD_HOME_LAUNCHER")));
        assertTrue(screen.isFinishing());
        bus.stop();
    }

    @Test
    public void animationSwitchSavesAndTellsHome() {
        SettingsTestSupport bus = SettingsTestSupport.listen();
        // The switch starts checked, and clicking it must store false. RELOAD_OPEN_APP_ANIM is
        // awaited only after the activity is paused and stopped.
        ActivityController<AnimationsSetting> controller = Robolectric.buildActivity(AnimationsSetting.class).setup();
        AnimationsSetting screen = controller.get();
        assertTrue(screen.getSwitchCompat().isChecked());

        screen.findViewById(R.id.turn_on).performClick();
        assertTrue(waitFor(() -> !screen.getSharedPreferences("widget", 0).getBoolean("OPEN_CLOSE_ANIMATION", true)));
        controller.pause().stop();
        assertTrue(waitFor(() -> bus.got("RELOAD_OPEN_APP_ANIM")));
        bus.stop();
    }

    @Test
    public void notificationSwitchShowsAccessAndGuideOpensSystemSettings() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ActivityController<NotificationsSetting> controller = Robolectric.buildActivity(NotificationsSetting.class).setup();
        NotificationsSetting screen = controller.get();
        SwitchIOS switchIOS = screen.findViewById(R.id.switchCompat);
        assertFalse(switchIOS.isChecked());

        // Listing this package's LauncherNotificationListener in enabled_notification_listeners
        // grants listener access; pausing and resuming makes the screen read it again, turning the
        // switch on.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                context.getPackageName() + "/" + LauncherNotificationListener.class.getName());
        controller.pause().resume();
        assertTrue(switchIOS.isChecked());

        // Tapping the row must show a guide dialog whose settings button opens the system listener
        // settings and dismisses the guide.
        screen.findViewById(R.id.turn_on).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.settings).performClick();
        Intent started = nextStarted(screen);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", started.getAction());
        assertFalse(guide.isShowing());
    }
}
