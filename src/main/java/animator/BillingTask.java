/*
 * Runs one deferred job chosen by kind, so a single Callable type can carry either an asset parse
 * or one of several billing requests to an executor. The three untyped slots hold that kind's
 * arguments and are cast in call, so a slot of the wrong type fails there with ClassCastException.
 * The billing kinds take a snapshot of the client's service under its lock and send the request.
 * Failures are logged through the client with 3, 4 or 9 as the second argument, depending on the
 * kind. Acknowledge and owned-purchase requests report their result to a listener; only the asset
 * parse and the flow launch return a value, and the rest return null.
 */
package animator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.text.TextUtils;

import billing.AcknowledgeListener;
import billing.BillingFlowClient;
import billing.BillingFlowParams;
import billing.BillingResult;
import billing.BillingResults;
import billing.ErrorDetails;
import billing.PlayBillingClient;
import billing.PurchaseTokenParams;
import billing.PurchasesListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.b_2;
import com.google.android.gms.internal.play_billing.d_2;
import com.google.android.gms.internal.play_billing.s;
import com.google.android.gms.internal.play_billing.u_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.gms.internal.play_billing.z_2;

import consume.ConsumeListener;

import ipc.BinderProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import org.json.JSONException;

import pairs.StatusPair;

import results.ResultBuilder;

// Callable variants for asset parsing and billing requests.
// Kind 0 parses an asset, 1 acknowledges a purchase, 2 consumes a purchase,
// 3 queries owned purchases and any other kind launches the billing flow.
public final class BillingTask implements Callable {
    /**
     * Fixed at construction; any value outside 0 to 3, negatives included, reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Kind 0 holds a Context, kinds 1 and 2 a PlayBillingClient, kind 3 a PurchasesListener, and
     * any other kind a BillingFlowClient.
     */
    public final Object first;
    /**
     * Kind 0 holds the asset name, kind 1 an AcknowledgeListener, kind 2 a ConsumeListener, kind 3
     * the product type String, and any other kind an Activity.
     */
    public final Object second;
    /**
     * Kind 0 holds the cache key, kinds 1 and 2 a PurchaseTokenParams, kind 3 the
     * PlayBillingClient, and any other kind the BillingFlowParams.
     */
    public final Object third;

