/*
 * Keeps one Play Billing client connected for an activity, loads product details for a
 * subscription and a one-time product, and handles purchase updates. The constructor starts the
 * connection; the setup result arrives in g, which on success queries both products (answered in
 * k) and then queries existing purchases. On failure or disconnect a handler-posted retry runs
 * with a doubling delay. Purchase updates arrive in j and pass to processPurchaseList, which
 * acknowledges purchases not yet acknowledged. Product details are shared under lock, and an empty
 * map is what makes addListener restart the connection.
 */
package com.welrovan.ioslauncher.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.m_2;

import bc.c0_2;

import com.android.billingclient.api.Purchase;
import com.launcheriphone.ioslauncher.R;

import g3.d_2;
import g3.e_2;
import g3.f_2;
import g3.h_2;
import g3.j_2;
import g3.k_2;
import g3.n_2;
import g3.q_2;
import g3.r_2;
import g3.u_2;
import g3.w_2;
import g3.x_2;
import g3.y_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.NoSubscriberEvent;
import org.json.JSONObject;

import s0.c_2;

import x9.b_2;

import y6.f4_2;
import y6.t_2;

public final class BillingDataSource implements m_2, g3.m_2, f_2, k_2 {
    public interface BillingDataSourceListener {
        void onTokenReceived(String purchaseToken);

        void onDataReady();

        void onError();
    }

    /**
     * Guards productDetailsMap and the connecting check in restartConnectionIfNeeded, so a restart
     * is not started while another thread is filling the map.
     */
    public final Object lock;
    public final d_2 billingClient;
    public final Activity activity;

    /**
     * Both flags are set to false at the start of every queryPurchases run.
     */
    public boolean subsChecked;
    public boolean inAppChecked;
    /**
     * Set true as each connection attempt starts and false in g and i, so
     * restartConnectionIfNeeded does not start a second attempt while one is pending.
     */
    public boolean connecting;
    public final Object purchasesLock;
    public final HashSet<BillingDataSourceListener> listeners;
    /**
     * Keyed by each product's c value; filled only by k after a setup result with code 0, and
     * cleared before each new product query.
     */
    public final HashMap<String, j_2> productDetailsMap;
    public final ArrayList<Purchase> purchases;
    public long lastUpdateTime;
    /**
     * Backoff delay for the next retry; reset to 1000 ms by a setup result with code 0 and doubled
     * by each scheduleReconnect.
     */
    public long retryDelayMillis = 1000L;
    /**
     * Field initializers run before the constructor body, so this handler already exists if
     * startBillingConnection reaches scheduleReconnect while the object is still being built.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static volatile BillingDataSource instance;


    /**
     * The connection starts inside the constructor, and several failure paths of
     * startBillingConnection call g synchronously, so g may run before the constructor returns.
     */
    public BillingDataSource(Activity activity, tb.f_2 counter) {
        this.lock = new Object();
        this.purchasesLock = new Object();
        this.listeners = new HashSet<>();
        this.productDetailsMap = new HashMap<>();
        this.purchases = new ArrayList<>();

        this.activity = activity;

        synchronized (lock) {
            this.productDetailsMap.clear();
        }

        u_2 pendingPurchasesParams = new u_2(0);
        // This object is passed as the listener, which is how j, g, i and k are reached.
        this.billingClient = new e_2(pendingPurchasesParams, activity, this, null);

        startBillingConnection();
    }

    /**
     * A listener already in the set is not added twice. Adding one also retries the connection
     * when no product details have loaded yet.
     */
    public final void addListener(BillingDataSourceListener billingDataSourceListener) {
        c0_2.f(billingDataSourceListener, "billingDataSourceListener");
        this.listeners.add(billingDataSourceListener);
        restartConnectionIfNeeded();
    }

    /**
     * Runs only when no attempt is pending and the map is still empty. Pending retries are dropped
     * first so that a posted retry cannot start a second connection alongside this one.
     */
    public final void restartConnectionIfNeeded() {
        synchronized (lock) {
            if (!connecting && productDetailsMap.isEmpty()) {
                Log.e("BillingDataSource:BillingDataSource", "re-start conntection because purchase list is empty!!!");
                mainHandler.removeCallbacksAndMessages(null);
                startBillingConnection();
            }
        }
    }

