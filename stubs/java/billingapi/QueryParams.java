// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

/** Parameters of a purchases query or of a consume/acknowledge call (token). */
public class QueryParams {
    public String productType;
    public String token;

    public QueryParams(int kind) {
    }

    public QueryParams(Builder builder) {
        this.productType = builder.productType;
    }
}