    /**
     * General constructor: takes the arguments in slot order with the kind last and checks
     * nothing, so a null or mistyped argument only fails once call runs.
     */
    public BillingTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        // Failure reason for the query kind's early exit. It stays 2 when the client is not ready
        // and becomes 50 for an empty product type; no other branch reads it.
        int reason = 2;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) first;
                    String assetName = (String) second;
                    String cacheKey = (String) third;
                    ParseResult result;
                    try {
                        // The suffix test is case-sensitive. "anim.zip" is wrapped in a
                        // ZipInputStream for parseZip, while "ANIM.ZIP" or "anim.json" goes to
                        // parseJson as a plain stream.
                        result = assetName.endsWith(".zip")
                                ? CompositionParser.parseZip(new ZipInputStream(context.getAssets().open(assetName)), cacheKey)
                                : CompositionParser.parseJson(context.getAssets().open(assetName), cacheKey);
                    } catch (IOException e) {
                        // An IOException raised anywhere in the expression, such as open failing
                        // on an asset name that is not present, is returned inside a ParseResult
                        // instead of being thrown. Callers therefore always get a ParseResult from
                        // this kind.
                        result = new ParseResult(e);
                    }
                    return result;
                }
            case 1:
                {
                    PlayBillingClient client = (PlayBillingClient) first;
                    AcknowledgeListener listener = (AcknowledgeListener) second;
                    PurchaseTokenParams params = (PurchaseTokenParams) third;
                    // Called only for its side effect: it throws NullPointerException when the
                    // client slot is null, before any request is built.
                    client.getClass();
                    Bundle response;
                    // The labelled block separates the single success route from the failure
                    // routes. The success route leaves the block with the response bundle set;
                    // each failure route notifies the listener and returns from inside the block.
                    acknowledged: {
                        Exception error;
                        BillingResult failure;
                        try {
                            BillingResult result;
                            int failureReason;
                            // Checks run in a fixed order, so a disconnected client reports
                            // SERVICE_DISCONNECTED with reason 2 even when the token is also
                            // empty. An empty token then gives INVALID_TOKEN with 26, and a client
                            // without extra-params support gives FEATURE_NOT_SUPPORTED with 27.
                            if (!client.isReady()) {
                                result = BillingResults.SERVICE_DISCONNECTED;
                                failureReason = 2;
                            } else if (TextUtils.isEmpty(params.getPurchaseToken())) {
                                y_2.h("BillingClient", "Please provide a valid purchase token.");
                                result = BillingResults.INVALID_TOKEN;
                                failureReason = 26;
                            } else {
                                if (client.extraParamsSupported) {
                                    d_2 service;
                                    // The service field is read once under serviceLock, and the
                                    // local copy is used from then on. A concurrent reset of the
                                    // field therefore cannot turn it null between the check and
                                    // the call.
                                    synchronized (client.serviceLock) {
                                        service = client.service;
                                    }
                                    // A null snapshot is logged with 107 and reported as
                                    // SERVICE_DISCONNECTED right here, bypassing the exception
                                    // handling below.
                                    if (service == null) {
                                        BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
                                        y_2.i("BillingClient", null, "Error in acknowledge purchase!");
                                        client.logError(107, 3, disconnected, ErrorDetails.from(null));
                                        listener.onAcknowledged(disconnected);
                                        return null;
                                    }
                                    String packageName = client.context.getPackageName();
                                    String purchaseToken = params.getPurchaseToken();
                                    String libraryVersion = client.libraryVersion;
                                    String libraryTag = client.libraryTag;
                                    long apiVersion = client.apiVersion;
                                    int billingFlag = y_2.a_3;
                                    // A fresh bundle is handed to y_2.b together with the client's
                                    // library version, tag and API version. It is then sent with
                                    // the package name and token in the call to D.
                                    Bundle extraParams = new Bundle();
                                    y_2.b(libraryVersion, libraryTag, extraParams, apiVersion);
                                    response = ((b_2) service).D(packageName, purchaseToken, extraParams);
                                    // Leaves the labelled block with response set; the listener is
                                    // notified right after the block.
                                    break acknowledged;
                                }
                                result = BillingResults.FEATURE_NOT_SUPPORTED;
                                failureReason = 27;
                            }
                            // Shared exit for the three precondition failures: logs the chosen
                            // result and reason with 3 as the second argument, as every log call
                            // in this kind does, then tells the listener.
                            client.logFailure(3, result, failureReason);
                            listener.onAcknowledged(result);
                            return null;
                        } catch (DeadObjectException e) {
                            // A DeadObjectException from the remote call means the service's
                            // process has died, so it maps to SERVICE_DISCONNECTED. Any other
                            // exception, runtime ones included, maps to INTERNAL_ERROR.
                            error = e;
                            failure = BillingResults.SERVICE_DISCONNECTED;
                        } catch (Exception e) {
                            error = e;
                            failure = BillingResults.INTERNAL_ERROR;
                        }
                        // Both exception routes share this exit: they log 28 with the exception
                        // attached and then report the mapped result.
                        y_2.i("BillingClient", error, "Error in acknowledge purchase!");
                        client.logError(28, 3, failure, ErrorDetails.from(error));
                        listener.onAcknowledged(failure);
                        return null;
                    }
                    // The listener gets a result built from the two values y_2.a and y_2.f take
                    // from the response. The query kind stores the same pair as the response code
                    // and the debug message.
                    listener.onAcknowledged(BillingResults.of(y_2.a("BillingClient", response),
                            y_2.f("BillingClient", response)));
                    return null;
                }
            case 2:
                {
                    PlayBillingClient client = (PlayBillingClient) first;
                    ConsumeListener listener = (ConsumeListener) second;
                    PurchaseTokenParams params = (PurchaseTokenParams) third;
                    // When the client is not ready, the failure is logged with reason 2. The
                    // getClass calls that follow act only as null checks and throw
                    // NullPointerException for a null params, listener or result.
                    if (!client.isReady()) {
                        BillingResult disconnected = BillingResults.SERVICE_DISCONNECTED;
                        client.logFailure(4, disconnected, 2);
                        params.getClass();
                        listener.getClass();
                        disconnected.getClass();
                    } else {
                        // The token is read once, outside the try, so a null params slot throws
                        // out of call instead of being logged as INTERNAL_ERROR.
                        String purchaseToken = params.getPurchaseToken();
                        Exception error;
                        BillingResult failure;
                        try {
                            y_2.g("BillingClient", "Consuming purchase.");
                            d_2 service;
                            // Same single read under serviceLock as in the acknowledge kind, so
                            // the null check and the request use the same reference.
                            synchronized (client.serviceLock) {
                                service = client.service;
                            }
                            BillingResult result;
                            String message;
                            int failureReason;
                            // A null service is not thrown. It goes to the shared logging exit
                            // below with reason 107 and SERVICE_DISCONNECTED.
                            if (service == null) {
                                result = BillingResults.SERVICE_DISCONNECTED;
                                message = "Service has been reset to null.";
                                failureReason = 107;
                            } else {
                                int responseCode;
                                String debugMessage;
                                // With extra-params support, the request goes through E with a
                                // bundle and the code comes from the response's RESPONSE_CODE
                                // entry. Otherwise a raw Parcel transaction is used and the debug
                                // message stays empty.
                                if (client.extraParamsSupported) {
                                    String packageName = client.context.getPackageName();
                                    boolean extraParamsSupported = client.extraParamsSupported;
                                    String libraryVersion = client.libraryVersion;
                                    String libraryTag = client.libraryTag;
                                    long apiVersion = client.apiVersion;
                                    Bundle extraParams = new Bundle();
                                    if (extraParamsSupported) {
                                        y_2.b(libraryVersion, libraryTag, extraParams, apiVersion);
                                    }
                                    Bundle response = ((b_2) service).E(packageName, purchaseToken, extraParams);
                                    responseCode = response.getInt("RESPONSE_CODE");
                                    debugMessage = y_2.f("BillingClient", response);
                                } else {
                                    String packageName = client.context.getPackageName();
                                    BinderProxy proxy = (b_2) service;
                                    // Parcel contents are read back in the order they were
                                    // written, so the int 3, the package name and the token must
                                    // stay in this sequence. The request is sent with transaction
                                    // code 5.
                                    Parcel data = proxy.obtainData();
                                    data.writeInt(3);
                                    data.writeString(packageName);
                                    data.writeString(purchaseToken);
                                    Parcel reply = proxy.transact(data, 5);
                                    // Only the reply's first int is read, as the response code.
                                    // The reply is recycled right away because nothing else is
                                    // taken from it.
                                    responseCode = reply.readInt();
                                    reply.recycle();
                                    debugMessage = "";
                                }
                                result = BillingResults.of(responseCode, debugMessage);
                                // Response code 0 ends the task at once. Any other code, say 7,
                                // builds the message "Error consuming purchase with token.
                                // Response code: 7", which is logged with reason 23.
                                if (responseCode == 0) {
                                    y_2.g("BillingClient", "Successfully consumed purchase.");
                                    listener.getClass();
                                    return null;
                                }
                                message = "Error consuming purchase with token. Response code: " + responseCode;
                                failureReason = 23;
                            }
                            // Shared exit for a null service or a non-zero code: logs the chosen
                            // reason with 4 as the second argument, then null-checks listener and
                            // result through getClass.
                            y_2.i("BillingClient", null, message);
                            client.logError(failureReason, 4, result, ErrorDetails.from(null));
                            listener.getClass();
                            result.getClass();
                            return null;
                        } catch (DeadObjectException e) {
                            // Exceptions from the request map as in the acknowledge kind:
                            // DeadObjectException to SERVICE_DISCONNECTED and anything else to
                            // INTERNAL_ERROR, both logged with 29.
                            error = e;
                            failure = BillingResults.SERVICE_DISCONNECTED;
                        } catch (Exception e) {
                            error = e;
                            failure = BillingResults.INTERNAL_ERROR;
                        }
                        y_2.i("BillingClient", error, "Error consuming purchase!");
                        client.logError(29, 4, failure, ErrorDetails.from(error));
                        listener.getClass();
                        failure.getClass();
                    }
                    return null;
                }
            case 3:
                {
                    // This kind keeps the client in the third slot and the listener in the first,
                    // matching the dedicated constructor at the end of the class.
                    PlayBillingClient client = (PlayBillingClient) third;
                    BillingResult failure;
                    // An unready client goes straight to the shared failure exit below, with
                    // SERVICE_DISCONNECTED and the default reason 2.
                    if (!client.isReady()) {
                        failure = BillingResults.SERVICE_DISCONNECTED;
                    } else {
                        String productType = (String) second;
                        // A null or empty product type falls through to INVALID_PRODUCT_TYPE with
                        // reason 50. Every non-empty type returns from inside this block.
                        if (!TextUtils.isEmpty(productType)) {
                            y_2.g("BillingClient",
                                    "Querying owned items, item type: ".concat(String.valueOf(productType)));
                            // Collects purchases across all pages. The list reaches the listener
                            // only if every page succeeds.
                            ArrayList purchases = new ArrayList<>();
                            boolean extraParamsSupported = client.extraParamsSupported;
                            // These calls only null-check the client's purchasesParams; they throw
                            // NullPointerException if it is null.
                            client.purchasesParams.getClass();
                            client.purchasesParams.getClass();
                            long apiVersion = client.apiVersion;
                            // One extra-params bundle is built before the loop and reused for
                            // every page request. enablePendingPurchases is added only for clients
                            // with extra-params support.
                            Bundle extraParams = new Bundle();
                            y_2.b(client.libraryVersion, client.libraryTag, extraParams, apiVersion);
                            if (extraParamsSupported) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }
                            StatusPair outcome;
                            // The nested labels encode the exit routes: done carries a finished
                            // outcome, failed a rejected bundle, decodeFailed a JSON error, and
                            // disconnected and genericFailure an exception from the request. Each
                            // route sets its own result, message and reason before the shared
                            // logging below.
                            done: {
                                int failureReason;
                                BillingResult result;
                                String message;
                                Exception error;
                                failed: {
                                    Exception caught;
                                    decodeFailed: {
                                        requestFailed: {
                                            disconnected: {
                                                genericFailure: {
                                                    String continuationToken;
                                                    try {
                                                        // Lets the catch clauses below compile.
                                                        if (false) {
                                                            throw (DeadObjectException) null;
                                                        }
                                                        // The first page is requested with a null
                                                        // continuation token.
                                                        continuationToken = null;
                                                    } catch (DeadObjectException e) {
                                                        caught = e;
                                                        break disconnected;
                                                    } catch (Exception e) {
                                                        caught = e;
                                                        break genericFailure;
                                                    }
                                                    // Fetches one page of owned purchases per pass.
                                                    while (true) {
                                                        Bundle response;
                                                        try {
                                                            d_2 service;
                                                            synchronized (client.serviceLock) {
                                                                service = client.service;
                                                            }
                                                            // A service reset between pages ends the query with
                                                            // SERVICE_DISCONNECTED and no list, even when
                                                            // earlier pages were already collected. This route
                                                            // logs 107 itself and skips the shared logging.
                                                            if (service == null) {
                                                                BillingResult disconnectedResult = BillingResults.SERVICE_DISCONNECTED;
                                                                client.logError(107, 9, disconnectedResult, ErrorDetails.from(null));
                                                                y_2.i("BillingClient",
                                                                        null, "Service has been reset to null");
                                                                outcome = new StatusPair(disconnectedResult, null);
                                                                break done;
                                                            }
                                                            if (!client.extraParamsSupported) {
                                                                String packageName = client.context.getPackageName();
                                                                response = ((b_2) service)
                                                                        .H(packageName, productType, continuationToken);
                                                            } else {
                                                                // Levels are tried from the highest down. A client
                                                                // with only the 24 and 19 flags set gets 24, and a
                                                                // client with none of the flags set gets 9.
                                                                int apiLevel = client.apiLevel26Supported ? 26
                                                                        : client.apiLevel24Supported ? 24
                                                                        : client.apiLevel19Supported ? 19 : 9;
                                                                String packageName = client.context.getPackageName();
                                                                response = ((b_2) service)
                                                                        .I(apiLevel, packageName, productType, continuationToken, extraParams);
                                                            }
                                                        } catch (DeadObjectException e) {
                                                            caught = e;
                                                            break disconnected;
                                                        } catch (Exception e) {
                                                            caught = e;
                                                            // This plain break leaves the loop and lands in the
                                                            // generic-failure route, the same as breaking
                                                            // genericFailure.
                                                            break;
                                                        }
                                                        // Validation sets failureReason and result together:
                                                        // 54 for a null bundle, 23 for a non-zero code, 55
                                                        // for missing keys, 56 to 58 for a null SKU,
                                                        // purchase or signature list, and OK with 1 when all
                                                        // three lists are present.
                                                        BillingResult internalError = BillingResults.INTERNAL_ERROR;
                                                        if (response == null) {
                                                            y_2.h("BillingClient",
                                                                    String.format("%s got null owned items list",
                                                                    "getPurchase()"));
                                                            failureReason = 54;
                                                            result = internalError;
                                                        } else {
                                                            int responseCode = y_2.a("BillingClient", response);
                                                            String debugMessage = y_2.f("BillingClient", response);
                                                            ResultBuilder builder = new ResultBuilder();
                                                            builder.responseCode = responseCode;
                                                            builder.debugMessage = debugMessage;
                                                            result = builder.build();
                                                            // A non-zero code keeps the result built from the
                                                            // response, so the listener later sees the service's
                                                            // own code and message rather than INTERNAL_ERROR.
                                                            if (responseCode != 0) {
                                                                y_2.h("BillingClient",
                                                                        String.format("%s failed. Response code: %s",
                                                                        "getPurchase()", Integer.valueOf(responseCode)));
                                                                failureReason = 23;
                                                            } else if (response.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                                                    && response.containsKey("INAPP_PURCHASE_DATA_LIST")
                                                                    && response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                                                ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                                                ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                                                ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                                                if (skus == null) {
                                                                    y_2.h("BillingClient",
                                                                            String.format("Bundle returned from %s contains null SKUs list.",
                                                                            "getPurchase()"));
                                                                    failureReason = 56;
                                                                    result = internalError;
                                                                } else if (purchaseData == null) {
                                                                    y_2.h("BillingClient",
                                                                            String.format("Bundle returned from %s contains null purchases list.",
                                                                            "getPurchase()"));
                                                                    failureReason = 57;
                                                                    result = internalError;
                                                                } else if (signatures != null) {
                                                                    result = BillingResults.OK;
                                                                    failureReason = 1;
                                                                } else {
                                                                    y_2.h("BillingClient",
                                                                            String.format("Bundle returned from %s contains null signatures list.",
                                                                            "getPurchase()"));
                                                                    failureReason = 58;
                                                                    result = internalError;
                                                                }
                                                            } else {
                                                                y_2.h("BillingClient",
                                                                        String.format("Bundle returned from %s doesn't contain required fields.",
                                                                        "getPurchase()"));
                                                                failureReason = 55;
                                                                result = internalError;
                                                            }
                                                        }
                                                        // The identity check against OK works because only
                                                        // the branch with all three lists present assigns
                                                        // that constant. A result built from code 0 is a
                                                        // different object. Any rejected page ends the whole
                                                        // query with "Purchase bundle invalid" and no
                                                        // exception attached.
                                                        if (result != BillingResults.OK) {
                                                            message = "Purchase bundle invalid";
                                                            error = null;
                                                            break failed;
                                                        }
                                                        // The lists are fetched again now that they are
                                                        // known to be non-null. The loop indexes signatures
                                                        // and SKUs by position in the purchase data, so both
                                                        // must be at least as long as that list, or get
                                                        // throws IndexOutOfBoundsException.
                                                        ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                                        ArrayList<String> purchaseData = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                                        ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                                        // Used as a flag: it becomes 1 when any purchase on
                                                        // this page has an empty token, so at most one
                                                        // failure is logged per page.
                                                        int hasEmptyToken = 0;
                                                        for (int index = 0; index < purchaseData.size(); index++) {
                                                            String data = purchaseData.get(index);
                                                            String signature = signatures.get(index);
                                                            y_2.g("BillingClient",
                                                                    "Sku is owned: "
                                                                    .concat(String.valueOf((String) skus.get(index))));
                                                            Purchase purchase;
                                                            try {
                                                                // A JSON error in any purchase abandons the whole
                                                                // query with INTERNAL_ERROR and reason 51, and the
                                                                // purchases parsed so far are discarded.
                                                                purchase = new Purchase(data, signature);
                                                            } catch (JSONException e) {
                                                                caught = e;
                                                                result = BillingResults.INTERNAL_ERROR;
                                                                message = "Got an exception trying to decode the purchase!";
                                                                failureReason = 51;
                                                                break decodeFailed;
                                                            }
                                                            // Purchases with an empty or null token are still
                                                            // added to the list; only the logging differs.
                                                            if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
                                                                y_2.h("BillingClient",
                                                                        "BUG: empty/null token!");
                                                                hasEmptyToken = 1;
                                                            }
                                                            purchases.add(purchase);
                                                        }
                                                        // Logged with INTERNAL_ERROR and reason 26, but the
                                                        // query continues and can still end with OK.
                                                        if (hasEmptyToken != 0) {
                                                            client.logFailure(9, internalError, 26);
                                                        }
                                                        // A null or empty continuation token marks the last
                                                        // page, and the listener then gets OK with
                                                        // everything collected. Otherwise the loop repeats
                                                        // with the new token; for example, tokens "t1" then
                                                        // null give two requests and one combined list.
                                                        continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                                                        y_2.g("BillingClient",
                                                                "Continuation token: ".concat(String.valueOf(continuationToken)));
                                                        if (TextUtils.isEmpty(continuationToken)) {
                                                            outcome = new StatusPair(BillingResults.OK, purchases);
                                                            break done;
                                                        }
                                                        try {
                                                            if (false) {
                                                                throw (DeadObjectException) null;
                                                            }
                                                        } catch (DeadObjectException e) {
                                                            caught = e;
                                                            break disconnected;
                                                        } catch (Exception e) {
                                                            caught = e;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // Generic exceptions arrive here as INTERNAL_ERROR,
                                                // whether from the catch clauses or from the loop's
                                                // plain breaks.
                                                result = BillingResults.INTERNAL_ERROR;
                                                break requestFailed;
                                            }
                                            // Disconnects arrive here as SERVICE_DISCONNECTED and
                                            // then share the generic route's message and reason
                                            // 52.
                                            result = BillingResults.SERVICE_DISCONNECTED;
                                        }
                                        message = "Got exception trying to get purchases try to reconnect";
                                        failureReason = 52;
                                    }
                                    // Attaches the caught exception on every route except a
                                    // rejected bundle, which keeps error null.
                                    error = caught;
                                }
                                // Every failure route except a null service is logged here with
                                // its reason and 9 as the second argument, and ends with no
                                // purchase list.
                                client.logError(failureReason, 9, result, ErrorDetails.from(error));
                                y_2.i("BillingClient", error, message);
                                outcome = new StatusPair(result, null);
                            }
                            // A non-null payload comes only from the success route, and then the
                            // listener gets the list. Otherwise it gets the failure status with
                            // z_2.e in place of a list.
                            List ownedPurchases = (List) outcome.payload;
                            if (ownedPurchases != null) {
                                ((PurchasesListener) first).onPurchasesResult((BillingResult) outcome.status, ownedPurchases);
                                return null;
                            }
                            PurchasesListener listener = (PurchasesListener) first;
                            BillingResult status = (BillingResult) outcome.status;
                            s emptyList = u_2.b;
                            listener.onPurchasesResult(status, z_2.e);
                            return null;
                        }
                        y_2.h("BillingClient",
                                "Please provide a valid product type.");
                        failure = BillingResults.INVALID_PRODUCT_TYPE;
                        reason = 50;
                    }
                    // Shared exit for an unready client or an invalid product type: logged with 9
                    // as the second argument and reported with z_2.e in place of a list.
                    client.logFailure(9, failure, reason);
                    PurchasesListener listener = (PurchasesListener) first;
                    s emptyList = u_2.b;
                    listener.onPurchasesResult(failure, z_2.e);
                    return null;
                }
            default:
                // Hands the flow launch to BillingFlowClient and returns its result, the only
                // billing branch that returns a value.
                return BillingFlowClient.launchBillingFlow((BillingFlowClient) first, (Activity) second,
                        (BillingFlowParams) third);
        }
    }

    /**
     * Builds a kind-3 owned-purchase query and throws NullPointerException at once for a null
     * client. Listener and product type are only checked when call runs, where a null product type
     * is reported as INVALID_PRODUCT_TYPE.
     */
    public BillingTask(PlayBillingClient client, PurchasesListener listener, String productType) {
        kind = 3;
        first = listener;
        second = productType;
        Objects.requireNonNull(client);
        third = client;
    }
}
