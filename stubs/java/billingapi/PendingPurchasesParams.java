// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

/** Pending purchases for one-time products are allowed. */
public class PendingPurchasesParams {
}
