/*
 * Screen for buying premium. It shows product prices from the shared billing source and launches a
 * purchase flow for the chosen product or offer. Its listener is registered with the billing
 * source in onCreate and removed in onDestroy. When the billing source reports that the item is
 * owned or acknowledged, ads are turned off and the screen closes. When it reports expiry, ads are
 * turned back on.
 */
package com.welrovan.ioslauncher.activity;

import app.ads.AdManager;
import app.billing.BillingDataSource;
import app.billing.PurchaseCallback;
import kotlin.collections.CollectionsKt;
import java.util.Collections;
import app.ui.PairHolder;
import app.ui.PremiumFunctionView;
import app.coroutine.unit.UnitValue;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import billingapi.BillingFlowParams;
import billingapi.ProductDetails;
import billingapi.ProductDetailsParams;
import com.launcheriphone.ioslauncher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ActivityGoPremium extends BaseActivity {

    private BillingDataSource billingDataSource;
    /**
     * Owned and acknowledged both turn ads off and close the screen, while expiry turns ads on and
     * keeps it open.
     */
    private final PurchaseCallback listener = new PurchaseCallback() {
        @Override
        public void itemAlreadyOwner() {
            showAds(false);
        }

        @Override
        public void acknowledgedPurchase(String productId) {
            Log.e("BillingDataSource", "ActivityGoPremium acknowledgedPurchase productId:" + productId +" showads :false");
            showAds(false);
        }

        @Override
        public void expired() {
            showAds(true);
        }
    };

    public final BillingDataSource getBillingDataSource() {
        return billingDataSource;
    }

    public final void setBillingDataSource(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
    }

    // Pads the view so its content clears the system bars.
    public static WindowInsetsCompat applySystemBarInsets(View view, WindowInsetsCompat insets) {
        Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(statusBarInsets.left, statusBarInsets.top, navigationBarInsets.right, navigationBarInsets.bottom);
        // Consuming the insets stops them from also reaching child views after this padding is
        // applied.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        WindowCompat.setDecorFitsSystemWindows(window, false);
        int systemBarStyle = 8192;
        if (Build.VERSION.SDK_INT >= 26) {
            systemBarStyle = 8192 | 16;
        }
        window.getDecorView().setSystemUiVisibility(systemBarStyle);
        window.setNavigationBarColor(-1);
        window.setStatusBarColor(-1);
        PremiumFunctionView view1 = new PremiumFunctionView(this);
        setContentView(view1);
        ViewCompat.setOnApplyWindowInsetsListener(view1, ActivityGoPremium::applySystemBarInsets);
        BillingDataSource billingDataSource1 = BillingDataSource.defaultConfig.getSharedInstance(this);
        this.billingDataSource = billingDataSource1;
        PurchaseCallback listener = this.listener;
        // Registered here and removed in onDestroy, so callbacks arriving while the screen is
        // alive reach showAds.
        billingDataSource1.ownedItemCallbacks.add(listener);
        billingDataSource1.disconnectIfIdle();
        List productDetailsList = null;
        BillingDataSource billingDataSource = this.billingDataSource;
        if (billingDataSource != null) {
            // The product details are copied to a new list while purchaseLock is held, so the view
            // gets a snapshot unaffected by later updates.
            synchronized (billingDataSource.purchaseLock) {
                Collection iterable = billingDataSource.productDetailsById.values();
                productDetailsList = CollectionsKt.toList(iterable);
            }
        }
        view1.setPrice(productDetailsList);
        view1.setPremiumOnClick(new SplashCallbackAdapter(this));
        BillingDataSource billingDataSource2 = this.billingDataSource;
        // With no products loaded, there is nothing to buy, so the user is told to try again and
        // the screen closes.
        if (billingDataSource2 != null && billingDataSource2.productDetailsById.isEmpty()) {
            BillingDataSource billingDataSource3 = this.billingDataSource;
            if (billingDataSource3 != null) {
                billingDataSource3.disconnectIfIdle();
            }
            Toast.makeText(this, R.string.can_not_purchase_try_again, 0).show();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingDataSource billingDataSource = this.billingDataSource;
        // Throws if onCreate never set the billing source, because the listener added there must
        // be removed.
        Intrinsics.checkNotNull(billingDataSource);
        PurchaseCallback listener = this.listener;
        billingDataSource.ownedItemCallbacks.remove(listener);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any failure while restoring saved view state is swallowed, so the screen starts from its
        // fresh state instead of crashing.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Throwable th) {
        }
    }

    /**
     * Closes the screen only when ads are being turned off, meaning premium is active.
     */
    private final void showAds(boolean enabled) {
        AdManager.setAdsEnabled(this, enabled);
        if (!enabled) {
            finish();
        }
    }

    /**
     * Does nothing for a null pair or a missing billing source. With an offer, the flow is
     * launched with the offer token, and with no offer, with the product alone.
     */
    public static void startPurchase(ActivityGoPremium activity, PairHolder pair) {
        if (pair != null) {
            ProductDetails productDetails = pair.header;
            ProductDetails.SubscriptionOfferDetails offerDetails = pair.selection;
            // Launch with the selected offer when there is one; otherwise with the product alone.
            if (offerDetails != null) {
                BillingDataSource billingDataSource2 = activity.billingDataSource;
                Object unitValue;
                if (billingDataSource2 != null) {
                    ProductDetailsParams.Builder builder = new ProductDetailsParams.Builder(null);
                    builder.b = productDetails;
                    if (productDetails.a() != null) {
                        String str = productDetails.a().c;
                        if (str != null) {
                            // The token from productDetails.a() is only a starting value; the
                            // offer token below overwrites it.
                            builder.c = str;
                        }
                    }
                    String offerToken = offerDetails.b;
                    // An offer with an empty token aborts with an exception rather than falling
                    // back to the product-only flow.
                    if (TextUtils.isEmpty(offerToken)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    builder.c = offerToken;
                    java.util.Objects.requireNonNull((ProductDetails) builder.b, "ProductDetails is required for constructing ProductDetailsParams.");
                    ProductDetailsParams params = new ProductDetailsParams(builder);
                    BillingFlowParams.Builder builder2 = new BillingFlowParams.Builder();
                    List list = Collections.singletonList(params);
                    builder2.a = new ArrayList(list);
                    billingDataSource2.billingClient.c(activity, builder2.a());
                    unitValue = UnitValue.INSTANCE;
                } else {
                    unitValue = null;
                }
                // Return after launching with the offer so the product-only flow below is not
                // launched as well. A null billing source leaves unitValue null and falls through,
                // where the same null check does nothing.
                if (unitValue != null) {
                    return;
                }
            }
            BillingDataSource billingDataSource = activity.billingDataSource;
            if (billingDataSource != null) {
                ProductDetailsParams.Builder builder3 = new ProductDetailsParams.Builder(null);
                builder3.b = productDetails;
                // A product-only purchase uses the token from productDetails.a() when it has one.
                if (productDetails.a() != null) {
                    String str2 = productDetails.a().c;
                    if (str2 != null) {
                        builder3.c = str2;
                    }
                }
                java.util.Objects.requireNonNull((ProductDetails) builder3.b, "ProductDetails is required for constructing ProductDetailsParams.");
                ProductDetailsParams params = new ProductDetailsParams(builder3);
                BillingFlowParams.Builder newBuilder = new BillingFlowParams.Builder();
                List list = Collections.singletonList(params);
                newBuilder.a = new ArrayList(list);
                billingDataSource.billingClient.c(activity, newBuilder.a());
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Throwable th) {
        }
    }
}
