// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import android.app.Activity;

/** The client when pending purchases are enabled: same answers. */
public class PendingBillingClientImpl extends BillingClientImpl {
    public PendingBillingClientImpl(PendingPurchasesParams pending, Activity activity, PurchasesUpdatedListener listener, BillingClientBuilder builder) {
        super(pending, activity, listener, builder);
    }

    public PendingBillingClientImpl(PendingPurchasesParams pending, Activity activity, BillingClientBuilder builder) {
        super(pending, activity, builder);
    }
}
