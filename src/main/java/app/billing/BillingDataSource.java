/*
 * Connects to the billing service, loads the two known products and the user's subscription and
 * one-time purchases, and keeps the ad and ownership state in step with them. The constructor
 * builds the client and starts the connection. On a successful setup, onBillingSetupFinished
 * clears the product cache and fires the product and purchase queries. Their results come back
 * through BillingResponseListener, which fills productDetailsById and purchases and hands
 * purchases to handlePurchases. UI work and reconnects are posted as ItemStateTask runnables, and
 * each failed setup or disconnect retries after a delay that doubles.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.play_billing.DebugLog;
import com.launcheriphone.ioslauncher.R;

import java.util.Collections;

import app.dispatch.ProductDetailsParamsBuilder;
import app.wallpaper.BitmapUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import billingapi.BillingClientBuilder;
import billingapi.BillingClientImpl;
import billingapi.BillingClientStateListener;
import billingapi.BillingResult;
import billingapi.Builder;
import billingapi.PendingBillingClientImpl;
import billingapi.PendingPurchasesParams;
import billingapi.Product;
import billingapi.PurchasesUpdatedListener;
import billingapi.QueryParams;
import billingapi.QueryProductDetailsParams;

import tasks.PurchaseHandlerTask;


import work.db.WorkHelper;

public final class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener {

    public static volatile BillingDataSource instance;
    /**
     * Not read by any method of this class.
     */
    public static final BitmapUtils defaultConfig = new BitmapUtils(21,0);
    public final Activity activity;
    /**
     * Bound to the main looper, so reconnect tasks posted here run on the UI thread.
     */
    public final Handler handler;
    /**
     * Wait before the next reconnect attempt; scheduleReconnect doubles it and a successful setup
     * resets it to 1000.
     */
    public long retryDelayMillis;
    public final BillingClientImpl billingClient;
    /**
     * Set true after each successful purchase query response and reset to false by queryPurchases.
     */
    public boolean subsLoaded;
    /**
     * Guards productDetailsById, both here and in BillingResponseListener.
     */
    public final Object purchaseLock;
    /**
     * Held by BillingResponseListener while it appends to purchases and handles them.
     */
    public final Object purchasesLock;
    /**
     * Holds purchases from both the subs and inapp queries; queryPurchases empties it before
     * querying again.
     */
    public final ArrayList purchases;
    public final HashMap productDetailsById;
    public boolean awaitingRefresh;
    public long lastUpdateMillis;
    /**
     * Each callback is told by ItemStateTask whether an item is owned or has expired.
     */
    public final HashSet ownedItemCallbacks;
    /**
     * True from each startConnection call until setup finishes or the service disconnects;
     * disconnectIfIdle will not start a second connection while it is set.
     */
    public boolean connectionPending;

    public BillingDataSource(Activity activity){
        super();
        this.activity = activity;
        this.handler = new Handler(Looper.getMainLooper());
        this.retryDelayMillis = 1000L;
        this.purchaseLock = new Object();
        this.productDetailsById = new HashMap();
        this.purchases = new ArrayList();
        this.purchasesLock = new Object();
        this.ownedItemCallbacks = new HashSet();
        // The cache is cleared under the same lock the response listener uses to fill it.
        synchronized (purchaseLock) {
            this.productDetailsById.clear();
        }
        BillingClientBuilder builder = new BillingClientBuilder(activity);
        builder.listener = this;
        builder.pendingPurchases = new PendingPurchasesParams();
        if (activity == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        if (builder.listener == null)
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        if (builder.pendingPurchases == null)
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        builder.pendingPurchases.getClass();
        PurchasesUpdatedListener listener = builder.listener;
        PendingPurchasesParams pendingPurchases = builder.pendingPurchases;
        BillingClientImpl client;
        if (listener != null) {
            PurchasesUpdatedListener updatesListener = builder.listener;
            // The pending-capable builder gets the PendingBillingClientImpl subclass, and every
            // other builder gets the base client; both receive this object as the purchase
            // listener.
            if (builder.isPendingSupported())
                client = new PendingBillingClientImpl(pendingPurchases, activity, updatesListener, builder);
            else
                client = new BillingClientImpl(pendingPurchases, activity, updatesListener, builder);
        } else {
            if (builder.isPendingSupported())
                client = new PendingBillingClientImpl(pendingPurchases, activity, builder);
            else
                client = new BillingClientImpl(pendingPurchases, activity, builder);
        }
        this.billingClient = client;
        // Set before startConnection so that a callback arriving early clears a flag that is
        // already up.
        this.connectionPending = true;
        this.billingClient.startConnection(this);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        switch (billingResult.responseCode) {
            case 0:
                if (list != null) {
                    this.handlePurchases(list);
                }
                return;
            case 1:
                Toast.makeText(this.activity, R.string.purchase_canceled, 1).show();
                return;
            case 5:
                Toast.makeText(this.activity, R.string.purchase_error, 1).show();
                return;
            case 7:
                ItemStateTask task = new ItemStateTask(this, 0);
                this.activity.runOnUiThread(task);
                break;
            default:
                StringBuilder sb = new StringBuilder("BillingDataSource BillingResult [");
                sb.append(billingResult.responseCode);
                sb.append("]: ");
                DebugLog.log(sb.append(billingResult.debugMessage).toString());
                break;
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.connectionPending = false;
        if (billingResult.responseCode == 0) {
            this.retryDelayMillis = 1000L;
            synchronized (this.purchaseLock) {
                this.productDetailsById.clear();
            }
            this.queryProducts("subs", "subs_premium");
            this.queryProducts("inapp", "premium_life_time");
            this.queryPurchases();
            return;
        }
        this.scheduleReconnect();
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.connectionPending = false;
        this.scheduleReconnect();
    }

    /**
     * Acknowledged purchases (a missing flag counts as acknowledged) post the owned-item task, one
     * per purchase. Unacknowledged ones are acknowledged with their purchase token, and
     * PurchaseHandlerTask receives the result.
     */
    public final void handlePurchases(List purchases) {
        String token;
        Iterator iter = purchases.iterator();
        while (iter.hasNext()) {
            Object curr = iter.next();
            Object purchase_obj = curr;
            Purchase purchase = (Purchase)purchase_obj;
            // Example: a list with two acknowledged purchases posts two ItemStateTask(mode 0)
            // runnables.
            if (purchase.c.optBoolean("acknowledged", true)) {
                Runnable runnable = new ItemStateTask(this, 0);
                this.activity.runOnUiThread(runnable);
                continue;
            } else {
                QueryParams consumeParamsBuilder = new QueryParams(0);
                token = purchase.b();
                consumeParamsBuilder.token = token;
                // A purchase with no token stops the loop with an exception, so later purchases in
                // the list are not handled.
                if (consumeParamsBuilder.token == null)
                    throw new IllegalArgumentException("Purchase token must be set");
                Builder runnable2 = new Builder(0);
                runnable2.productType = consumeParamsBuilder.token;
                PurchaseHandlerTask acknowledgePurchaseResponseListener = new PurchaseHandlerTask(6, purchase, this);
                this.billingClient.acknowledgePurchase(runnable2, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Builds a one-product details request for the given id and type and sends it asynchronously.
     * The reply is stored in productDetailsById by BillingResponseListener. Null ids or types, and
     * the "first_party" type, throw before any request is made.
     */
    public final void queryProducts(String productType, String productId) {
        List productList;
        ProductDetailsParamsBuilder builder;
        builder = new ProductDetailsParamsBuilder(0);
        WorkHelper product_obj = new WorkHelper((Object) null);
        product_obj.primary = productId;
        product_obj.secondary = productType;
        if ("first_party".equals(product_obj.secondary))
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        if (product_obj.primary == null)
            throw new IllegalArgumentException("Product id must be provided.");
        if (product_obj.secondary == null)
            throw new IllegalArgumentException("Product type must be provided.");
        productList = Collections.singletonList(new Product(product_obj));
        if (productList.isEmpty())
            throw new IllegalArgumentException("Product list cannot be empty.");
        HashSet productTypes = new HashSet();
        Iterator iterator = productList.iterator();
        while (iterator.hasNext()) {
            Object pro = iterator.next();
            Product product = (Product)pro;
            // Play Pass subscriptions are left out of the type check. With the single product
            // built above, the set never holds more than one type.
            if (!"play_pass_subs".equals(product.productType))
                productTypes.add(product.productType);
        }
        if (productTypes.size() > 1)
            throw new IllegalArgumentException("All products should be of the same product type.");
        builder.productList = new ArrayList(productList);
        if (builder.productList == null)
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        QueryProductDetailsParams params = new QueryProductDetailsParams(builder);
        BillingResponseListener listener = new BillingResponseListener(this);
        this.billingClient.queryProductDetailsAsync(params, listener);
    }

    /**
     * Under purchaseLock: if no connection attempt is outstanding and no product details have
     * loaded, it drops any queued retry and connects at once.
     */
    public final void disconnectIfIdle() {
        synchronized (purchaseLock) {
            if (!connectionPending && productDetailsById.isEmpty()) {
                handler.removeCallbacksAndMessages(null);
                connectionPending = true;
                billingClient.startConnection(this);
            }
        }
    }

    /**
     * Resets the load flags and the list, then issues two independent async queries, subs first
     * and then inapp. Each reply appends to purchases, so the list ends up holding both sets, in
     * whichever order the replies arrive.
     */
    public final void queryPurchases() {
        subsLoaded = false;
        awaitingRefresh = false;
        purchases.clear();

        Builder subsParams = new Builder(2);
        subsParams.productType = "subs";
        QueryParams params = new QueryParams(subsParams);
        BillingResponseListener listener = new BillingResponseListener(this);

        billingClient.queryPurchasesAsync(params, listener);
        Builder inAppParams = new Builder(2);
        inAppParams.productType = "inapp";
        params = new QueryParams(inAppParams);
        BillingResponseListener r = new BillingResponseListener(this);
        billingClient.queryPurchasesAsync(params, r);
    }

    public final void scheduleReconnect() {
        // Removing every pending message first keeps at most one retry queued from this handler.
        this.handler.removeCallbacksAndMessages(null);
        ItemStateTask task = new ItemStateTask(this, 2);
        this.handler.postDelayed(task, this.retryDelayMillis);
        // Exponential backoff, capped at 15 minutes.
        this.retryDelayMillis = Math.min(this.retryDelayMillis * 2, 900000L);
    }
}
