// Cut from src/main/java/app/core/TaskRunnable.java: the first commit's lines that left the build (library internals).
// ---- first-commit lines 2-22

import dramerex.dp0;
import dramerex.dp1;
import dramerex.lf1;
import dramerex.o93;
import dramerex.qb3;
import dramerex.y92;
import dramerex.yv1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;
// ---- first-commit lines 26-26
import app.icons.ParamsHolder;
// ---- first-commit lines 29-31
import com.github.mmin18.widget.RealtimeBlurView;
import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.activity.DesktopSetting;
// ---- first-commit lines 34-47
import com.welrovan.ioslauncher.activity.HomeActivity;
import com.welrovan.ioslauncher.activity.HomeActivity$listener$1;
import com.welrovan.ioslauncher.activity.LibrarySettingActivity;
import com.welrovan.ioslauncher.widget.FragmentWidget;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.WeakHashMap;

import tasks.CallbackRunnable;

import trackers.ConsentCallback;
// ---- first-commit lines 67-281
            case 0:
                ((dp0) this.target).b();
                return;
            case 1:
                dp1.a((dp1) this.target);
                return;
            case 2:
                ((HttpURLConnection) this.target).disconnect();
                return;
            case 3:
                ((lf1) this.target).b();
                return;
            case 4:
                ((o93) this.target).a();
                return;
            case 5:
                ((qb3) this.target).d();
                return;
            case 6:
                ((y92) this.target).c();
                return;
            case 7:
                ((yv1) this.target).c();
                return;
            case 8:
                ((androidx.activity.l_2) this.target).invalidateMenu();
                return;
            case 9:
                androidx.activity.m_2.a((androidx.activity.m_2) this.target);
                return;
            case 10:
                ((androidx.activity.t_2) this.target).b();
                return;
            case 11:
                ((Toolbar) this.target).k();
                return;
            case 12:
                ((androidx.appcompat.widget.g4_2) this.target).c(false);
                return;
            case 13: {
                // A finishing activity is left alone. Otherwise, API 28 and above use plain
                // recreate().
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        Class activityThreadClass = recreate.ActivityRecreation.activityThreadClass;
                        activity.recreate();
                        return;
                    }
                    Class activityThreadClass = recreate.ActivityRecreation.activityThreadClass;
                    // Below API 28, the activity-thread path needs one of the two stop methods,
                    // and API 26 and 27 also need relaunchMethod.
                    boolean isO = sdkInt == 26 || sdkInt == 27;
                    boolean relaunched = false;
                    Method relaunchMethod = recreate.ActivityRecreation.relaunchMethod;
                    // On API 26/27 the activity is relaunched through its activity thread; any failure falls back to recreate().
                    if ((!isO || relaunchMethod != null)
                            && (recreate.ActivityRecreation.stopActivityFallbackMethod != null
                                    || recreate.ActivityRecreation.stopActivityMethod != null)) {
                        try {
                            Object token = recreate.ActivityRecreation.tokenField.get(activity);
                            if (token != null) {
                                Object activityThread = recreate.ActivityRecreation.mainThreadField.get(activity);
                                if (activityThread != null) {
                                    Application applicationForRerun = activity.getApplication();
                                    recreate.RecreationCallbacks rebindCallback = new recreate.RecreationCallbacks(activity);
                                    // The lifecycle callbacks are registered before the relaunch,
                                    // so they are already in place when it runs.
                                    applicationForRerun.registerActivityLifecycleCallbacks(rebindCallback);
                                    Handler mainHandler = recreate.ActivityRecreation.mainHandler;
                                    // This is posted to the main handler before the relaunch call,
                                    // so it is queued ahead of the runnable posted in the finally
                                    // block.
                                    mainHandler.post(new CallbackRunnable(rebindCallback, token, 1));
                                    try {
                                        if (isO) {
                                            // Nine arguments are passed. If the reflected method's
                                            // parameters differ, reflection throws
                                            // IllegalArgumentException, and the catch below
                                            // absorbs it.
                                            relaunchMethod.invoke(activityThread, new Object[]{token, null, null, 0, false, null, null, false, false});
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // This is posted in finally, so it is queued even when the
                                        // relaunch or recreate call throws.
                                        mainHandler.post(new androidx.appcompat.widget.i_2(applicationForRerun, rebindCallback, 1));
                                    }
                                    relaunched = true;
                                }
                            }
                        } catch (Throwable th) {
                        }
                    }
                    // A null token or activity thread, or any Throwable, leaves relaunched false,
                    // so recreate() runs here as the fallback. This includes a recreate() in the
                    // else branch that threw.
                    if (!relaunched) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 14: {
                emoji.FontMetadataLoader loadMetadata = (emoji.FontMetadataLoader) this.target;
                // A null callback means nothing waits for the result, so the font fetch is skipped
                // entirely.
                synchronized (loadMetadata.lock) {
                    if (loadMetadata.callback == null) {
                        return;
                    }
                }
                try {
                    fontprovider.FontInfo fontsResult = loadMetadata.fetchFont();
                    int resultCode = fontsResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loadMetadata.lock) {
                        }
                    }
                    // Every nonzero result code, 2 included, becomes an exception and is reported
                    // through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    ParamsHolder results;
                    try {
                        Method traceMethod = tracing.TraceHelper.traceMethod;
                        // The two trace sections are nested, and each beginSection has a matching
                        // endSection in a finally block. The inner section therefore closes first,
                        // even when an exception is thrown.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        fonts.FontLoader fontLoader = loadMetadata.fontLoader;
                        Context context = loadMetadata.context;
                        fontLoader.getClass();
                        fontprovider.FontInfo[] fontInfos = {fontsResult};
                        Typeface typeface = typefaces.TypefaceFactory.impl.createTypeface(context, fontInfos, 0);
                        MappedByteBuffer buffer = com.google.android.gms.internal.consent_sdk.i0_2.B(loadMetadata.context, fontsResult.uri);
                        // Both the typeface and the mapped font file are required. If either is
                        // null, the load is reported as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            results = new ParamsHolder(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loadMetadata.lock) {
                        // The callback is read again under the lock rather than reused from the
                        // first check. If it is null by now, the result is dropped.
                        LoadCallback callback = loadMetadata.callback;
                        if (callback != null) {
                            callback.onLoaded(results);
                        }
                    }
                    loadMetadata.cleanUp();
                } catch (Throwable th3) {
                    synchronized (loadMetadata.lock) {
                        LoadCallback callback = loadMetadata.callback;
                        if (callback != null) {
                            callback.onFailed(th3);
                        }
                    }
                    // cleanUp also runs on the failure path, so it follows onLoaded or onFailed
                    // however loading ends.
                    loadMetadata.cleanUp();
                }
                return;
            }
            case 15: {
                androidx.lifecycle.m0_2 dispatchPauseIfNeeded = (androidx.lifecycle.m0_2) this.target;
                androidx.lifecycle.m0_2 companion = androidx.lifecycle.m0_2.i;
                Intrinsics.checkNotNullParameter(dispatchPauseIfNeeded, "this$0");
                // ON_PAUSE is dispatched only when b is zero, and within one run it always comes
                // before ON_STOP.
                if (dispatchPauseIfNeeded.b == 0) {
                    dispatchPauseIfNeeded.c = true;
                    dispatchPauseIfNeeded.f.e(androidx.lifecycle.p_2.ON_PAUSE);
                }
                // ON_STOP needs a at zero and c set, either just above or by an earlier run.
                if (dispatchPauseIfNeeded.a == 0 && dispatchPauseIfNeeded.c) {
                    dispatchPauseIfNeeded.f.e(androidx.lifecycle.p_2.ON_STOP);
                    dispatchPauseIfNeeded.d = true;
                    return;
                }
                return;
            }
            case 16:
                // throwNullTarget never returns normally, and the throw null stops this case from
                // falling through.
                throwNullTarget();
                throw null;
            case 17:
                unregisterObserver();
                return;
            case 18:
                // If the check call returns, throw null raises NullPointerException, so this case
                // always ends in an exception.
                Intrinsics.checkNotNullParameter((invalidation.InvalidationHandler) this.target, "this$0");
                throw null;
            case 19: {
                callbacks.ResultCallback resultCallback = (callbacks.ResultCallback) this.target;
                WeakHashMap registry = callbacks.CallbackRegistry.registry;
                resultCallback.onSuccess(new callbacks.DefaultResult());
                return;
            }
            case 20:
                startConstraintTrackingWork();
                return;
