/*
 * Tests the premium purchase path: opening the paywall from the settings hub or from home, buying
 * a plan through a replaceable billing client, and the effect on ads, premium status and App Lock.
 * Each test resets the ad and billing singletons, then reaches the paywall through the hub's Go
 * Premium intent. TestStore is installed by reflection only after the paywall exists, so the
 * upgrade tap goes through it. Its answers are posted to the main looper, so every check runs
 * after an idle. The last test seeds the home return counter to 4 and expects the upsell dialog on
 * the next return.
 */
package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.billing.BillingDataSource;
import billingapi.BillingClientImpl;
import billingapi.BillingFlowParams;
import billingapi.BillingResult;
import billingapi.PurchasesResponseListener;
import billingapi.QueryParams;
import premium.PremiumManager;

import com.android.billingclient.api.Purchase;

import com.launcheriphone.ioslauncher.R;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The paywall through the billing stand-in, which answers unpaid; a paid store is test code only. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** As in a new process: ads on (fresh data), no billing connection yet. */
    @Before
    public void freshProcess() {
        // Clearing the static and calling getInstance rebuilds the ad manager, so a flag set by an
        // earlier test does not carry over.
        AdManager.instance = null;
        AdManager.getInstance(app);
        // The billing source is rebuilt by the screens that need it; TestStore reads this
        // instance, so it is only built after a paywall has been opened.
        BillingDataSource.instance = null;
    }

    /**
     * The store as this test sets it, in place of the app's billing client: it notes the offer a
     * purchase flow buys, and answers as the stand-in does (unpaid) or, when paid, with the bought
     * and then owned subscription.
     */
    private static final class TestStore extends BillingClientImpl {
        final BillingDataSource source;
        final boolean paid;
        /**
         * Null until a purchase flow runs; holds the offer token of the first product in that
         * flow.
         */
        String boughtOffer;

        TestStore(BillingDataSource source, boolean paid) {
            super(null, source.activity, source, null);
            this.source = source;
            this.paid = paid;
            // Replacing the source's billingClient field sends its later purchase and query calls
            // here; it must happen before the upgrade tap.
            ReflectionHelpers.setField(source, "billingClient", this);
        }

        /**
         * Notes the offer token, then hands the call to the parent when unpaid; when paid it posts
         * an unacknowledged subscription to onPurchasesUpdated and returns code 0, so the update
         * arrives only once the test idles the main looper.
         */
        @Override
        public BillingResult c(Activity activity, BillingFlowParams params) {
            boughtOffer = params.productDetailsParamsList.get(0).offerToken;
            if (!paid) {
                return super.c(activity, params);
            }
            new Handler(Looper.getMainLooper()).post(() -> source.onPurchasesUpdated(new BillingResult(0, ""), List.of(subscription(false))));
            return new BillingResult(0, "");
        }

        /**
         * Only a paid store asked for "subs" reports an acknowledged subscription; every other
         * query gets an empty list, also posted to the main looper.
         */
        @Override
        public void queryPurchasesAsync(QueryParams params, PurchasesResponseListener listener) {
            List<Purchase> owned = paid && "subs".equals(params.productType) ? List.of(subscription(true)) : List.of();
            new Handler(Looper.getMainLooper()).post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), owned));
        }

        /**
         * put declares JSONException, so it is rethrown as AssertionError to fail the test
         * plainly.
         */
        private static Purchase subscription(boolean acknowledged) {
            try {
                return new Purchase(new JSONObject().put("productId", "subs_premium").put("purchaseToken", "token").put("acknowledged", acknowledged));
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Draining earlier intents makes the next getNextStartedActivity after a tap return that tap's
     * intent.
     */
    private static MainSettingActivity openHub() {
        MainSettingActivity hub = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // the hub may open the paywall on its own once the plans are known
        }
        return hub;
    }

    /**
     * Returns null when the tap starts nothing; callers dereference the result, so a missing start
     * fails the test.
     */
    private static Intent click(MainSettingActivity hub, int id) {
        hub.findViewById(id).performClick();
        return shadowOf(hub).getNextStartedActivity();
    }

    /** Go Premium on the settings hub opens the paywall. */
    private static ActivityGoPremium openPaywall(MainSettingActivity hub) {
        Intent intent = click(hub, R.id.go_premium_layout);
        assertEquals(ActivityGoPremium.class.getName(), intent.getComponent().getClassName());
        // The paywall is built from the hub's own intent, keeping any extras the hub put in it.
        return Robolectric.buildActivity(ActivityGoPremium.class, intent).setup().get();
    }

    @Test
    public void paywallFromTheHubListsPlansAndUpgradeEndsUnpaid() {
        MainSettingActivity hub = openHub();
        assertEquals("no ad: the hub's slot shows nothing", 0, hub.findViewById(R.id.cardview_main_native_ads_1).getHeight());
        ActivityGoPremium paywall = openPaywall(hub);
        ViewGroup rows = paywall.findViewById(R.id.inapp_content);
        // Index 2 below is the row whose plan carries the offer-one-year token.
        assertEquals(4, rows.getChildCount());
        // Built after the paywall so BillingDataSource.instance exists again; unpaid, it leaves
        // the outcome to the parent client.
        TestStore store = new TestStore(BillingDataSource.instance, false);
        rows.getChildAt(2).performClick();
        paywall.findViewById(R.id.btn_upgrade).performClick();
        // Idle runs any callback the purchase attempt posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("offer-one-year", store.boughtOffer);
        assertEquals(app.getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
        assertFalse(paywall.isFinishing());
        assertTrue(AdManager.adsEnabled);
        assertFalse(PremiumManager.getInstance().isPremium(paywall));
        // App Lock stays behind the paywall
        assertEquals(ActivityGoPremium.class.getName(), click(hub, R.id.app_lock_setting_container).getComponent().getClassName());
    }

    @Test
    public void paidPurchaseTurnsAdsOffAndOpensAppLock() {
        // No row is tapped here, so the upgrade uses whatever plan the paywall starts with.
        ActivityGoPremium paywall = openPaywall(openHub());
        new TestStore(BillingDataSource.instance, true);
        paywall.findViewById(R.id.btn_upgrade).performClick();
        // Idle delivers the posted purchase update and any query answer it leads to.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paywall.isFinishing());
        assertTrue(PremiumManager.getInstance().isPremium(paywall));
        // A new hub reads the premium state when created, so App Lock now starts LockAppsActivity
        // instead of the paywall.
        assertEquals(LockAppsActivity.class.getName(), click(openHub(), R.id.app_lock_setting_container).getComponent().getClassName());
    }

    @Test
    public void paywallWithoutPlansSaysSoAndCloses() {
        // Built without the hub's intent and with a fresh billing source, so the toast and finish
        // both happen during setup.
        ActivityGoPremium paywall = Robolectric.buildActivity(ActivityGoPremium.class).setup().get();
        assertEquals(app.getString(R.string.can_not_purchase_try_again), ShadowToast.getTextOfLatestToast());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void homeOffersPremiumOnTheFifthReturnAndOpensThePaywall() throws Exception {
        // The "widget" file counts returns under HomeActivity's class name; seeding 4 makes the
        // next return the fifth.
        app.getSharedPreferences("widget", 0).edit().putInt(HomeActivity.class.getName(), 4).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // home joins the billing source 1.3 s after start, on a background thread
        for (int i = 0; i < 100 && !home.canShowInApp(); i++) {
            // Each pass advances the clock 100 ms past the 1.3 s delay and sleeps so the
            // background thread can finish, giving up after 100 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        home.isShowDialog = true; // as after opening an app from home
        // Stopping and restarting home the way a return from another app does is what triggers the
        // return count and the offer.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // getLatestDialog returns the most recently shown dialog, here the upsell.
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell.isShowing());
        upsell.findViewById(R.id.btn_upgrade_now).performClick();
        assertEquals(ActivityGoPremium.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Ends the home activity's lifecycle before the test finishes.
        controller.pause().stop().destroy();
    }
}
