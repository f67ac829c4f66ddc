// Stand-in for Play Billing: connects, owns nothing, lists the asked products, and every purchase ends unpaid.
package billingapi;

import java.util.List;

import app.dispatch.ProductDetailsParamsBuilder;

public class QueryProductDetailsParams {
    public final List<Product> productList;

    public QueryProductDetailsParams(ProductDetailsParamsBuilder builder) {
        this.productList = builder.productList;
    }
}