    @Override
    public void j(h_2 billingResult, List<? extends Purchase> list) {
        c0_2.f(billingResult, "billingResult");
        switch (billingResult.a) {
            case 0:
                if (list != null) {
                    processPurchaseList(list);
                    return;
                } else {
                    c0_2.f("BillingDataSource:BillingDataSource Null Purchase List Returned from OK response!", "message");
                    return;
                }
            case 1:
                Toast.makeText(activity, R.string.purchase_canceled, Toast.LENGTH_LONG).show();
                return;
            case 5:
                Log.e("BillingDataSource:BillingDataSource", "onPurchasesUpdated: Developer error means that Google Play does not recognize the configuration. If you are just getting started, make sure you have configured the application correctly in the Google Play Console. The product ID must match and the APK you are using must be signed with release keys.");
                Toast.makeText(activity, activity.getString(R.string.purchase_error), Toast.LENGTH_LONG).show();
                return;
            case 7:
                activity.runOnUiThread(new b_2(this, 1));
                return;
            default:
                StringBuilder builder = t.f_2.a("BillingDataSource:BillingDataSource", " BillingResult [");
                builder.append(billingResult.a);
                builder.append("]: ");
                builder.append(billingResult.b);
                String sb = builder.toString();
                c0_2.f(sb, "message");
                return;
        }
    }

    @Override
    public void i() {
        this.connecting = false;
        scheduleReconnect();
    }

    /**
     * Retries the connection later, doubling the delay each time up to 15 minutes.
     */
    public final void scheduleReconnect() {
        // Clearing every pending post keeps at most one retry queued. The posted delays run 1000,
        // 2000, 4000 ms and so on up to 512000 ms; the next doubled value, 1024000, is capped at
        // 900000 ms, and every later retry waits 900000 ms.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.mainHandler.postDelayed(new b_2(this, 0), this.retryDelayMillis);
        this.retryDelayMillis = (long) Math.min(this.retryDelayMillis * 2, 900000.0);
    }

    @Override
    public void g(h_2 billingResult) {
        c0_2.f(billingResult, "billingResult");
        this.connecting = false;
        int responseCode = billingResult.a;
        Log.e("BillingDataSource:BillingDataSource", "onBillingSetupFinished responseCode:" + responseCode);
        if (responseCode == 0) {
            this.retryDelayMillis = 1000L;
            synchronized (lock) {
                // Old entries are dropped so the map holds only details from this connection.
                productDetailsMap.clear();
            }
            n_2.a_2 subsParamsBuilder = new n_2.a_2();
            n_2.b_2.a_2 subsProductBuilder = new n_2.b_2.a_2();
            subsProductBuilder.a = "subs_premium";
            subsProductBuilder.b = "subs";
            n_2.b_2 subsProduct = subsProductBuilder.a();
            Object[] objArr = {subsProduct};
            ArrayList arrayList = new ArrayList(1);
            Object obj;
            // The request list is built from a one-element array, so each query asks for exactly
            // one product.
            for (int index = 0; index < 1; index = c_2.a(obj, arrayList, obj, index, 1)) {
                obj = objArr[index];
            }
            subsParamsBuilder.a(Collections.unmodifiableList(arrayList));
            n_2 subsParams = new n_2(subsParamsBuilder);
            this.billingClient.b(subsParams, this);

            n_2.a_2 inAppParamsBuilder = new n_2.a_2();
            n_2.b_2.a_2 inAppProductBuilder = new n_2.b_2.a_2();
            inAppProductBuilder.a = "premium_life_time";
            inAppProductBuilder.b = "inapp";
            n_2.b_2 inAppProduct = inAppProductBuilder.a();
            Object[] objArr2 = {inAppProduct};
            ArrayList arrayList2 = new ArrayList(1);
            Object obj2;
            for (int index = 0; index < 1; index = c_2.a(obj2, arrayList2, obj2, index, 1)) {
                obj2 = objArr2[index];
            }
            inAppParamsBuilder.a(Collections.unmodifiableList(arrayList2));
            n_2 inAppParams = new n_2(inAppParamsBuilder);
            this.billingClient.b(inAppParams, this);
            // Purchase queries are sent right after the product queries and do not wait for their
            // replies.
            queryPurchases();
            return;
        }
        scheduleReconnect();
    }

