/*
 * Walks the start flow through the real activities. The splash goes to language selection on a
 * first run, or to the settings hub once show_ads_2_times is false. The chosen language is saved
 * and used by the guide, the guide's pages lead to the wallpaper choice, and choosing a wallpaper
 * ends at the hub. Other tests cover the splash variants that forward to a named screen and the
 * privacy policy links. Before each test the ad and billing singletons are cleared, and
 * nextStarted polls the main looper up to a time limit while background work decides when the next
 * screen starts.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.billing.BillingDataSource;

import com.launcheriphone.ioslauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The first run and later runs, screen by screen, through the real activities. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppMgmtWallpaperShadow.class)
public class StartFlowTest {
    /**
     * The Robolectric application of the current test, whose preferences begin empty for each
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** As in a new process: the ad switch is read from this run's (fresh) data, ads on. */
    @Before
    public void freshProcess() {
        // Clearing the cached instances makes the next getInstance build them again from this
        // test's data, not reuse one left by an earlier test.
        AdManager.instance = null;
        AdManager.getInstance(app);
        BillingDataSource.instance = null;
    }

    /** Runs the main looper while background work (consent, ad loads, coroutines) goes on. */
    static Intent nextStarted(Activity activity, int seconds) throws InterruptedException {
        // Polls seconds × 20 times: each round idles the main looper 100 ms of simulated time and
        // sleeps 10 ms so background threads progress. It returns the first started intent, or
        // null if none comes. For 15 seconds that is 300 rounds, 30 s simulated and about 3 s of
        // real sleep.
        Intent next = null;
        for (int i = 0; i < seconds * 20 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstRunSplashGoesToLanguageOnNoFill() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No ad is served here, so the splash is expected to move to the language screen on the
        // no-fill answer within the 15 s of looper time.
        Intent next = nextStarted(splash, 15);
        assertNotNull("splash must leave when the ad load answers no fill", next);
        assertEquals(SplashLanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunSplashGoesToSettingsHub() throws Exception {
        // Storing show_ads_2_times false marks the first run as done, so the splash goes to the
        // hub instead.
        app.getSharedPreferences("MyPrefsFileAssistiveTouch", Context.MODE_PRIVATE).edit().putBoolean("show_ads_2_times", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash, 15);
        assertEquals(MainSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chosenLanguageIsSavedAndUsedByTheNextScreens() throws Exception {
        SplashLanguageActivity activity = Robolectric.buildActivity(SplashLanguageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // One-second calls here only let the looper and background work settle; their result is
        // ignored.
        nextStarted(activity, 1);
        assertEquals("the system language comes first", "en", activity.listLang.get(0).code);
        assertEquals("no ad: the slot shows nothing", 0, activity.findViewById(R.id.rlt_native).getHeight());
        int french = -1;
        for (int i = 0; i < activity.listLang.size(); i++) {
            if ("fr".equals(activity.listLang.get(i).code)) french = i;
        }
        // Scrolling first lays out the French row, so findViewHolderForAdapterPosition finds a
        // holder to tap.
        list.scrollToPosition(french);
        nextStarted(activity, 1);
        list.findViewHolderForAdapterPosition(french).itemView.findViewById(R.id.ln_view).performClick();
        nextStarted(activity, 1);
        activity.findViewById(R.id.ln_right_control).performClick();
        Intent next = nextStarted(activity, 5);
        assertEquals(GuideLineActivity.class.getName(), next.getComponent().getClassName());
        // The choice must be stored under "language", the guide built from the next intent must
        // label its button "Suivant", and a new language screen must list the saved code first
        // instead of the system one.
        assertEquals("fr", app.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", null));
        GuideLineActivity guide = Robolectric.buildActivity(GuideLineActivity.class, next).setup().get();
        assertEquals("Suivant", ((TextView) guide.findViewById(R.id.btn_next)).getText().toString());
        SplashLanguageActivity again = Robolectric.buildActivity(SplashLanguageActivity.class).setup().get();
        nextStarted(again, 1);
        assertEquals("the saved language comes first", "fr", again.listLang.get(0).code);
    }

    @Test
    public void guideTurnsFourPagesThenOpensWallpaperChoice() throws Exception {
        GuideLineActivity guide = Robolectric.buildActivity(GuideLineActivity.class).setup().get();
        Intent next = null;
        // Up to four taps, stopping once a screen is started; each taps btn_next when visible and
        // tvNext otherwise. After the second tap, page index 1, the ad slot must have zero height
        // because no ad loads.
        for (int page = 0; page < 4 && next == null; page++) {
            View button = guide.findViewById(R.id.btn_next);
            (button.getVisibility() == View.VISIBLE ? button : guide.findViewById(R.id.tvNext)).performClick();
            next = nextStarted(guide, 1);
            if (page == 1) {
                assertEquals("page 3's ad slot shows nothing", 0, guide.findViewById(R.id.rlt_native).getHeight());
            }
        }
        assertEquals(DefaultWallpaperActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chosenWallpaperIsSavedSetAndEndsTheFirstRun() throws Exception {
        ActivityController<DefaultWallpaperActivity> controller = Robolectric.buildActivity(DefaultWallpaperActivity.class).setup();
        DefaultWallpaperActivity activity = controller.get();
        nextStarted(activity, 1);
        // A zero-height ad slot shows that no ad was placed.
        assertEquals(0, activity.findViewById(R.id.wallpaper_ads).getHeight());
        activity.findViewById(R.id.startBtn).performClick();
        Intent next = nextStarted(activity, 10);
        assertEquals(MainSettingActivity.class.getName(), next.getComponent().getClassName());
        // The start button must store "w1" as the wallpaper, set show_ads_2_times false and open
        // the hub.
        assertEquals("w1", app.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getString("wallpaper", null));
        assertEquals(false, app.getSharedPreferences("MyPrefsFileAssistiveTouch", Context.MODE_PRIVATE).getBoolean("show_ads_2_times", true));
        // homeScreen is cleared before teardown; the loop then polls up to 50 × 20 ms, about one
        // second, for the shadow to record a value.
        AppMgmtWallpaperShadow.homeScreen = null;
        controller.pause().stop().destroy();
        for (int i = 0; i < 50 && AppMgmtWallpaperShadow.homeScreen == null; i++) Thread.sleep(20);
        assertNotNull(AppMgmtWallpaperShadow.homeScreen);
    }

    @Test
    public void splashAdsOpensTheScreenItsExtraNames() throws Exception {
        Intent library = new Intent(app, SplashAdsActivity.class).putExtra("library_setting", true);
        SplashAdsActivity withExtra = Robolectric.buildActivity(SplashAdsActivity.class, library).setup().get();
        // With library_setting true, SplashAdsActivity must start LibrarySettingActivity and
        // nothing more; without the extra it goes to the hub.
        assertEquals(LibrarySettingActivity.class.getName(), nextStarted(withExtra, 15).getComponent().getClassName());
        assertEquals(null, shadowOf(withExtra).getNextStartedActivity());
        SplashAdsActivity plain = Robolectric.buildActivity(SplashAdsActivity.class).setup().get();
        assertEquals(MainSettingActivity.class.getName(), nextStarted(plain, 15).getComponent().getClassName());
    }

    @Test
    public void weatherAndWallpaperEntriesOpenTheirScreens() throws Exception {
        // Ads are off for the weather splash and back on for the wallpaper splash; each must still
        // forward to its screen.
        AdManager.setAdsEnabled(app, false);
        SplashWeatherActivity weather = Robolectric.buildActivity(SplashWeatherActivity.class).setup().get();
        assertEquals(DailyWeatherActivity.class.getName(), nextStarted(weather, 15).getComponent().getClassName());
        AdManager.setAdsEnabled(app, true);
        SplashWallpaperActivity wallpaper = Robolectric.buildActivity(SplashWallpaperActivity.class).setup().get();
        assertEquals(WallPaperActivity.class.getName(), nextStarted(wallpaper, 15).getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensInTheBrowserAndOnItsOwnScreen() throws Exception {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        // Registering a browser for the view intent makes it resolvable, so the policy link's
        // start is recorded; only the data URI is compared.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, info);
        DefaultWallpaperActivity wallpaper = Robolectric.buildActivity(DefaultWallpaperActivity.class).setup().get();
        nextStarted(wallpaper, 1);
        wallpaper.findViewById(R.id.policyLink).performClick();
        assertEquals(browser.getData(), shadowOf(wallpaper).getNextStartedActivity().getData());

        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // The policy screen must load PolicyActivity.urlPolicy in its web view, and the home menu
        // item must finish it.
        assertEquals(PolicyActivity.urlPolicy, shadowOf((WebView) policy.findViewById(R.id.policy_webview)).getLastLoadedUrl());
        policy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());
    }
}
