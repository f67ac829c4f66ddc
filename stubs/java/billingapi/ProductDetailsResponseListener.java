// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import work.db.DigestCache;

/** Gets the product list in DigestCache.first. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, DigestCache result);
}