// ---- first-commit lines 291-299
            case 23: {
                RealtimeBlurView realtimeBlurView = (RealtimeBlurView) this.target;
                int blurValue = RealtimeBlurView.v;
                realtimeBlurView.d = realtimeBlurView.getBlurImpl();
                return;
            }
            case 24:
                DesktopSetting.runDeferred((DesktopSetting) this.target);
                return;
// ---- first-commit lines 306-468
            case 27:
                HomeActivity.showRateDialogNowInternal((HomeActivity) this.target);
                return;
            case 28:
                HomeActivity$listener$1.runDeferred((FragmentWidget) this.target);
                return;
            default:
                LibrarySettingActivity.loadAds((LibrarySettingActivity) this.target);
                return;
        }
    }

    private final void throwNullTarget() {
        Helpers.consume(this.target);
        Intrinsics.checkNotNullParameter(null, "this$0");
        throw null;
    }

    /**
     * Removes the client's observer from the tracker and lowers the observer count of each table
     * it watched. A count falling from 1 to 0 marks the tracker for a trigger sync. For example,
     * counts[5] going from 1 to 0 sets needsSync.
     */
    private final void unregisterObserver() {
        invalidation.InvalidationClient connection = (invalidation.InvalidationClient) this.target;
        Intrinsics.checkNotNullParameter(connection, "this$0");
        invalidation.TableInvalidationTracker tracker = connection.tracker;
        invalidation.InvalidationObserver observer = connection.observer;
        if (observer != null) {
            tracker.getClass();
            invalidation.ObserverWrapper wrapper;
            synchronized (tracker.observerMap) {
                // Removal happens under the map lock. A repeated call for the same observer finds
                // no wrapper and changes no counts.
                wrapper = (invalidation.ObserverWrapper) tracker.observerMap.remove(observer);
            }
            if (wrapper != null) {
                invalidation.TableObserverCounts tableTracker = tracker.tableTracker;
                int[] tableIds = wrapper.tableIds;
                // Counts are changed using a copy of the wrapper's table ids. Every id must be a
                // valid index into observerCounts, or ArrayIndexOutOfBoundsException is thrown.
                int[] copyOf = Arrays.copyOf(tableIds, tableIds.length);
                tableTracker.getClass();
                Intrinsics.checkNotNullParameter(copyOf, "tableIds");
                boolean needsSync = false;
                synchronized (tableTracker) {
                    for (int tableId : copyOf) {
                        long[] counts = tableTracker.observerCounts;
                        long count = counts[tableId];
                        counts[tableId] = count - 1;
                        if (count == 1) {
                            needsSync = true;
                            tableTracker.needsSync = true;
                        }
                    }
                }
                if (needsSync) {
                    invalidation.Database database = tracker.database;
                    // When the database is closed, no sync runs here, but tableTracker.needsSync
                    // stays set.
                    if (database.isOpen()) {
                        tracker.syncTriggers(database.getOpenHelper().getWritableDatabase());
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A null observer always ends in an exception.
        Intrinsics.throwUninitializedPropertyAccessException("observer");
        throw null;
    }

    /**
     * Starts the delegate worker named in the input data once its constraints hold. A missing
     * name, worker or work spec gives FailureResult, and unmet constraints give RetryResult. A
     * cancelled future is left untouched.
     */
    private final void startConstraintTrackingWork() {
        ConstraintTrackingWorker startWork = (ConstraintTrackingWorker) this.target;
        Intrinsics.checkNotNullParameter(startWork, "this$0");
        if (!(startWork.h.value instanceof futures.Cancellation)) {
            Object obj = startWork.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            String str = obj instanceof String ? (String) obj : null;
            work.WorkLogger logger = work.WorkLogger.get();
            Intrinsics.checkNotNullExpressionValue(logger, "get()");
            // A missing or empty class name falls through to the FailureResult at the end.
            if (str == null || str.length() == 0) {
                logger.error(delegation.DelegationLog.TAG, "No worker to delegate to.");
            } else {
                work.WorkerCreator workerFactory = startWork.b.e;
                Context context = startWork.a_3;
                WorkerParameters params = startWork.e;
                workerFactory.getClass();
                if ((startWork.i = work.WorkerCreator.createWorker(context, str, params)) == null) {
                    logger.debug(delegation.DelegationLog.TAG, "No worker to delegate to.");
                } else {
                    workmanager.WorkManagerCore workManager = workmanager.WorkManagerCore.getInstance(startWork.a_3);
                    workspec.WorkSpecQueries workSpecDao = workManager.workDatabase.workSpecDao();
                    String id = startWork.b.a.toString();
                    Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                    workspec.WorkSpecRecord workSpec = workSpecDao.getWorkSpec(id);
                    if (workSpec != null) {
                        ConsentCallback constraintTrackers = workManager.trackers;
                        Intrinsics.checkNotNullExpressionValue(constraintTrackers, "workManagerImpl.trackers");
                        constraints.ConstraintChecker checker = new constraints.ConstraintChecker(constraintTrackers);
                        coroutines.TaskDispatcher dispatcher = workManager.taskExecutor.dispatcher;
                        Intrinsics.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask…r.taskCoroutineDispatcher");
                        final coroutines.TaskJob job = constraints.ConstraintListening.listen(checker, workSpec, dispatcher, startWork);
                        // The listener is attached before the constraint check, so it is in place
                        // on both the met and the unmet path.
                        startWork.h.addListener(new TargetRunnable(job, 10), new executors.DirectExecutor(0));
                        if (checker.isMet(workSpec)) {
                            logger.debug(delegation.DelegationLog.TAG, "Constraints met for delegate " + str);
                            try {
                                work.BaseWorker delegate = startWork.i;
                                Intrinsics.checkNotNull(delegate);
                                final futures.PendingResult result = delegate.startWork();
                                Intrinsics.checkNotNullExpressionValue(result, "delegate!!.startWork()");
                                // The delegate's result is handled on the executor in
                                // startWork.b.c, not on this thread.
                                result.addListener(new RunnableDispatcher(10, startWork, result), startWork.b.c);
                                return;
                            } catch (Throwable th4) {
                                String tag = delegation.DelegationLog.TAG;
                                String message = Helpers.concat("Delegated worker ", str, " threw exception in startWork.");
                                // The stack trace is logged only when the logger level is 3
                                // (Log.DEBUG) or lower.
                                if (logger.loggingLevel <= 3) {
                                    Log.d(tag, message, th4);
                                }
                                synchronized (startWork.f) {
                                    // This is read under lock f. With g set, the exception yields
                                    // a retry, otherwise a failure.
                                    if (startWork.g) {
                                        logger.debug(tag, "Constraints were unmet, Retrying.");
                                        futures.ResultFuture future = startWork.h;
                                        Intrinsics.checkNotNullExpressionValue(future, "future");
                                        future.set(new work.RetryResult());
                                        return;
                                    }
                                    futures.ResultFuture future = startWork.h;
                                    Intrinsics.checkNotNullExpressionValue(future, "future");
                                    future.set(new work.FailureResult());
                                    return;
                                }
                            }
                        } else {
                            logger.debug(delegation.DelegationLog.TAG, "Constraints not met for delegate " + str + ". Requesting retry.");
                            futures.ResultFuture future = startWork.h;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.set(new work.RetryResult());
                            return;
                        }
                    }
                }
            }
            futures.ResultFuture future = startWork.h;
            Intrinsics.checkNotNullExpressionValue(future, "future");
            String tag2 = delegation.DelegationLog.TAG;
            future.set(new work.FailureResult());