    /**
     * Connects the billing client to the Play Store billing service and reports the setup result.
     */
    public final void startBillingConnection() {
        // Stays 1 when a service is resolved but its serviceInfo is null, since none of the
        // numbered cases below apply then.
        int errorCode = 1;
        // Set before any branch, including those that call g at once; g resets it to false.
        this.connecting = true;
        e_2 client = (e_2) this.billingClient;
        // When c() is true the log reports a valid connection, so g gets r_2.i directly and no new
        // bind is made.
        if (client.c()) {
            t_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            client.f.s(e.d_2.j(6));
            g(r_2.i);
        } else {
            h_2 setupResult;
            // A value of 1 is logged as a connection already in progress. A value of 3 is logged
            // as a closed client that cannot be reused. Any other value starts a new bind attempt.
            if (client.a == 1) {
                t_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                setupResult = r_2.d;
                client.f.p(e.d_2.f(37, 6, setupResult));
            } else if (client.a != 3) {
                // Set to 1 before binding so a second call during this attempt takes the
                // in-progress branch.
                client.a = 1;
                NoSubscriberEvent receiverHolder = client.d;
                Objects.requireNonNull(receiverHolder);
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                w_2 receiverState = (w_2) receiverHolder.originalEvent;
                Context context = (Context) receiverHolder.eventBus;
                // The d flag ensures the receiver for the two purchase broadcast actions is
                // registered only once per client, even across repeated connection attempts.
                if (!receiverState.d) {
                    // On API 33 and later the registerReceiver overload that takes flags is used;
                    // older versions use the two-argument form.
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.registerReceiver((w_2) receiverState.e_4.originalEvent, filter, 2);
                    } else {
                        context.registerReceiver((w_2) receiverState.e_4.originalEvent, filter);
                    }
                    receiverState.d = true;
                }
                t_2.d("BillingClient", "Starting in-app billing setup.");
                client.h = new q_2(client, this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // The bind intent is limited to the com.android.vending package, and only the
                // first resolved service is used.
                List<ResolveInfo> services = client.e_4.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(component);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b);
                            // On success the method returns without calling g. The setup result
                            // arrives later through the q_2 object stored in client.h, which was
                            // built with this as its listener.
                            if (client.e_4.bindService(bindIntent, client.h, 1)) {
                                t_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            t_2.e("BillingClient", "Connection to Billing service is blocked.");
                            // Bind refused gives 39; a resolved service in another package or with
                            // no class name gives 40; no resolved service gives 41.
                            errorCode = 39;
                        } else {
                            t_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            errorCode = 40;
                        }
                    }
                } else {
                    errorCode = 41;
                }
                // Every failed bind resets the state to 0, so a later attempt can try to bind
                // again.
                client.a = 0;
                t_2.d("BillingClient", "Billing service unavailable on device.");
                setupResult = r_2.c;
                client.f.p(e.d_2.f(errorCode, 6, setupResult));
            } else {
                t_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                setupResult = r_2.j;
                client.f.p(e.d_2.f(38, 6, setupResult));
            }
            // All non-bind branches end here, so g runs synchronously with that branch's result.
            g(setupResult);
        }
    }

    @Override
    public void k(h_2 billingResult, List<j_2> list) {
        int responseCode = billingResult.a;
        String str = billingResult.b;
        c0_2.e(str, "billingResult.debugMessage");
        switch (responseCode) {
            case -2:
            case 7:
            case 8:
                StringBuilder builder = new StringBuilder();
                builder.append(" onProductDetailsResponse: ");
                builder.append(responseCode);
                builder.append(' ');
                builder.append(str);
                Log.e("BillingDataSource:BillingDataSource", builder.toString());
                return;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append(" onProductDetailsResponse: ");
                errorBuilder.append(responseCode);
                errorBuilder.append(' ');
                errorBuilder.append(str);
                Log.e("BillingDataSource:BillingDataSource", errorBuilder.toString());
                return;
            case 0:
                if (list.isEmpty()) {
                    Log.e("BillingDataSource:BillingDataSource", "onProductDetailsResponse: Found null or empty ProductStateLiveDataDetails. Check to see if the Products you requested are correctly published in the Google Play Console.");
                    return;
                }
                StringBuilder sizeBuilder = androidx.activity.f_2.a("onProductDetailsResponse: productDetails size : ");
                sizeBuilder.append(list.size());
                Log.e("BillingDataSource:BillingDataSource", sizeBuilder.toString());
                // A product whose c key is already present is overwritten, so repeated replies
                // leave one entry per key. The lock is taken for each entry separately.
                for (j_2 productDetails : list) {
                    synchronized (lock) {
                        this.productDetailsMap.put(productDetails.c, productDetails);
                    }
                }
                return;
            case 1:
                StringBuilder canceledBuilder = new StringBuilder();
                canceledBuilder.append(" onProductDetailsResponse: ");
                canceledBuilder.append(responseCode);
                canceledBuilder.append(' ');
                canceledBuilder.append(str);
                Log.e("BillingDataSource:BillingDataSource", canceledBuilder.toString());
                return;
        }
    }

    /**
     * Query Google Play Billing for existing purchases.
     */
    public final void queryPurchases() {
        // Resets both flags and drops purchases gathered earlier before the two new queries run.
        this.subsChecked = false;
        this.inAppChecked = false;
        this.purchases.clear();
        // Results for subscriptions go to this listener (variant 0) and results for one-time
        // products to the one below (variant 1).
        x9.a_2 subsListener = new x9.a_2(this, 0);
        e_2 client = (e_2) this.billingClient;
        // When c() is false the listener gets r_2.j at once and no request is sent.
        if (!client.c()) {
            client.f.p(e.d_2.f(2, 9, r_2.j));
            y6.h_2 emptyList = f4_2.p;
            subsListener.a(r_2.j, y6.b_2.s);
        } else if (!TextUtils.isEmpty("subs")) {
            // The query runs as a task with a 30000 ms timeout and a y_2 fallback. If h returns
            // null, the listener gets client.f()'s result at once.
            if (client.h(new x_2(client, "subs", subsListener), 30000L, new y_2(client, subsListener), client.d()) == null) {
                h_2 result = client.f();
                client.f.p(e.d_2.f(25, 9, result));
                y6.h_2 emptyList = f4_2.p;
                subsListener.a(result, y6.b_2.s);
            }
        } else {
            t_2.e("BillingClient", "Please provide a valid product type.");
            client.f.p(e.d_2.f(50, 9, r_2.e));
            y6.h_2 emptyList = f4_2.p;
            subsListener.a(r_2.e, y6.b_2.s);
        }

        x9.a_2 inAppListener = new x9.a_2(this, 1);
        if (!client.c()) {
            client.f.p(e.d_2.f(2, 9, r_2.j));
            y6.h_2 emptyList = f4_2.p;
            inAppListener.a(r_2.j, y6.b_2.s);
        } else if (!TextUtils.isEmpty("inapp")) {
            if (client.h(new x_2(client, "inapp", inAppListener), 30000L, new y_2(client, inAppListener), client.d()) == null) {
                h_2 result = client.f();
                client.f.p(e.d_2.f(25, 9, result));
                y6.h_2 emptyList = f4_2.p;
                inAppListener.a(result, y6.b_2.s);
            }
        } else {
            t_2.e("BillingClient", "Please provide a valid product type.");
            client.f.p(e.d_2.f(50, 9, r_2.e));
            y6.h_2 emptyList = f4_2.p;
            inAppListener.a(r_2.e, y6.b_2.s);
        }
    }

    /**
     * Removing a listener not in the set has no effect.
     */
    public final void removeListener(BillingDataSourceListener billingDataSourceListener) {
        c0_2.f(billingDataSourceListener, "billingDataSourceListener");
        this.listeners.remove(billingDataSourceListener);
    }

    /**
     * A null list is ignored.
     */
    public final void processPurchaseList(List<? extends Purchase> list) {
        if (list != null) {
            Log.e("BillingDataSource:BillingDataSource", androidx.activity.f_2.a("processPurchaseList purchases:").append(list.size()).toString());
            for (Purchase purchase : list) {
                // A purchase with no acknowledged field counts as acknowledged because of the
                // default true, so it takes the UI-thread branch below.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    d_2 client = this.billingClient;
                    JSONObject purchaseJson = purchase.c;
                    // The token comes from "token", falling back to "purchaseToken". org.json's
                    // optString returns an empty string rather than null when a key is missing, so
                    // the empty check below handles a missing token.
                    String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (purchaseToken != null) {
                        g3.a_2 acknowledgeParams = new g3.a_2();
                        acknowledgeParams.a = purchaseToken;
                        l1.a_2 acknowledgeListener = new l1.a_2(purchase, this);
                        e_2 clientImpl = (e_2) client;
                        // Failures are reported to the listener at once, in order: client not
                        // ready gives r_2.j; empty token gives r_2.g; a false l flag on the client
                        // gives r_2.b; otherwise the acknowledge task is sent with a 30000 ms
                        // timeout.
                        if (!clientImpl.c()) {
                            clientImpl.f.p(e.d_2.f(2, 3, r_2.j));
                            acknowledgeListener.a(r_2.j);
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            t_2.e("BillingClient", "Please provide a valid purchase token.");
                            clientImpl.f.p(e.d_2.f(26, 3, r_2.g));
                            acknowledgeListener.a(r_2.g);
                        } else if (!clientImpl.l) {
                            clientImpl.f.p(e.d_2.f(27, 3, r_2.b));
                            acknowledgeListener.a(r_2.b);
                        } else if (clientImpl.h(new x_2(clientImpl, acknowledgeParams, acknowledgeListener), 30000L, new y_2(clientImpl, acknowledgeListener), clientImpl.d()) == null) {
                            h_2 result = clientImpl.f();
                            clientImpl.f.p(e.d_2.f(25, 3, result));
                            acknowledgeListener.a(result);
                        }
                    } else {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                } else {
                    // Posted once for each already-acknowledged purchase in the list, so a list of
                    // three acknowledged purchases posts three tasks.
                    activity.runOnUiThread(new b_2(this, 2));
                }
            }
        }
    }
}
