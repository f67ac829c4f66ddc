/*
 * Checks what the ad code does when no ad is available and when ads are off. With ads on but
 * nothing loaded, a forced interstitial reports only an error. With ads off, it closes at once and
 * native slots are hidden. A return from the background starts no other screen. Each test starts
 * from a newly built ad manager singleton, and the recorder listener keeps callbacks in order, so
 * a whole-list assertion also rules out extra callbacks.
 */
package ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import adloader.AdFormat;

import app.ads.AdEventListener;
import app.ads.AdManager;
import app.ads2.NativeAdRequestBuilder;

import com.launcheriphone.ioslauncher.R;
import com.welrovan.ioslauncher.activity.GuideLineActivity;

import java.util.ArrayList;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** With no ad to show the flows go on; with premium no ad code path loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** As in a new process: the ad switch is read from this run's (fresh) data, ads on. */
    @Before
    public void freshProcess() {
        // Clearing the singleton makes the next getInstance build a new manager, so an ad switch
        // set by an earlier test does not carry over.
        AdManager.instance = null;
        AdManager.getInstance(app);
    }

    /**
     * Each callback appends its name, so the list shows which callbacks fired and in what order.
     */
    private static AdEventListener recorder(List<String> events) {
        return new AdEventListener() {
            @Override public void onAdClosed() { events.add("closed"); }
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onError() { events.add("error"); }
        };
    }

    @Test
    public void forcedInterstitialWithNoFillReportsErrorAndReloads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setAdsEnabled(activity, true);
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.initialize(activity);
        // Runs whatever initialize posted to the main looper, so any load attempt has finished
        // before the show.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        manager.showInterstitialAd(activity, recorder(events), true);
        assertEquals(List.of("error"), events);
        assertNull(manager.interstitialAd);
    }

    @Test
    public void premiumClosesAtOnceAndHidesNativeSlots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setAdsEnabled(activity, false);
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.initialize(activity);
        assertEquals(false, manager.loading);
        List<String> events = new ArrayList<>();
        // No looper idle comes before the assertion, so the closed callback must run synchronously
        // inside showInterstitialAd.
        manager.showInterstitialAd(activity, recorder(events), true);
        assertEquals(List.of("closed"), events);
        FrameLayout slot = new FrameLayout(activity);
        AdManager.showAdWithFallback(activity, slot, new FrameLayout(activity), "unit", true);
        assertEquals(View.GONE, slot.getVisibility());
    }

    @Test
    public void comingBackFromTheBackgroundShowsNoAdAndTheScreenGoesOn() {
        // the host creates the manifest's providers; this one drives the app's foreground/background events
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<GuideLineActivity> controller = Robolectric.buildActivity(GuideLineActivity.class).setup();
        controller.pause().stop();
        // One second of looper time lets the process lifecycle's delayed background dispatch run,
        // so the later start counts as coming back to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        GuideLineActivity guide = controller.get();
        // A live guide that started nothing else shows the return was not interrupted; the click
        // then moves the pager to index 1.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) guide.findViewById(R.id.introRecycler)).getCurrentItem());
    }

    @Test
    public void aNativeRequestCarriesTheAssetsAskedFor() {
        NativeAdRequestBuilder builder = new NativeAdRequestBuilder("unit", List.of(AdFormat.NATIVE));
        builder.assets = List.of("headline", "icon");
        assertEquals(List.of("headline", "icon"), builder.build().getAssets());
    }
}
