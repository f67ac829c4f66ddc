// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

/** Builds a purchases query (productType) or an acknowledgement (the token, in productType). */
public class Builder {
    public final int kind;
    public String productType;

    public Builder(int kind) {
        this.kind = kind;
    }
}
