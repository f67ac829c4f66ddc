// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
