// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import work.db.WorkHelper;

/** A product asked for: WorkHelper.primary is its id, secondary its type ("subs" or "inapp"). */
public class Product {
    public final String productId;
    public final String productType;

    public Product(WorkHelper product) {
        this.productId = (String) product.primary;
        this.productType = (String) product.secondary;
    }
}
