// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import work.db.DigestCache;

/**
 * The billing client. Answers come on the main thread, as the store's do. It never answers paid:
 * the purchase flow ends "user cancelled".
 */
public class BillingClientImpl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;

    public BillingClientImpl(PendingPurchasesParams pending, Activity activity, PurchasesUpdatedListener listener, BillingClientBuilder builder) {
        this.purchasesListener = listener;
    }

    public BillingClientImpl(PendingPurchasesParams pending, Activity activity, BillingClientBuilder builder) {
        this(pending, activity, builder.listener, builder);
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup reports code 0 at once without connecting to anything, whereas Play Billing binds
        // to the store service first.
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(0, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (Product product : params.productList) {
            found.add(details(product));
        }
        main.post(() -> listener.onProductDetailsResponse(new BillingResult(0, ""), new DigestCache(found, null)));
    }

    public void queryPurchasesAsync(QueryParams params, PurchasesResponseListener listener) {
        // Always an empty list, whereas Play Billing returns the purchases the user owns.
        main.post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), Collections.<Purchase>emptyList()));
    }

    public void acknowledgePurchase(Builder params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(0, "")));
    }

    /** Starts a purchase flow: it always ends unpaid (cancelled). */
    public BillingResult c(Activity activity, BillingFlowParams params) {
        // The purchases listener always gets code 1 and a null list, whatever the user would do,
        // unlike the store's real purchase flow.
        main.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null));
        return new BillingResult(0, "");
    }

    private static ProductDetails details(Product product) {
        if ("subs".equals(product.productType)) {
            return new ProductDetails(product.productId, product.productType, new ArrayList<>(Arrays.asList(
                    new ProductDetails.SubscriptionOfferDetails("one-month", "offer-one-month", "$1.99", 1990000L),
                    new ProductDetails.SubscriptionOfferDetails("three-month", "offer-three-month", "$4.99", 4990000L),
                    new ProductDetails.SubscriptionOfferDetails("one-year", "offer-one-year", "$14.99", 14990000L))), null);
        }
        return new ProductDetails(product.productId, product.productType, null,
                new ProductDetails.OneTimePurchaseOfferDetails("$29.99", "USD", "offer-" + product.productId));
    }
}
