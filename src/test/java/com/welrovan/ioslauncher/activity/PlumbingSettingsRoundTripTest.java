package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.launcheriphone.ioslauncher.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prefs.PreferenceUtils;
import theme.ThemeHelper;

/** Settings written on one screen under one name and read elsewhere under another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlumbingSettingsRoundTripTest {
    /** Collects what the default bus delivers, as the app's subscribers receive it. */
    public static final class Received {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            events.add(event);
        }
    }

    private final Received received = new Received();

    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(received)) {
            EventBus.getDefault().unregister(received);
        }
    }

    @Test
    public void hideNavigationSwitchIsWhatHomeReads() {
        Context context = RuntimeEnvironment.getApplication();
        DesktopSetting desktop = Robolectric.buildActivity(DesktopSetting.class).setup().get();
        // The switch reports "on" when its slide ends (androidx.appcompat.widget.d_2, kind 10).
        desktop.findViewById(R.id.switchCompatHideNavi).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // HomeActivity reads it as settings.SettingsPrefs, now the same theme.ThemeHelper file.
        assertTrue(ThemeHelper.getInstance(context).getBoolean("hideNavigationBar", false));
    }

    @Test
    public void effectChangeReachesTheBusSubscriber() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("liquid", 0).edit().putBoolean("LIQUID_GLASS", true).commit();
        EventBus.getDefault().register(received);
        EffectSetting effect = Robolectric.buildActivity(EffectSetting.class).setup().get();
        // "Classic" (ClickDispatcher 6), then Done: the screen posts through events.EventBus.
        effect.findViewById(R.id.btnRight).performClick();
        effect.findViewById(R.id.action_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.events.contains("RELOAD_HOME_LAUNCHER"));
    }

    @Test
    public void firstRunFlagIsClearedByTheWallpaperScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Splash and the settings screens read the flag under different helper names.
        assertTrue(PreferenceUtils.getRemoteConfigBoolean(context, "show_ads_2_times"));
        assertTrue(PreferenceUtils.getBoolean(context, "show_ads_2_times"));

        ActivityController<DefaultWallpaperActivity> controller = Robolectric.buildActivity(DefaultWallpaperActivity.class).setup();
        DefaultWallpaperActivity wallpaper = controller.get();
        wallpaper.findViewById(R.id.startBtn).performClick();
        // The wallpaper is set on an IO thread, which then waits up to 3 s for an interstitial.
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(wallpaper).getNextStartedActivity();
        }
        assertEquals(MainSettingActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PreferenceUtils.getRemoteConfigBoolean(context, "show_ads_2_times"));
        assertFalse(PreferenceUtils.getBoolean(context, "show_ads_2_times"));
    }
}
