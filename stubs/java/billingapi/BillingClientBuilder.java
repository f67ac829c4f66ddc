// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import android.app.Activity;

public class BillingClientBuilder {
    public PurchasesUpdatedListener listener;
    public PendingPurchasesParams pendingPurchases;

    public BillingClientBuilder(Activity activity) {
    }

    public boolean isPendingSupported() {
        return pendingPurchases != null;
    }
}
