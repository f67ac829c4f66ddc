package ads.appopen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdEventListener;
import app.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad to show the flows go on; with premium no ad code path loads. */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {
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
        manager.showInterstitialAd(activity, recorder(events), true);
        assertEquals(List.of("closed"), events);
        FrameLayout slot = new FrameLayout(activity);
        AdManager.showAdWithFallback(activity, slot, new FrameLayout(activity), "unit", true);
        assertEquals(View.GONE, slot.getVisibility());
    }
}
