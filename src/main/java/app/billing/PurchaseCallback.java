/*
 * Callback contract through which BillingDataSource reports ownership changes.
 */
package app.billing;

public interface PurchaseCallback {

    void acknowledgedPurchase(String productId);

    void expired();

    void itemAlreadyOwner();
}
