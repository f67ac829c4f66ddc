package tasks;

import com.android.billingclient.api.Purchase;

import app.billing.BillingDataSource;
import app.core.RunnableDispatcher;
import billingapi.AcknowledgePurchaseResponseListener;
import billingapi.BillingResult;

/**
 * Told when a purchase was acknowledged: on success the owners of the data source hear which
 * product it was (RunnableDispatcher 19, on the main thread).
 */
public final class PurchaseHandlerTask implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Purchase purchase;
    public final BillingDataSource dataSource;

    public PurchaseHandlerTask(int kind, Purchase purchase, BillingDataSource dataSource) {
        this.kind = kind;
        this.purchase = purchase;
        this.dataSource = dataSource;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            String productId = purchase.c.optString("productId");
            dataSource.activity.runOnUiThread(new RunnableDispatcher(19, dataSource, productId));
        }
    }
}
