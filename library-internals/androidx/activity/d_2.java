// Cut from src/main/java/androidx/activity/d_2.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-33
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m3_2;
import androidx.appcompat.widget.x1_2;
import androidx.appcompat.widget.z1_2;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.g0_2;

import com.google.android.gms.internal.consent_sdk.j0_2;
import com.google.android.gms.internal.measurement.aa_2;
import com.google.android.gms.internal.measurement.e8_2;
import com.google.android.gms.internal.measurement.f8_2;
import com.google.android.gms.internal.measurement.v3;
import com.google.android.gms.internal.measurement.z9_2;
import com.google.android.gms.internal.play_billing.y_2;
import com.google.android.material.textfield.TextInputLayout;
// ---- first-commit lines 36-52
import app.adapter.DataAdapter;
import app.ads.AdvertisingIdFetcher;
import app.ads.AdvertisingIdInfo;
import api.keys.ConnectionClient;
import app.appset.AppSetIdStore;
import app.config.ConfigFetcher;
import app.core.DefaultFlags;
import app.core.MultiTaskHandler;
import app.dispatch.ParseResult;
import app.dispatch.SearchResultUpdate;
import app.drag.DragHelper;
import app.fetch.DeepLinkRequest;
import app.install.InstallationClient;
import app.net.ConnectionAction;
import app.net.ConnectionRunnable;
import app.net.ListUtils;
import app.net.SocketConnection;
// ---- first-commit lines 54-90
import app.queue.QueueWorker;
import app.queue.WorkItem;
import app.remote.FetchContinuation;
import app.settings.Settings2;
import app.settings.StateHandler;
import app.settings.StateUpdater;
import app.settings.StateValue;
import app.signin.ConnectionTask;
import app.signin.SignOutCallback;
import app.tasks.ContinuationListener;
import app.tasks.TaskImpl;
import app.util.ValuePair;
import app.view.ViewAnimation;
import app.view.ViewAnimations;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;

import app.measurement.ActivityTracker;
import app.measurement.BackgroundTask;
import app.measurement.ConsentType;
import app.measurement.DeepLinkCallback;
import app.measurement.DisconnectTask;
import app.measurement.EventLogger;
import app.measurement.Flags;
import app.measurement.MeasurementHub;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementUtils;
import app.measurement.NetworkMonitor;
import app.measurement.ParcelUtil;
import app.measurement.Scheduler;
import app.measurement.ServiceConnector;
import app.measurement.SessionManager;
import app.measurement.SessionTimer;
// ---- first-commit lines 112-113
        // Stays 1 only if every condition for the fade-in holds; each failed check clears it.
        int shouldFade = 1;
