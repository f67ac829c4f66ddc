package com.welrovan.ioslauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads.AdManager;
import app.billing.BillingDataSource;
import billingapi.BillingClientImpl;
import premium.PremiumManager;

import com.launcheriphone.ioslauncher.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The paywall through the billing stand-in: unpaid by default, paid only when a test says so. */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {
    @After
    public void reset() {
        BillingClientImpl.paidForTest = false;
        BillingDataSource.instance = null;
    }

    private static ActivityGoPremium openPaywall() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setAdsEnabled(host, true);
        BillingDataSource.defaultConfig.getSharedInstance(host);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(ActivityGoPremium.class).setup().get();
    }

    @Test
    public void paywallListsPlansAndUpgradeEndsUnpaid() {
        ActivityGoPremium paywall = openPaywall();
        ViewGroup rows = paywall.findViewById(R.id.inapp_content);
        assertEquals(4, rows.getChildCount());
        paywall.findViewById(R.id.btn_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(paywall.isFinishing());
        assertTrue(AdManager.adsEnabled);
        assertFalse(PremiumManager.getInstance().isPremium(paywall));
    }

    @Test
    public void paidPurchaseTurnsAdsOff() {
        ActivityGoPremium paywall = openPaywall();
        BillingClientImpl.paidForTest = true;
        paywall.findViewById(R.id.btn_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(paywall.isFinishing());
        assertTrue(PremiumManager.getInstance().isPremium(paywall));
    }
}
