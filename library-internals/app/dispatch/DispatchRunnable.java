// Cut from src/main/java/app/dispatch/DispatchRunnable.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-8
import app.blur.PreDrawHook;
import app.callback.FormErrorCallback;
import app.collection.MutableIdSet;
import app.config.RetryPolicy;
import app.core.CloseHelper;
import app.core.FragmentHelpers;
// ---- first-commit lines 10-32
import app.db.ObserverWrapper;
import app.db.TableInvalidationTracker;
import app.drag.DragHelper;
import app.drawable.StatefulDrawable;
import app.logging.LogProvider;
import app.logging.WarningLog;
import app.lottie.AnimationTask;
import app.lottie.TaskListener;
import app.lottie.TaskResult;
import app.menu.PanelMenu;
import app.scroll.AutoScroller;
import app.scroll.ScrollRamp;
import app.sets.EmptyIdSet;
import app.sheet.SettleRunnable;
import app.sqlite.CompiledStatement;
import app.sqlite.SimpleQuery;
import app.sqlite.WritableDatabase;
import app.task.CompletionListener;
import app.task.ListenerHolder;
import app.util.SetUtils;
import app.view.ViewSupport;
import app.widget.SpinnerView;
import app.work.WorkResult;
// ---- first-commit lines 35-54
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
// ---- first-commit lines 56-67
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.z1_2;
import androidx.work.Worker;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.gms.internal.consent_sdk.b9_2;
import com.google.android.gms.internal.consent_sdk.e7_2;
import com.google.android.gms.internal.consent_sdk.i2_2;
import com.google.android.gms.internal.consent_sdk.l3_2;
// ---- first-commit lines 69-72
import com.google.android.gms.internal.consent_sdk.s6_2;
import com.google.android.gms.internal.consent_sdk.t6_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
// ---- first-commit lines 74-107
import com.welrovan.ioslauncher.view.passcode.PassCodeScreen;
import com.welrovan.ioslauncher.view.passcode.PassCodeView;
import com.launcheriphone.ioslauncher.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.EventLogger;
import app.measurement.MeasurementHub;
import app.measurement.MeasurementLog;
import app.measurement.ReferrerCheck;
import app.measurement.ServiceClient;
import app.measurement.ServiceConnectionHandler;
import app.measurement.SessionState;
import app.measurement.WorkScheduler;
// ---- first-commit lines 125-133
    /**
     * This constructor always uses type 6, which turns nested scrolling on for the view.
     */
    public DispatchRunnable(View view) {
        super();
        this.type = 6;
        this.target = view;
    }

// ---- first-commit lines 136-137
        Window.Callback callback;
        Menu menu;
