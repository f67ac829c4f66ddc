// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow buys. */
public class BillingFlowParams {
    public final List<ProductDetailsParams> productDetailsParamsList;

    public BillingFlowParams(List<ProductDetailsParams> list) {
        this.productDetailsParamsList = list;
    }

    /** a: the ProductDetailsParams list; a() builds. */
    public static class Builder {
        public ArrayList a;

        public BillingFlowParams a() {
            return new BillingFlowParams(a);
        }
    }
}