// ---- first-commit lines 116-591
            case 0:
                /**
                 * Only an IllegalStateException carrying exactly the "after onSaveInstanceState"
                 * message is swallowed here; any other message is rethrown to the caller.
                 */
                try {
                    l_2.access$001((l_2) target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            case 1:
                SearchResultUpdate searchResultUpdate = (SearchResultUpdate) target;
                /**
                 * The popup is shown before any fade decision, so it appears whether or not its
                 * content fades in.
                 */
                searchResultUpdate.modePopup.showAtLocation(searchResultUpdate.modeView, 55, 0, 0);
                ViewAnimation runningAnimation = searchResultUpdate.fadeAnimation;
                /**
                 * A fade still running from an earlier show is cancelled, so it cannot keep
                 * changing alpha alongside the new one.
                 */
                if (runningAnimation != null) {
                    runningAnimation.cancel();
                }
                /**
                 * A fade needs all three: the decor was installed, the decor view exists, and that
                 * view has been laid out. For example, a decor view not yet laid out leaves
                 * shouldFade at 0, and the mode view becomes opaque at once.
                 */
                if (searchResultUpdate.decorInstalled) {
                    View view = searchResultUpdate.decorView;
                    if (view != null) {
                        // Reading the map makes sure the helper class is initialized.
                        WeakHashMap animators = ViewAnimations.animators;
                        if (!view.isLaidOut()) {
                            shouldFade = 0;
                        }
                    } else {
                        shouldFade = 0;
                    }
                } else {
                    shouldFade = 0;
                }
                View modeView = searchResultUpdate.modeView;
                if (shouldFade != 0) {
                    // Alpha starts at 0 and animates to 1. The animation is stored in
                    // fadeAnimation so a later run can cancel it, and a ParseResult of kind 0 is
                    // set as its listener.
                    modeView.setAlpha(0.0f);
                    ViewAnimation fadeIn = ViewAnimations.animate(searchResultUpdate.modeView);
                    fadeIn.alpha(1.0f);
                    searchResultUpdate.fadeAnimation = fadeIn;
                    fadeIn.setListener(new ParseResult(this, 0));
                    return;
                }
                /**
                 * Without a fade the view is made fully opaque and visible (0 is View.VISIBLE) at
                 * once.
                 */
                modeView.setAlpha(1.0f);
                searchResultUpdate.modeView.setVisibility(0);
                return;
            case 2:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.h();
                /**
                 * translationY animates back to 0 after h() runs, and the animator returned by
                 * setListener is kept in w.
                 */
                actionBarOverlayLayout.w =
                        actionBarOverlayLayout.d.animate().translationY(0.0f).setListener(actionBarOverlayLayout.x);
                return;
            case 3:
                x1_2 dropDownView = (x1_2) target;
                dropDownView.l = null;
                dropDownView.drawableStateChanged();
                return;
            case 4:
                z1_2 forwardingListener = (z1_2) target;
                forwardingListener.a();
                View sourceView = forwardingListener.d;
                /**
                 * Each of these must pass: the source view is enabled, it is not long-clickable,
                 * and c() returns true. Otherwise nothing happens after a().
                 */
                if (sourceView.isEnabled() && !sourceView.isLongClickable() && forwardingListener.c()) {
                    // The parent is told not to intercept, so it does not take the touch stream
                    // over from this point.
                    sourceView.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL, placed at 0,0 with the current uptime
                    // as both down and event time, so the source view ends its own gesture. The
                    // event is recycled right after use.
                    MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    sourceView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    forwardingListener.g = true;
                    return;
                }
                return;
            case 5:
                DataAdapter adapter = ((SearchView) target).O;
                /**
                 * Data is cleared only when the adapter is an m3_2; any other adapter, or null, is
                 * left alone.
                 */
                if (adapter instanceof m3_2) {
                    adapter.changeData(null);
                    return;
                }
                return;
            case 6:
                ActionMenuView actionMenuView = ((Toolbar) target).a_3;
                /**
                 * The menu view and its t field are each null-checked. If either is missing,
                 * nothing happens.
                 */
                if (actionMenuView != null) {
                    androidx.appcompat.widget.m_2 menuPresenter = actionMenuView.t;
                    if (menuPresenter != null) {
                        menuPresenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((MotionLayout) target).n0.a();
                return;
            case 8:
                ((DragHelper) target).setDragState(0);
                return;
            case 9:
                Object pendingValue;
                /**
                 * The pending value is read and replaced with g0_2.k while the lock on a_3 is
                 * held. d is then called after the synchronized block ends, so it runs outside
                 * that lock.
                 */
                synchronized (((g0_2) target).a_3) {
                    pendingValue = ((g0_2) target).f;
                    ((g0_2) target).f = g0_2.k;
                }
                ((g0_2) target).d(pendingValue);
                return;
            case 10:
                ListUtils listUtils = (ListUtils) target;
                try {
                    listUtils.getClass();
                    throw null;
                } catch (Throwable failure) {
                    y_2.i("BillingClient", failure, "Exception calling onBillingServiceDisconnected.");
                    return;
                }
            case 11:
                StateUpdater stateUpdater = (StateUpdater) target;
                StateHandler stateHandler = stateUpdater.handler;
                /**
                 * reset(0) runs before the default value is dispatched with code 24 and then
                 * applied through update, so the handler sees the reset first.
                 */
                stateHandler.reset(0);
                StateValue defaultValue = Settings2.DEFAULT_VALUE;
                stateHandler.dispatch(stateUpdater.token, defaultValue, 24);
                stateUpdater.update(defaultValue);
                return;
            case 12:
                QueueWorker queueWorker = (QueueWorker) target;
                queueWorker.getClass();
                /**
                 * The loop has no exit: items are taken from the queue and processed one by one.
                 * An InterruptedException only sets the thread's interrupt flag again before the
                 * next pass.
                 */
                for (; ; ) {
                    try {
                        queueWorker.process((WorkItem) queueWorker.queue.remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 13:
                try {
                    ((Runnable) target).run();
                    return;
                } catch (Exception failure) {
                    app.core.ViewUtils.logError("Executor", failure, "Background execution failure.");
                    return;
                }
            case 14:
                ((ConnectionTask) target).execute();
                return;
            case 15:
                ConnectionClient connectionClient =
                        ((SignOutCallback) target).handler.client;
                /**
                 * The disconnect reason is the client's own class name followed by the signed-out
                 * text.
                 */
                connectionClient.disconnect(
                        connectionClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 16:
                AppSetIdStore appSetIdStore = (AppSetIdStore) target;
                /**
                 * -1 is the default when no last-used time was stored. It passes through the step
                 * below unchanged, so a missing value clears nothing.
                 */
                long lastUsed = appSetIdStore.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1);
                /**
                 * Worked example: a last use at 1,000,000 ms gives an expiry of 33,697,000,000 ms,
                 * since 33696000000 ms is 390 × 86,400,000 ms.
                 */
                if (lastUsed != -1) {
                    // The ID expires 390 days after its last use.
                    lastUsed += 33696000000L;
                }
                long expiry = lastUsed;
                if (expiry == -1) {
                    return;
                }
                /**
                 * Once the wall-clock time passes the expiry, the ID and then its last-used time
                 * are removed, each with its own synchronous commit.
                 */
                if (System.currentTimeMillis() > expiry) {
                    Context context = appSetIdStore.context;
                    if (!context.getSharedPreferences("app_set_id_storage", 0)
                            .edit()
                            .remove("app_set_id")
                            .commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e(
                                "AppSet",
                                packageName.length() != 0
                                        ? "Failed to clear app set ID generated for App ".concat(packageName)
                                        : new String("Failed to clear app set ID generated for App "));
                    }
                    // This removal runs even when the first commit failed; each failure is only
                    // logged under the AppSet tag.
                    if (!context.getSharedPreferences("app_set_id_storage", 0)
                            .edit()
                            .remove("app_set_id_last_used_time")
                            .commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e(
                                "AppSet",
                                packageName.length() != 0
                                        ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                        : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 17:
                com.google.android.gms.internal.consent_sdk.u_2 consentTask = (com.google.android.gms.internal.consent_sdk.u_2) target;
                consentTask.getClass();
                /**
                 * The work is not done here: a DispatchRunnable of kind 17 wrapping the same task
                 * is passed to the execute method of its d field.
                 */
                consentTask.d.execute(new app.dispatch.DispatchRunnable(consentTask, 17));
                return;
            case 18:
                EventLogger eventLogger = (EventLogger) target;
                /**
                 * The deferred deep link fetch runs in this order. It stops at once if the link
                 * was already retrieved, then counts the attempt and gives up for good after five.
                 * A request also needs a non-empty ad ID without tracking limits and a connected
                 * network. Only then is it posted to the network scheduler.
                 */
                eventLogger.checkWorkerThread();
                MeasurementHub hub = (MeasurementHub) eventLogger.hub;
                ParcelUtil parcelUtil = hub.storage;
                MeasurementHub.requireInitialized(parcelUtil);
                /**
                 * Every later run ends here once retrieved is set, including after the retry limit
                 * below sets it.
                 */
                if (parcelUtil.deepLinkRetrieved.get()) {
                    MeasurementLogger retrievedLogger = hub.logger;
                    MeasurementHub.requireActive(retrievedLogger);
                    retrievedLogger.debug.log("Deferred Deep Link already retrieved. Not fetching again.");
                    return;
                }
                MeasurementHub.requireInitialized(parcelUtil);
                /**
                 * The count is stored incremented before the limit check. So every run that gets
                 * past the retrieved check uses up an attempt, even one that later skips for lack
                 * of an ad ID or a network.
                 */
                long attempts = parcelUtil.deepLinkAttempts.get();
                MeasurementHub.requireInitialized(parcelUtil);
                parcelUtil.deepLinkAttempts.set(1 + attempts);
                /**
                 * attempts holds the value before this run. Runs that see 0 to 4 proceed, so at
                 * most five requests are tried; the sixth run sees 5 and takes the give-up path at
                 * the end.
                 */
                if (attempts < 5) {
                    Scheduler scheduler = hub.scheduler;
                    MeasurementHub.requireActive(scheduler);
                    scheduler.checkWorkerThread();
                    NetworkMonitor networkMonitor = hub.networkMonitor;
                    MeasurementHub.requireActive(networkMonitor);
                    MeasurementHub.requireActive(networkMonitor);
                    String appId = hub.idProvider().getAppId();
                    MeasurementHub.requireInitialized(parcelUtil);
                    parcelUtil.checkWorkerThread();
                    Object flagsValue = e8_2.b.a_3.f();
                    f8_2 adIdFlags = (f8_2) flagsValue;
                    adIdFlags.getClass();
                    MeasurementHub storageHub = (MeasurementHub) parcelUtil.hub;
                    Pair pair;
                    // With the consent flag on and ad storage not granted, the pair is an empty ID
                    // and false. The empty ID later fails the non-empty check, so no request is
                    // made.
                    if (storageHub.config.isEnabled(null, Flags.ADID_REQUIRES_CONSENT)
                            && !parcelUtil.getConsent().isGranted(ConsentType.AD_STORAGE)) {
                        Boolean limited = Boolean.FALSE;
                        pair = new Pair<>("", limited);
                    } else {
                        storageHub.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // A cached ID is reused while elapsedRealtime is below adIdExpiry. A null
                        // adId forces a fetch even before expiry.
                        if (parcelUtil.adId != null && elapsedRealtime < parcelUtil.adIdExpiry) {
                            String cachedId = parcelUtil.adId;
                            Boolean cachedLimit = parcelUtil.limitAdTracking;
                            pair = new Pair<>(cachedId, cachedLimit);
                        } else {
                            // The expiry is set before fetching, so a failed fetch is cached too:
                            // adId stays empty until the cache duration passes. For example, a
                            // duration of 86,400,000 at elapsed time 5,000 gives an expiry of
                            // 86,405,000.
                            parcelUtil.adIdExpiry = storageHub.config.getLong(appId, Flags.AD_ID_CACHE_DURATION) + elapsedRealtime;
                            try {
                                AdvertisingIdInfo info = AdvertisingIdFetcher.getInfo(storageHub.context);
                                // adId is reset to an empty string first, so a null id from the
                                // fetcher leaves it empty rather than holding an older value.
                                parcelUtil.adId = "";
                                String id = info.id;
                                if (id != null) {
                                    parcelUtil.adId = id;
                                }
                                parcelUtil.limitAdTracking = info.limitAdTracking;
                            } catch (Exception failure) {
                                MeasurementLogger adIdErrorLogger = storageHub.logger;
                                MeasurementHub.requireActive(adIdErrorLogger);
                                adIdErrorLogger.debug.logValue(failure, "Unable to get advertising id");
                                // On failure, only adId is reset; limitAdTracking keeps whatever
                                // it held before.
                                parcelUtil.adId = "";
                            }
                            String freshId = parcelUtil.adId;
                            Boolean freshLimit = parcelUtil.limitAdTracking;
                            pair = new Pair<>(freshId, freshLimit);
                        }
                    }
                    Boolean collectionEnabled = hub.config.getBoolean("google_analytics_adid_collection_enabled");
                    // Collection counts as allowed when the setting is absent; only an explicit
                    // false blocks it.
                    int adIdAllowed = 1;
                    if (collectionEnabled != null && !collectionEnabled.booleanValue()) {
                        adIdAllowed = 0;
                    }
                    // A request needs collection allowed, limit ad tracking off and a non-empty
                    // ID. If any of these fails, the ADID-unavailable message below is logged.
                    if (adIdAllowed != 0
                            && !((Boolean) pair.second).booleanValue()
                            && !TextUtils.isEmpty((CharSequence) pair.first)) {
                        MeasurementHub.requireActive(networkMonitor);
                        networkMonitor.checkReady();
                        MeasurementHub networkHub = (MeasurementHub) networkMonitor.hub;
                        ConnectivityManager connectivityManager =
                                (ConnectivityManager) networkHub.context.getSystemService("connectivity");
                        // Connectivity is judged from the active network; no manager or no active
                        // network counts as offline.
                        NetworkInfo activeNetworkInfo = null;
                        if (connectivityManager != null) {
                            try {
                                activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            } catch (SecurityException denied) {
                                // Without permission the network counts as unavailable.
                            }
                        }
                        // Skipping for lack of a network still leaves the attempt counted above.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            MeasurementLogger networkLogger = hub.logger;
                            MeasurementHub.requireActive(networkLogger);
                            networkLogger.warning.log(
                                    "Network is not available for Deferred Deep Link request. Skipping");
                            return;
                        }
                        MeasurementUtils utils = hub.utils;
                        MeasurementHub.requireInitialized(utils);
                        ((MeasurementHub) hub.idProvider().hub).config.getSdkVersion();
                        String adId = (String) pair.first;
                        // retry is the stored count minus one, which equals this run's attempts: 0
                        // on the first try, up to 4 on the fifth.
                        long retry = -1 + parcelUtil.deepLinkAttempts.get();
                        Object utilsHub = utils.hub;
                        URL url = null;
                        try {
                            // Only MalformedURLException and IllegalArgumentException are caught
                            // below. Either one leaves url null, so the run ends after logging.
                            DefaultFlags.checkNotEmpty(adId);
                            DefaultFlags.checkNotEmpty(appId);
                            String format = String.format(
                                    "https://www.googleadservices.com/pagead/conversion/app/deeplink?id_type=adid&sdk_version=%s&rdid=%s&bundleid=%s&retry=%s",
                                    String.format("v%s.%s", 79000L, utils.getRevision()), adId, appId, Long.valueOf(retry));
                            // The test parameter is appended only when the debug.deferred.deeplink
                            // property equals this app ID.
                            if (appId.equals(((MeasurementHub) utilsHub).config.getProperty("debug.deferred.deeplink"))) {
                                format = format.concat("&ddl_test=1");
                            }
                            url = new URL(format);
                        } catch (MalformedURLException | IllegalArgumentException failure) {
                            MeasurementLogger urlLogger = ((MeasurementHub) utilsHub).logger;
                            MeasurementHub.requireActive(urlLogger);
                            urlLogger.error.logValue(failure.getMessage(), "Failed to create BOW URL for Deferred Deep Link. exception");
                        }
                        if (url != null) {
                            MeasurementHub.requireActive(networkMonitor);
                            // The request is not sent on this thread. It is posted to the network
                            // hub's scheduler together with a DeepLinkCallback built on the same
                            // hub.
                            DeepLinkCallback deepLinkCallback = new DeepLinkCallback(hub);
                            networkMonitor.checkWorkerThread();
                            networkMonitor.checkReady();
                            Scheduler networkScheduler = networkHub.scheduler;
                            MeasurementHub.requireActive(networkScheduler);
                            networkScheduler.post(new DeepLinkRequest(networkMonitor, appId, url, deepLinkCallback));
                            return;
                        }
                        return;
                    }
                    MeasurementLogger adIdLogger = hub.logger;
                    MeasurementHub.requireActive(adIdLogger);
                    adIdLogger.debug.log("ADID unavailable to retrieve Deferred Deep Link. Skipping");
                    return;
                }
                MeasurementLogger retryLogger = hub.logger;
                MeasurementHub.requireActive(retryLogger);
                /**
                 * Reaching the limit marks the link as retrieved, so later runs stop at the first
                 * check instead of logging this again.
                 */
                retryLogger.warning.log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                MeasurementHub.requireInitialized(parcelUtil);
                parcelUtil.deepLinkRetrieved.set(true);
                return;
            case 19:
                ((ActivityTracker) target).pendingTask = null;
                return;
            case 20:
                DisconnectTask disconnectTask = (DisconnectTask) target;
                ServiceConnector connector = disconnectTask.connector;
                Context serviceContext = ((MeasurementHub) connector.hub).context;
                ((MeasurementHub) disconnectTask.connector.hub).getClass();
                /**
                 * A disconnect is reported for the measurement service component, which is built
                 * from the hub's context.
                 */
                ServiceConnector.onServiceDisconnected(connector, new ComponentName(serviceContext, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 21:
                BackgroundTask backgroundTask = (BackgroundTask) target;
                v3 owner = backgroundTask.owner;
                long timestamp = backgroundTask.timestamp;
                ((SessionManager) owner.c).checkWorkerThread();
                MeasurementLogger backgroundLogger = ((MeasurementHub) ((SessionManager) owner.c).hub).logger;
                MeasurementHub.requireActive(backgroundLogger);
                backgroundLogger.debug.log("Application going to the background");
                MeasurementHub sessionHub = (MeasurementHub) ((SessionManager) owner.c).hub;
                ParcelUtil sessionStorage = sessionHub.storage;
                MeasurementHub.requireInitialized(sessionStorage);
                sessionStorage.backgrounded.set(true);
                SessionManager sessionManager = (SessionManager) owner.c;
                sessionManager.checkWorkerThread();
                sessionManager.inBackground = true;
                MeasurementHub configHub = (MeasurementHub) ((SessionManager) owner.c).hub;
                /**
                 * Only when not service side is the session timeout cancelled and the elapsed time
                 * recorded, with both booleans false.
                 */
                if (!configHub.config.isServiceSide()) {
                    SessionTimer sessionTimer = ((SessionManager) owner.c).sessionTimer;
                    long elapsed = backgroundTask.elapsed;
                    sessionTimer.timeout.cancel();
                    ((SessionManager) owner.c).sessionTimer.record(false, false, elapsed);
                }
                Object backgroundFlagsValue = z9_2.b.a_3.f();
                aa_2 backgroundFlags = (aa_2) backgroundFlagsValue;
                backgroundFlags.getClass();
                MeasurementHub flagHub = (MeasurementHub) ((SessionManager) owner.c).hub;
                /**
                 * With the skip flag on, only the timestamp is logged at verbose level. Otherwise
                 * an automatic _ab event with an empty bundle is logged at that timestamp.
                 */
                if (flagHub.config.isEnabled(null, Flags.SKIP_BACKGROUND_EVENT)) {
                    MeasurementLogger timestampLogger = ((MeasurementHub) ((SessionManager) owner.c).hub).logger;
                    MeasurementHub.requireActive(timestampLogger);
                    timestampLogger.verbose.logValue(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");
                } else {
                    MeasurementHub eventHub = (MeasurementHub) ((SessionManager) owner.c).hub;
                    EventLogger backgroundEvents = eventHub.eventLogger;
                    MeasurementHub.requireStarted(backgroundEvents);
                    backgroundEvents.logEvent("auto", "_ab", new Bundle(), timestamp);
                }
                return;
            case 22:
                /**
                 * The keyboard is requested through the view's own context with flag 1, which is
                 * InputMethodManager.SHOW_IMPLICIT.
                 */
                View inputView = (View) target;
                ((InputMethodManager) inputView.getContext().getSystemService("input_method"))
                        .showSoftInput(inputView, 1);
                return;
            case 23:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.e0.performClick();
                /**
                 * Calling jumpDrawablesToCurrentState right after the click makes the drawables
                 * show their new state without playing transitions.
                 */
                textInputLayout.e0.jumpDrawablesToCurrentState();
                return;
            case 24:
                ((com.google.android.material.timepicker.e_2) target).p();
                return;
            case 25:
                ConfigFetcher configFetcher = (ConfigFetcher) target;
                /**
                 * Nothing happens unless canFetch allows it. Then the backoff end decides between
                 * fetching now and scheduling a retry.
                 */
                if (configFetcher.canFetch()) {
                    ValuePair backoff = configFetcher.metadata.getBackoff();
                    configFetcher.clock.getClass();
                    // The fetch runs when now is not before the backoff end. For example, with an
                    // end of 5,000 ms, now at 3,000 ms schedules a retry, while now at 5,000 ms
                    // fetches.
                    if (!new Date(System.currentTimeMillis()).before((Date) backoff.second)) {
                        InstallationClient installations = (InstallationClient) configFetcher.installations;
                        TaskImpl idTask = installations.getId();
                        TaskImpl tokenTask = installations.getToken();
                        TaskImpl bothTask = j0_2.s0(idTask, tokenTask);
                        // The continuation runs on executor after bothTask and receives the same
                        // ID and token tasks.
                        FetchContinuation continuation = new FetchContinuation(configFetcher, idTask, tokenTask, 1);
                        ScheduledExecutorService executor = configFetcher.executor;
                        TaskImpl fetchTask = bothTask.continueWithTask(executor, continuation);
                        TaskImpl doneTask = j0_2.s0(fetchTask);
                        MultiTaskHandler handler = new MultiTaskHandler(5, configFetcher, fetchTask);
                        TaskImpl resultTask = new TaskImpl();
                        ContinuationListener listener = new ContinuationListener(executor, handler, resultTask, 0);
                        // The listener must be in the list before notifyListeners runs, or that
                        // call could not reach it.
                        doneTask.listeners.add(listener);
                        doneTask.notifyListeners();
                        return;
                    }
                    configFetcher.scheduleRetry();
                    return;
                }
                return;
// ---- first-commit lines 605-614
                PhotoSlideView.showNextPhoto((PhotoSlideView) target);
                return;
            default:
                /**
                 * The default branch casts target to SocketConnection, so any kind that reaches it
                 * needs that type or run throws ClassCastException.
                 */
                SocketConnection socketConnection = (SocketConnection) target;
                /**
                 * The pending connection becomes current and the pending slot is cleared before
                 * the open action is queued under the name fireOpenConnection.
                 */
                socketConnection.current = socketConnection.pending;
                socketConnection.pending = null;
                ConnectionAction openAction = new ConnectionAction(socketConnection, 0);
                socketConnection.execute(new ConnectionRunnable(socketConnection, openAction, 0), "fireOpenConnection");
// ---- first-commit lines 618-625

    public d_2(AppSetIdStore store) {
        // This constructor fixes kind 16, so the store goes to the app set ID expiry branch.
        this.a_3 = 16;
        this.b = store;
    }
