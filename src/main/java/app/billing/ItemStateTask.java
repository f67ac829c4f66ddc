/*
 * Runnable that carries out one BillingDataSource action, picked by mode. Mode 0 marks the item
 * owned and mode 1 decides owned or expired from the purchase list; both tell every registered
 * callback and switch ads to match. Any other mode reconnects the billing client. The data source
 * posts modes 0 and 1 through runOnUiThread and posts mode 2 through its main-looper handler.
 */
package app.billing;

import app.ads.AdManager;

import java.util.HashSet;

public final class ItemStateTask implements Runnable {
    public final int mode;
    public final BillingDataSource dataSource;

    public ItemStateTask(BillingDataSource billingDataSource, int mode) {
        this.mode = mode;
        this.dataSource = billingDataSource;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BillingDataSource dataSource = this.dataSource;

        switch (mode) {
            case 0:
                HashSet<PurchaseCallback> ownedItemCallbacks = dataSource.ownedItemCallbacks;
                // Mode 0 comes from handlePurchases and from code 7 in onPurchasesUpdated; ads are
                // turned off after the callbacks.
                for (PurchaseCallback callback : ownedItemCallbacks) {
                    callback.itemAlreadyOwner();
                }
                AdManager.setAdsEnabled(dataSource.activity, false);
                break;

            case 1:
                // An empty list means no subscription or one-time purchase was returned, so the
                // item is treated as expired and ads come back on.
                if (dataSource.purchases.isEmpty()) {
                    ownedItemCallbacks = dataSource.ownedItemCallbacks;
                    for (PurchaseCallback callback : ownedItemCallbacks) {
                        callback.expired();
                    }
                    AdManager.setAdsEnabled(dataSource.activity, true);
                } else {
                    ownedItemCallbacks = dataSource.ownedItemCallbacks;
                    for (PurchaseCallback callback : ownedItemCallbacks) {
                        callback.itemAlreadyOwner();
                    }
                    AdManager.setAdsEnabled(dataSource.activity, false);
                }
                break;

            default:
                // The flag is set before startConnection, as in the constructor.
                dataSource.connectionPending = true;
                dataSource.billingClient.startConnection(dataSource);
                break;
        }
    }
}