// ---- first-commit lines 139-517
            case 0: {
                SearchResultUpdate search = (SearchResultUpdate) this.target;
                // Bit 1 invalidates panel 0 and bit 4096 invalidates panel 108. Both flags are
                // then cleared so a later invalidation can post again.
                if ((search.pendingPanelFlags & 1) != 0) {
                    search.doInvalidatePanelMenu(0);
                }
                if ((((SearchResultUpdate) this.target).pendingPanelFlags & 4096) != 0) {
                    ((SearchResultUpdate) this.target).doInvalidatePanelMenu(108);
                }
                ((SearchResultUpdate) this.target).panelInvalidationPosted = false;
                ((SearchResultUpdate) this.target).pendingPanelFlags = 0;
                break;
            }
            case 1: {
                ToolbarMenuHost host = (ToolbarMenuHost) this.target;
                callback = host.windowCallback;
                menu = host.getMenu();
                PanelMenu panelMenu = null;
                if (menu instanceof PanelMenu) {
                    panelMenu = ((PanelMenu) menu);
                }
                // Updates are paused while the menu is rebuilt. The finally resumes them even if a
                // callback throws.
                if(panelMenu!=null){
                    panelMenu.stopDispatchingUpdates();
                }

                try {
                    menu.clear();
                    // onPreparePanel is not called when creation returns false. Either failure
                    // leaves an empty menu rather than a half-built one.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if(panelMenu!=null){
                        panelMenu.startDispatchingUpdates();

                    }
                }
                break;
            }
            case 2: {
                ((StatefulDrawable) this.target).setRunning(true);
                ((StatefulDrawable) this.target).invalidateSelf();
                break;
            }
            case 3: {
                ((ActionBarOverlayLayout)this.target).h();
                ((ActionBarOverlayLayout)this.target).w = ((ActionBarOverlayLayout)this.target).d.animate()
                        .translationY(-((ActionBarOverlayLayout)this.target).d.getHeight()).setListener(((ActionBarOverlayLayout)this.target).x);
                break;
            }
            case 4: {
                ViewParent parent = ((z1_2)this.target).d.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case 5: {
                ((SearchView)this.target).u();
                break;
            }
            case 6: {
                ((View)this.target).setNestedScrollingEnabled(true);
                break;
            }
            case 7: {
                if (!((AutoScroller)this.target).animating) {
                    break;
                }
                // A reset restarts the ramp from now with no stop time set.
                if (((AutoScroller)this.target).needsReset) {
                    ((AutoScroller)this.target).needsReset = false;
                    ScrollRamp ramp = ((AutoScroller) this.target).ramp;
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    ramp.startTime = startTime;
                    ramp.stopTime = -1;
                    ramp.lastDeltaTime = startTime;
                    ramp.stopValue = 0.5f;
                }

                ScrollRamp currentRamp = ((AutoScroller) this.target).ramp;
                // The ramp counts as expired only once a stop time is set (greater than zero) and
                // its ramp-down window has fully passed. A stop time of -1 means still running.
                boolean expired = (currentRamp.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= currentRamp.stopTime + currentRamp.rampDownDuration) ? false : true;
                if (expired || !((AutoScroller) this.target).shouldAnimate()) {
                    ((AutoScroller)this.target).animating = false;
                    break;
                }

                if (((AutoScroller)this.target).needsCancel) {
                    ((AutoScroller)this.target).needsCancel = false;
                    long now = SystemClock.uptimeMillis();
                    // Action 3 is ACTION_CANCEL. It makes the target view drop the touch gesture
                    // it was tracking before scrolling takes over.
                    MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0f, 0f, 0);
                    ((AutoScroller)this.target).targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                // A reset sets lastDeltaTime to the start time, so this only throws if the ramp
                // was never started.
                if (currentRamp.lastDeltaTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float rampValue = currentRamp.getValueAt(currentTime);
                long elapsed = currentTime - currentRamp.lastDeltaTime;
                currentRamp.lastDeltaTime = currentTime;
                // The speed factor 4r - 4r² is zero at ramp values 0 and 1 and peaks at 1 when the
                // value is 0.5. Example: r = 0.5, 16 ms elapsed and a target velocity of 2 give a
                // delta of 16 × 1 × 2 = 32.
                int scrollDelta = (int) (elapsed * (rampValue * 4f + -4f * rampValue * rampValue) * currentRamp.targetVelocityY);

                ((AutoScroller)this.target).listView.scrollListBy(scrollDelta);
                View targetView = ((AutoScroller)this.target).targetView;
                WeakHashMap weakHashMap = ViewSupport.viewRegistry;
                // The runnable reposts itself for the next animation frame. The loop ends only
                // when animating is cleared above.
                targetView.postOnAnimation(this);
                break;
            }
            case 8: {
                FragmentHelpers.requireTarget(this.target);
                SystemClock.uptimeMillis();
                throw null;
            }
            case 10: {
                // The read side of the close lock keeps the database from closing while the log is
                // read and cleared.
                Lock readLock = ((TableInvalidationTracker) this.target).database.closeLock.readLock();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(readLock, "readWriteLock.readLock()");
                readLock.lock();

                Set invalidated;
                try {
                    try {
                        // compareAndSet(true, false) means only one pass runs per pending refresh
                        // request. The pass is skipped while a transaction is already open on the
                        // writable database.
                        if (((TableInvalidationTracker) this.target).ensureInitialized() && ((TableInvalidationTracker) this.target).pendingRefresh.compareAndSet(true, false) && !((TableInvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase().inTransaction()) {
                            WritableDatabase writableDb = ((TableInvalidationTracker) this.target).database.getOpenHelper().getWritableDatabase();

                            // Reading and clearing the modification log inside one transaction
                            // keeps the read and the reset atomic.
                            writableDb.beginTransactionNonExclusive();

                            try {
                                invalidated = this.takeInvalidatedTableIds();
                                writableDb.setTransactionSuccessful();
                            } finally {
                                writableDb.endTransaction();
                            }
                        } else {
                            // This break still runs the outer finally, so the read lock is always
                            // released.
                            break;
                        }
                    } catch (IllegalStateException | SQLiteException e) {
                        // A closed or failing database is not fatal here. The result becomes an
                        // empty set, so no observer is notified.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);

                        invalidated = EmptyIdSet.INSTANCE;
                    }
                } finally {
                    readLock.unlock();
                }
                // Observers are notified only after the read lock is released. They are notified
                // under the observer map's own lock.
                if (!invalidated.isEmpty()) {
                    TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
                    synchronized (tracker.observerMap) {
                        Iterator iterator = tracker.observerMap.iterator();

                        while (iterator.hasNext()) {
                            ((ObserverWrapper)((Map.Entry) iterator.next()).getValue()).notifyTables(invalidated);
                        }
                    }
                }
                break;
            }
            case 11: {
                try {
                    // Any Throwable from the work, Errors included, goes to the second callback
                    // instead of escaping run().
                    WorkResult work = ((Worker) this.target).f();
                    ((Worker) this.target).e.j(work);
                }
                catch (Throwable throwable) {
                    ((Worker) this.target).e.k(throwable);
                }
                break;
            }
            case 12: {
                if (((AnimationTask) this.target).result == null) {
                    break;
                }
                TaskResult result = ((AnimationTask) this.target).result;
                if (result.value != null) {
                    synchronized (((AnimationTask) this.target)) {
                        // Listeners are copied first so a callback can add or remove listeners
                        // without disturbing the iteration.
                        ArrayList arrayList = new ArrayList(((AnimationTask) this.target).successListeners);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((TaskListener) it.next()).onResult(result.value);
                        }
                    }
                    break;
                }

                synchronized (((AnimationTask) this.target)) {
                    ArrayList arrayList = new ArrayList(((AnimationTask) this.target).failureListeners);
                    if (arrayList.isEmpty()) {
                        // The shared set makes this warning appear at most once per process.
                        HashSet hashSet = WarningLog.loggedMessages;
                        if (!hashSet.contains("Lottie encountered an error but no failure listener was added:")) {
                            Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", result.exception);
                            hashSet.add("Lottie encountered an error but no failure listener was added:");
                        }
                    } else {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((TaskListener) it.next()).onResult(result.exception);
                        }
                    }
                    break;
                }
            }
            case 13: {
                com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) this.target;
                request.c.n(request);

                break;
            }
            case 14: {

                ((MediaView) this.target).removeAllViews();
                ((MediaView) this.target).mAdComponentViewApi = null;
                ((MediaView) this.target).mMediaViewApi = DynamicLoaderFactory.makeLoader(((MediaView) this.target).mConstructorParams.getContext())
                        .createMediaViewApi();
                ((MediaView) this.target).attachAdComponentViewApi(((MediaView) this.target).mMediaViewApi);
                ((MediaView) this.target).mMediaViewApi.initialize(((MediaView) this.target).mConstructorParams, ((MediaView) this.target));

                break;
            }
            case 15: {
                RealtimeBlurView rtView = (RealtimeBlurView) this.target;
                int sharedCount = RealtimeBlurView.v;
                View decorView = rtView.n;
                PreDrawHook preDrawListener = rtView.q;
                // The listener is removed before being added so it is registered only once, even
                // if it was already attached.
                if (decorView != null) {
                    decorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                }
                View attachedView = rtView.n;
                if (attachedView != null) {
                    attachedView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                }
                break;
            }
            case 16: {
                i2_2 timeoutError = new i2_2(4, "Web view timed out.");
                com.google.android.gms.internal.consent_sdk.m_2 form = (com.google.android.gms.internal.consent_sdk.m_2) this.target;
                form.b(timeoutError);
                break;
            }
            case 17: {
                com.google.android.gms.internal.consent_sdk.u_2 formHost = (com.google.android.gms.internal.consent_sdk.u_2) this.target;
                final JSONObject jSONObject = new JSONObject();
                Context context = formHost.a;
                try {
                    jSONObject.put("app_name",
                            context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
                    Drawable applicationIcon =
                            context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                    String appIcon = null;
                    // The icon is rasterized only when both intrinsic dimensions are positive,
                    // because createBitmap rejects a zero size. Otherwise appIcon stays null.
                    if (applicationIcon != null
                            && applicationIcon.getIntrinsicWidth() > 0 && applicationIcon.getIntrinsicHeight() > 0) {
                        Bitmap bitmap =
                                Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(),
                                        applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        applicationIcon.draw(canvas);

                        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        appIcon =
                                "data:image/png;base64," +
                                        String.valueOf(Base64.encodeToString(outputStream.toByteArray(), 2));
                    }
                    // A null value removes the key in JSONObject, so "app_icon" is absent when
                    // there is no usable icon.
                    jSONObject.put("app_icon", appIcon);

                    JSONObject jSONObject2 = new JSONObject();
                    com.google.android.gms.internal.consent_sdk.i_2 storedInfos = formHost.h;
                    for (String str : (Set<String>) storedInfos.a().keySet()) {
                        jSONObject2.put(str, storedInfos.a().get(str));
                    }
                    jSONObject.put("stored_infos_map", jSONObject2);
                } catch (JSONException e) {
                }
                // A JSONException above is swallowed, and whatever fields were set are still sent.
                formHost.g.h.a("UMP_configureFormWithAppAssets", jSONObject.toString());
                break;
            }
            case 18: {
                com.google.android.gms.internal.consent_sdk.b0_2 reporter = ((com.google.android.gms.internal.consent_sdk.b0_2) this.target);
                String reportingUrl = (String) reporter.a.get();
                // Without a URL nothing is polled, so queued metrics stay for a later run.
                if (reportingUrl == null) {
                    Log.w("UserMessagingPlatform", "Metrics reporting URL is not set yet.");
                    break;
                }
                Queue queue = (Queue) reporter.k.get();
                // The size is taken once, so metrics re-queued after a failure in this pass are
                // not retried until the next run.
                int size = queue.size();
                int index = 0;
                while (index < size) {
                    Queue queue2 = (Queue) reporter.k.get();
                    e7_2 metric = (l3_2) queue2.poll();
                    if (metric != null) {
                        try {
                            final HttpURLConnection httpURLConnection =
                                    (HttpURLConnection) new URI(reportingUrl).toURL().openConnection();
                            try {
                            httpURLConnection.setRequestProperty("User-Agent",
                                    WebSettings.getDefaultUserAgent(reporter.b));
                            httpURLConnection.setConnectTimeout(10000);
                            httpURLConnection.setReadTimeout(30000);
                            httpURLConnection.setDoOutput(true);
                            httpURLConnection.setRequestMethod("POST");
                            httpURLConnection.setRequestProperty("Content-Type", "application/protobuf");
                            OutputStream outputStream2 = httpURLConnection.getOutputStream();
                            int bufferSize = metric.c();
                            Logger logger = s6_2.j;
                            // The output buffer is capped at 4096 bytes whatever the serialized
                            // size of the metric.
                            if (bufferSize > 4096) {
                                bufferSize = 4096;
                            }

                            t6_2 output = new t6_2(outputStream2, bufferSize);
                            metric.a(output);
                            if (output.i > 0) {
                                output.m1();
                            }
                            outputStream2.close();
                            int responseCode = httpURLConnection.getResponseCode();
                            // Only 200 and 204 count as delivered. Any other code, and any
                            // IOException, puts the metric back at the tail of the queue.
                            if (responseCode != 200 && responseCode != 204) {
                                // The "\\A" delimiter makes the Scanner read the whole error
                                // stream as a single token.
                                String errorBody = null;
                                if (httpURLConnection.getErrorStream() != null) {
                                    Scanner errorScanner = new Scanner(httpURLConnection.getErrorStream()).useDelimiter("\\A");
                                    try {
                                        errorBody = errorScanner.next();
                                    } finally {
                                        errorScanner.close();
                                    }
                                }
                                Log.w("UserMessagingPlatform", "Fail to ping metrics reporting URL: Http error code - " + responseCode + ".\n" + errorBody);
                                ((Queue) reporter.k.get()).add(metric);
                            }
                            } finally {
                                httpURLConnection.disconnect();
                            }
                        } catch (IOException e2) {
                            Log.w("UserMessagingPlatform", "Fail to ping metrics reporting URL: ".concat(String.valueOf(e2.getMessage())));
                            ((Queue) reporter.k.get()).add(metric);
                        } catch (URISyntaxException e4) {
                            // An invalid URL drops the metric instead of re-queueing it.
                            Log.w("UserMessagingPlatform", "Metrics reporting URL " + reportingUrl + " is not valid: " + e4.getMessage());
                        }
                    }
                    index++;
                }
                break;
            }
// ---- first-commit lines 522-522
                RetryPolicy retryPolicy = ads.appopen.ConsentManager.RETRY_POLICY;
// ---- first-commit lines 531-548
                    ((Queue) ((com.google.android.gms.internal.consent_sdk.b0_2) c.h.b()).i.get()).add(System.currentTimeMillis());
                    com.google.android.gms.internal.consent_sdk.o_2 formLoader = (com.google.android.gms.internal.consent_sdk.o_2) c.e.b();
                    com.google.android.gms.internal.consent_sdk.g0_2.a();
                    com.google.android.gms.internal.consent_sdk.n_2 formCallback = new com.google.android.gms.internal.consent_sdk.n_2(activity, dispatcher);
                    FormErrorCallback errorCallback = new FormErrorCallback(dispatcher, 14);
                    com.google.android.gms.internal.consent_sdk.g0_2.a();

                    com.google.android.gms.internal.consent_sdk.p_2 param = (com.google.android.gms.internal.consent_sdk.p_2) formLoader.b.get();
                    // With no form parameters, the error callback is told that no form can be
                    // built, and run() returns.
                    if (param == null) {
                        errorCallback.onError(new i2_2(3, "No available form can be built." ).a());
                        return;
                    }
                    com.google.android.gms.internal.consent_sdk.d_2 factory = (com.google.android.gms.internal.consent_sdk.d_2) formLoader.a.b();
                    com.google.android.gms.internal.consent_sdk.m_2 form = (com.google.android.gms.internal.consent_sdk.m_2)((b9_2) new androidx.appcompat.widget.w_2(factory.a, param).d).b();
                    form.n = true;
                    form.a(formCallback, errorCallback);
// ---- first-commit lines 550-731
                break;
            }
            case 20: {
                com.google.android.gms.internal.play_billing.b1_2 future = ((com.google.android.gms.internal.play_billing.b1_2) this.target);
                if (future == null) {
                    break;
                }
                com.google.android.gms.internal.play_billing.z0_2 pending = future.h;
                if (pending == null) {
                    break;
                }
                // The reference is cleared so the future is handled at most once by this runnable
                // and is not kept alive afterwards.
                this.target = null;
                // If the delegate is already done, its outcome is copied into the future.
                // Otherwise the timeout fired first.
                if (pending.isDone()) {
                    Object state = future.a_3;
                    if (state == null) {
                        if (pending.isDone()) {
                            if (com.google.android.gms.internal.play_billing.q0_2.e(future, null, com.google.android.gms.internal.play_billing.w0_2.n(pending))) {
                                com.google.android.gms.internal.play_billing.w0_2.q(future);
                            }
                            break;
                        }
                        com.google.android.gms.internal.play_billing.g0_2 setFuture = new com.google.android.gms.internal.play_billing.g0_2(future, pending);
                        if (com.google.android.gms.internal.play_billing.q0_2.e(future, null, setFuture)) {
                            try {
                                pending.d(setFuture, com.google.android.gms.internal.play_billing.u0_2.INSTANCE);
                                break;
                            } catch (Throwable th) {
                                com.google.android.gms.internal.play_billing.j0_2 failure;
                                try {
                                    failure = new com.google.android.gms.internal.play_billing.j0_2(th);
                                } catch (Error | Exception th2) {
                                    failure = com.google.android.gms.internal.play_billing.j0_2.b;
                                }
                                com.google.android.gms.internal.play_billing.q0_2.e(future, setFuture, failure);
                                break;
                            }
                        }
                        state = future.a_3;
                    }
                    if (state instanceof com.google.android.gms.internal.play_billing.f0_2) {
                        pending.cancel(((com.google.android.gms.internal.play_billing.f0_2) state).a);
                        break;
                    }
                    break;
                }
                // Timed out before the delegate finished: fail with a timeout and cancel the delegate.
                try {
                    Delayed delayed = future.i;
                    future.i = null;
                    String message = "Timed out";
                    String fullMessage;
                    try {
                        if (delayed != null) {
                            // Reports how far past its scheduled time the timeout ran, but only
                            // when that exceeds 10 ms. Example: a delay of -25 ms gives "timeout
                            // delayed by 25 ms after scheduled time".
                            long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                            if (abs > 10) {
                                message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                            }
                        }
                        // Building the string of the pending delegate may throw. The catch still
                        // fails the future with the shorter message, then rethrows.
                        fullMessage = message + ": " + pending.toString();
                    } catch (Throwable error) {
                        com.google.android.gms.internal.play_billing.a1_2 timeout = new com.google.android.gms.internal.play_billing.a1_2(message);
                        if (com.google.android.gms.internal.play_billing.q0_2.e(future, null,
                                new com.google.android.gms.internal.play_billing.j0_2(timeout))) {
                            com.google.android.gms.internal.play_billing.w0_2.q(future);
                        }
                        throw error;
                    }
                    com.google.android.gms.internal.play_billing.a1_2 timeout = new com.google.android.gms.internal.play_billing.a1_2(fullMessage);
                    if (com.google.android.gms.internal.play_billing.q0_2.e(future, null,
                            new com.google.android.gms.internal.play_billing.j0_2(timeout))) {
                        com.google.android.gms.internal.play_billing.w0_2.q(future);
                    }
                } finally {
                    // The delegate is cancelled with interruption whether or not failing the
                    // future succeeded.
                    pending.cancel(true);
                }
                break;
            }

            case 21: {
                EventLogger eventLogger = (EventLogger)this.target;
                ReferrerCheck referrerCheck = eventLogger.referrerCheck;
                MeasurementHub hub = referrerCheck.hub;

                WorkScheduler scheduler = hub.scheduler;
                MeasurementHub.ensureReady(scheduler);
                // All prefs access below must run on the worker thread of the scheduler.
                scheduler.checkOnWorkerThread();
                if (referrerCheck.isEligible()) {
                    if (referrerCheck.isIntentSource()) {

                        MeasurementHub.ensurePrefs(hub.prefs);
                        hub.prefs.referrerUrl.set(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "(not set)");
                        bundle.putString("medium", "(not set)");
                        bundle.putString("_cis", "intent");
                        bundle.putLong("_cc", 1);
                        MeasurementHub.ensureComponent(hub.eventLogger);
                        hub.eventLogger.logEvent("auto", "_cmpx", bundle);
                    } else {
                        MeasurementHub.ensurePrefs(hub.prefs);

                        String str = hub.prefs.referrerUrl.get();
                        if (TextUtils.isEmpty(str)) {
                            MeasurementLog log = hub.log;
                            MeasurementHub.ensureReady(log);
                            log.verbose.log("Cache still valid but referrer not found");
                        } else {

                            // Integer division truncates to whole hours before the value is
                            // converted back to milliseconds. Example: a referrerTime of 7,500,000
                            // gives 2 hours and "_cc" = (2 - 1) × 3,600,000 = 3,600,000.
                            long longValue = hub.prefs.referrerTime.get() / 3600000L;
                            Uri parse = Uri.parse(str);
                            Bundle bundle2 = new Bundle();
                            Pair pair = new Pair(parse.getPath(), bundle2);
                            Set<String> names = parse.getQueryParameterNames();
                            for (String next : names) {
                                String queryParameter = parse.getQueryParameter(next);
                                bundle2.putString(next, queryParameter);
                            }
                            ((Bundle) pair.second).putLong("_cc", (longValue - 1) * 3600000);
                            MeasurementHub.ensureComponent(hub.eventLogger);
                            // A referrer URL without a path is logged under the origin "app".
                            hub.eventLogger.logEvent(pair.first == null ? "app" : (String) pair.first, "_cmp", (Bundle) pair.second);
                        }
                        // The referrer URL is cleared after logging so the same campaign is not
                        // logged twice.
                        hub.prefs.referrerUrl.set(null);
                    }
                    MeasurementHub.ensurePrefs(hub.prefs);
                    // Every eligible pass resets the referrer time, whichever branch ran.
                    hub.prefs.referrerTime.set(0L);
                }
            } break;
            case 22: {
                SessionState sessionState = (SessionState)this.target;
                sessionState.current = sessionState.pending;
            } break;
            case 23: {
                ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler)this.target;
                ServiceClient client = connectionHandler.owner;
                // The service is cleared before the callback runs, so the callback already sees
                // the disconnected state.
                client.service = null;
                client.onDisconnected();
            } break;
            case 24: {
                this.notifyListener();
                break;
            }
            case 25: {
                SettleRunnable runnable = (SettleRunnable) this.target;
                // The flag is cleared first so that settle() may post this runnable again.
                runnable.posted = false;

                DragHelper dragHelper = ((BottomSheetBehavior) runnable.behavior).K;
                // Settling continues for as long as the drag helper reports motion remaining.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    SettleRunnable settle = (SettleRunnable) this.target;
                    settle.settle(settle.targetState);
                } else {
                    SettleRunnable settle = (SettleRunnable) this.target;
                    if (((BottomSheetBehavior) settle.behavior).J == 2) {
                        ((BottomSheetBehavior) settle.behavior).F(settle.targetState);
                    }
                }
                break;
            }
            case 26: {
                ((TextInputLayout)this.target).e.requestLayout();
// ---- first-commit lines 738-750
            case 28:
                ((PassCodeScreen) this.target).getActionLabel().setText(R.string.nnf_list_cancel);
                PassCodeView passCodeView = ((PassCodeScreen) this.target).getPassCodeView();
                // Clears the entered dots, flags the view for reset and redraws it before the
                // stored code is emptied.
                passCodeView.filledCount = 0;
                passCodeView.needsReset = true;
                passCodeView.invalidate();
                ((PassCodeScreen) this.target).setCode("");
                break;
            default:
                this.spin();
                break;
// ---- first-commit lines 755-822

    /**
     * Advances 30° per frame and wraps below 360, so 350 becomes 20. The spin reposts itself after
     * frameDelay only while spinning is set.
     */
    private void spin() {
        ((SpinnerView) this.target).angle += 30.0F;
        ((SpinnerView) this.target).angle = ((SpinnerView) this.target).angle < 360.0F ? ((SpinnerView) this.target).angle : ((SpinnerView) this.target).angle - 360.0F;
        ((SpinnerView) this.target).invalidate();
        if (((SpinnerView) this.target).spinning) {
            ((SpinnerView)this.target).postDelayed(this, ((SpinnerView) this.target).frameDelay);
        }
    }

    /**
     * The listener is read and invoked under the holder's lock. A null listener is skipped.
     */
    private void notifyListener() {
        synchronized (((ListenerHolder) this.target).lock) {
            Object listener = ((ListenerHolder) this.target).listener;
            if (listener != null) {
                ((CompletionListener) listener).onComplete();
            }
        }
    }

    /**
     * Collects the ids in column 0 of every log row flagged invalidated = 1. When at least one is
     * found, the cleanup statement runs. The caller must already hold a transaction, so the read
     * and the cleanup commit together.
     */
    public final MutableIdSet takeInvalidatedTableIds() {
        TableInvalidationTracker tracker = (TableInvalidationTracker) this.target;
        MutableIdSet ids = new MutableIdSet();

        Cursor cursor = tracker.database.query(new SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseHelper.closeFinally(cursor, error);
            }
        }
        CloseHelper.closeFinally(cursor, null);


        MutableIdSet result = SetUtils.build(ids);
        // An empty result skips the cleanup statement entirely.
        if (!result.isEmpty()) {
            if (((TableInvalidationTracker)this.target).cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            CompiledStatement statement = ((TableInvalidationTracker)this.target).cleanupStatement;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            statement.execute();
        }

        return result;
    }


