/*
 * Receives the async replies to BillingDataSource's product-details and purchase queries and
 * writes them into that data source's shared state. Product details are cached by id under
 * purchaseLock. Purchases are appended and processed under purchasesLock, and that is where a
 * refresh of the owned or expired state may be posted to the UI thread.
 */
package app.billing;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import billingapi.BillingResult;
import billingapi.ProductDetails;
import billingapi.ProductDetailsResponseListener;
import billingapi.PurchasesResponseListener;

import work.db.DigestCache;

public final class BillingResponseListener implements PurchasesResponseListener, ProductDetailsResponseListener {

    public final BillingDataSource dataSource;

    public BillingResponseListener(BillingDataSource billingDataSource) {
        this.dataSource = billingDataSource;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, DigestCache digestCache) {
        BillingDataSource billingDataSource = this.dataSource;
        Intrinsics.checkNotNullParameter(result, "billingResult");
        if (result.responseCode == 0) {
            // The lock is taken per entry rather than once for the whole list.
            for (ProductDetails productDetails : (List<ProductDetails>) digestCache.first) {
                synchronized (billingDataSource.purchaseLock) {
                    Map map = billingDataSource.productDetailsById;
                    String productId = productDetails.productId;
                    map.put(productId, productDetails);
                }
            }
        } else {
            StringBuilder sb2 = new StringBuilder("queryProductsDetails error: ");
            sb2.append(result.debugMessage);
            Log.e("BillingDataSource", sb2.toString());
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        BillingDataSource billingDataSource = this.dataSource;
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        if (result.responseCode == 0) {
            synchronized (billingDataSource.purchasesLock) {
                billingDataSource.purchases.addAll(purchases);
                // Runs inside purchasesLock, so acknowledgement requests are issued while the lock
                // is held.
                billingDataSource.handlePurchases(purchases);
                // awaitingRefresh is only checked here; when it is set, the mode-1 task
                // re-evaluates ownership from the full purchases list and the refresh time is
                // stamped.
                if (billingDataSource.awaitingRefresh) {
                    ItemStateTask task = new ItemStateTask(billingDataSource, 1);
                    billingDataSource.activity.runOnUiThread(task);
                    billingDataSource.lastUpdateMillis = System.currentTimeMillis();
                }
                // Set after either of the two queries succeeds, not only after both.
                billingDataSource.subsLoaded = true;
            }
        }
    }
}
