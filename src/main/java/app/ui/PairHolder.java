/*
 * Pairs a ProductDetails with a subscription offer chosen from it. selection stays null when the
 * one-argument constructor is used, and can be set later.
 */
package app.ui;

public final class PairHolder {
    public final billingapi.ProductDetails header;
    public billingapi.ProductDetails.SubscriptionOfferDetails selection;

    public PairHolder(final billingapi.ProductDetails header) {
        this.header = header;
    }

    public PairHolder(final billingapi.ProductDetails header, final billingapi.ProductDetails.SubscriptionOfferDetails selection) {
        this.header = header;
        this.selection = selection;
    }
}
