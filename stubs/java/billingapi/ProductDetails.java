// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import java.util.ArrayList;
import java.util.List;

/**
 * A product the store lists: a subscription with its base plans (h), or a one-time product (a()).
 */
public class ProductDetails {
    public final String productId;
    public final String productType;
    /** Base plans of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> h;
    private final OneTimePurchaseOfferDetails oneTime;

    public ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> offers, OneTimePurchaseOfferDetails oneTime) {
        this.productId = productId;
        this.productType = productType;
        this.h = offers;
        this.oneTime = oneTime;
    }

    /** The one-time offer; null for a subscription. */
    public OneTimePurchaseOfferDetails a() {
        return oneTime;
    }

    /** Price of a one-time product: a (price text), b (currency), c (offer token). */
    public static class OneTimePurchaseOfferDetails {
        public final String a;
        public final String b;
        public final String c;

        public OneTimePurchaseOfferDetails(String price, String currency, String offerToken) {
            this.a = price;
            this.b = currency;
            this.c = offerToken;
        }
    }

    /** A base plan: a (base plan id), b (offer token), c (its pricing phases). */
    public static class SubscriptionOfferDetails {
        public final String a;
        public final String b;
        public final PricingPhases c;

        public SubscriptionOfferDetails(String basePlanId, String offerToken, String price, long priceMicros) {
            this.a = basePlanId;
            this.b = offerToken;
            this.c = new PricingPhases(new PricingPhase(price, priceMicros));
        }
    }

    public static class PricingPhases {
        public final List<PricingPhase> a = new ArrayList<>();

        public PricingPhases(PricingPhase phase) {
            a.add(phase);
        }
    }

    /** a (price text), b (price in micros). */
    public static class PricingPhase {
        public final String a;
        public final long b;

        public PricingPhase(String price, long priceMicros) {
            this.a = price;
            this.b = priceMicros;
        }
    }
}
