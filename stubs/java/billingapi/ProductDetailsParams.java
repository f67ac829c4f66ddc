// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

/** One product of a purchase flow, with the offer chosen. */
public class ProductDetailsParams {
    public final String offerToken;

    public ProductDetailsParams(Builder builder) {
        this.offerToken = builder.c;
    }

    /** b: the product, c: the offer token. */
    public static class Builder {
        public ProductDetails b;
        public String c;

        public Builder(Object unused) {
        }
    }
}
