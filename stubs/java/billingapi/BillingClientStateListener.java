// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
