// Stand-in for Play Billing: the product-details query builder (QueryProductDetailsParams.Builder).
package app.dispatch;

import java.util.List;

/**
 * Builds the product list of a product-details query.
 */
public final class ProductDetailsParamsBuilder {
    public final int kind;
    public List productList;

    public ProductDetailsParamsBuilder(int kind) {
        this.kind = kind;
    }
}
