/*
 * Runs one of thirteen kinds of deferred work on whatever thread executes it, chosen by the
 * integer mode fixed at construction. The three object slots carry that work's inputs, and each
 * case casts them to the types it expects, so a task built with a mode that does not match its
 * slots fails with a ClassCastException when run. The work includes calling a Callable and posting
 * its result to a Handler, renaming transition names on views, replaying lifecycle callbacks,
 * running named actions through handlers, and several measurement jobs. Those jobs store or send
 * default event parameters, filter and rewrite events before dispatch, and fetch an app instance
 * id for a waiting thread.
 */
package app.tasks;

import app.core.DefaultFlags;
import app.core.FragmentHelpers;
import app.core.MultiTaskHandler;

import app.billing.BillingResponseListener;

import app.dispatch.DispatchCallback;
import app.dispatch.DispatchRunnable;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.TwilightManager;
import androidx.appcompat.widget.w_2;
import androidx.fragment.app.m1_2;

import com.google.android.gms.internal.consent_sdk.b9_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.d9_2;
import com.google.android.gms.internal.consent_sdk.d_2;
import com.google.android.gms.internal.consent_sdk.h0_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.consent_sdk.m_2;
import com.google.android.gms.internal.consent_sdk.o_2;
import com.google.android.gms.internal.consent_sdk.p_2;
import com.google.android.gms.internal.measurement.a_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.play_billing.d2;

import animator.ActionTask;

import lifecycle.Callbacks;
import config.ServiceConfig;
import results.ResultHolder;
import jobs.AnalyticsJobService;
import consent.ConsentFormRunnable;
import requirements.RequirementType;
import text.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import signals.RequestSignals;
import signals.SignalPayload;

import org.json.JSONException;
import org.json.JSONObject;

import requests.Builder;
import requests.RequestDispatcher;
import requests.RequestEntry;

import views.RequestOptions;
import views.ViewCompatStore;
import views.ViewTransitions;

import app.measurement.AppMetadataRecord;
import app.measurement.ConsentType;
import app.measurement.DefaultParamsEvent;
import app.measurement.EventListener;
import app.measurement.EventParams;
import app.measurement.EventProcessor;
import app.measurement.EventRecord;
import app.measurement.JobUploader;
import app.measurement.Identity;
import app.measurement.LogMessage;
import app.measurement.LogWriter;
import app.measurement.Logger;
import app.measurement.Measurement;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementCore;
import app.measurement.RemoteService;
import app.measurement.ServiceHolder;
import app.measurement.SettingsStore;
import app.measurement.StorageSettings;

/**
 * Runnable whose work is selected by {@code mode}; the three object slots
 * hold the values that the selected task needs.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); any value outside 0 to 12 takes the default branch, which
     * treats the slots as a job service, a logger and job parameters.
     */
    public final int mode;
    /**
     * The meaning of target, payload and extra differs for each mode; each case in run() states by
     * its casts what it expects in each slot.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    // Note the argument order: the first argument goes into extra.
    public DispatchTask(Object extra, Object target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Same slot order as the fields; the last int is ignored and only tells this constructor apart
     * from the one that puts its first argument into extra.
     */
    public DispatchTask(Object target, Object payload, Object extra, int mode, int unused) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always builds a mode 3 task that forwards the payload and callback to the processor's
     * dispatch.
     */
    public DispatchTask(RequestSignals service,
            SignalPayload request, DispatchCallback callback) {
        this.mode = 3;
        // Throws at construction if the processor is null, so a mode 3 task never runs with a null
        // target.
        Intrinsics.checkNotNullParameter(service, "processor");
        this.target = service;
        this.payload = request;
        this.extra = callback;
    }

    /**
     * Always builds a mode 6 task; the config goes into extra and the string is used as the key of
     * the saved-state bundle.
     */
    public DispatchTask(ServiceConfig config, Callbacks callbacks, String key) {
        this.mode = 6;
        this.target = callbacks;
        this.payload = key;
        // Throws NullPointerException here, not in run(), when config is null.
        this.extra = Objects.requireNonNull(config);
    }

    @Override
    public final void run() {
        // Only mode 0 reads this; it stays null unless the Callable returns normally.
        Object result = null;
        switch (this.mode) {
            case 0: {
                Callable<?> callable = (Callable<?>) this.target;
                try {
                    // Any Exception from the Callable is swallowed, so a failing call still posts
                    // a finisher, with a null result.
                    result = callable.call();
                } catch (Exception ignored) {
                }

                // The finisher is posted to the Handler in extra, so the result holder is reached
                // on that Handler's thread, not on the thread that ran call().
                ResultRunnable finisher = new ResultRunnable(this, (ResultHolder) this.payload, result, 1);
                ((Handler) this.extra).post(finisher);
                break;
            }
            case 1: {
                List<m1_2> list = (List<m1_2>) this.target;
                m1_2 operation = (m1_2) this.payload;
                // The operation is handled only while it is still in the list, and it is removed
                // first, so a second task for the same operation does nothing.
                if (list.contains(operation)) {
                    list.remove(operation);
                    View view = operation.c.E;
                    FragmentHelpers.applyOperationState(operation.a_3, view);
                }
                break;
            }
            case 2: {
                ArrayList<View> sharedElementTargets = (ArrayList<View>) this.target;
                // The size is read once, so the loop covers the views present when the task
                // starts.
                int count = sharedElementTargets.size();

                for (int i = 0; i < count; ++i) {
                    View view = sharedElementTargets.get(i);
                    WeakHashMap wm = ViewCompatStore.transitionNames;
                    // Views without a transition name are skipped and keep no name.
                    String originalName = ViewTransitions.getTransitionName(view);
                    if (originalName != null) {
                        // Names without a matching entry are cleared.
                        String key = null;
                        // Searches the map by value, not by key: with payload {"a" to "x"}, a view
                        // named "x" is renamed "a"; if two keys share a value, whichever the map
                        // iterates first wins.
                        for (Map.Entry<String, String> entry : ((Map<String, String>) this.payload).entrySet()) {
                            if (originalName.equals(entry.getValue())) {
                                key = entry.getKey();
                                break;
                            }
                        }
                        // key is still null when no entry's value matched, which clears the name,
                        // as the comment above says.
                        ViewTransitions.setTransitionName(view, key);
                    }
                }
                break;
            }
            case 3: {
                ((RequestSignals) this.target).dispatch((SignalPayload) this.payload, (DispatchCallback) this.extra);
                break;
            }
            case 4: {
                RequestDispatcher.dispatchRequest((RequestDispatcher) this.target,
                        (RequestEntry) this.payload, (BillingResponseListener) this.extra);
                break;
            }
            case 5: {
                RequestDispatcher.dispatchOptions((RequestDispatcher) this.target,
                        (Builder) this.payload, (RequestOptions) this.extra);
                break;
            }
            case 6: {
                ServiceConfig info = (ServiceConfig) this.extra;
                // Steps are cumulative: level 1 only creates, level 3 creates, starts and resumes,
                // and level 4 also stops; level 0 or less does nothing.
                if (info.level > 0) {
                    Callbacks service = (Callbacks) this.target;
                    // The saved state is looked up under the payload key only when the config
                    // holds a bundle; otherwise create receives null.
                    Bundle savedState = (info.bundle != null)
                            ? ((Bundle) info.bundle).getBundle((String) this.payload) : null;
                    service.create(savedState);
                }
                if (info.level >= 2) {
                    ((Callbacks) this.target).start();
                }
                if (info.level >= 3) {
                    ((Callbacks) this.target).resume();
                }
                if (info.level >= 4) {
                    ((Callbacks) this.target).stop();
                }
                break;
            }
            case 7: {
                String action = (String) this.target;
                // An empty or null action name skips all handlers and falls through to the error
                // log after this block.
                if (!TextUtils.isEmpty(action)) {
                    String actionArgs = (String) this.payload;

                    String log1 = "UserMessagingPlatform";
                    String log2 = action.toLowerCase();
                    JSONObject json;

                    // Empty or null arguments become an empty JSON object, so handlers always get
                    // a non-null object.
                    if (TextUtils.isEmpty(actionArgs)) {
                        json = new JSONObject();
                    } else {
                        try {
                            // Malformed arguments end the task after logging; no handler is run.
                            json = new JSONObject(actionArgs);
                        } catch (JSONException ignored) {
                            Log.d(log1, "Action[" + log2 + "]: failed to parse args: "+ actionArgs);
                            break;
                        }
                    }

                    // Handlers are tried in array order; an empty array means the action is only
                    // logged.
                    h0_2[] handlers = (h0_2[]) this.extra;

                    Log.d(log1, "Action["+ log2 + "]: "+ json.toString());

                    // Stops at the first handler that reports the action as handled.
                    Throwable cause;
                    for (int i = 0; i < handlers.length; ++i) {
                        h0_2 handler = handlers[i];
                        // The handler receives the lower-cased action name, so "Close" and "close"
                        // reach it alike.
                        ActionTask actionTask = new ActionTask(handler, log2, json, 3);
                        FutureTask<Boolean> futureTask = new FutureTask<>(actionTask);
                        // Each task runs through handler.f(), but get() below blocks this thread
                        // until it finishes, so handlers run one at a time, never in parallel.
                        handler.f().execute(futureTask);

                        try {
                            // A true result stops the loop; false, an exception from the handler
                            // or an interrupt moves on to the next handler.
                            if (futureTask.get()) {
                                break;
                            }
                        } catch (ExecutionException exception) {
                            cause = exception.getCause();
                            Log.d(log1, FragmentHelpers.concatThree("Failed to run Action[",log2,"]: "), cause);
                        } catch (InterruptedException exception) {
                            cause = exception;
                            Log.d(log1, FragmentHelpers.concatThree("Thread interrupted for Action[", log2, "]: "), cause);
                        }
                    }
                    break;
                }

                // Reached only when the action name was empty; a non-empty name always leaves
                // through the break above.
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                break;
            }
            case 8: {
                final d9_2 loader = (d9_2) this.target;
                MultiTaskHandler task = (MultiTaskHandler) this.payload;
                final ServiceConfig info = (ServiceConfig) this.extra;

                // This runnable is posted before the requirement check, so it is queued whether or
                // not a form is loaded.
                DispatchRunnable runnable = new DispatchRunnable(task, 19);
                loader.b.post(runnable);

                // Form loading is attempted only when the requirement is anything other than
                // NOT_REQUIRED.
                if ((RequirementType) info.requirement !=
                        RequirementType.NOT_REQUIRED) {
                    final o_2 holder = loader.e;
                    p_2 resources = (p_2) holder.b.get();
                    // Without resources there is nothing to build the form from, so the task stops
                    // after logging; the runnable posted above is still queued.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform",
                                "Failed to load and cache a form due to null consent form resources.");
                        break;
                    }
                    final d_2 factory = (d_2) holder.a.b();
                    c_2 formConfig = factory.a;
                    w_2 formLoader = new w_2(formConfig,
                            resources);
                    m_2 flow = (m_2) ((b9_2) formLoader
                            .d).b();
                    // The flag is set before the flow is handed to ConsentFormRunnable, so that
                    // runnable already sees it set when it runs.
                    flow.m = true;
                    com.google.android.gms.internal.consent_sdk.g0_2.a.post(new ConsentFormRunnable(holder, flow, 12));
                }
                break;
            }
            case 9: {
                final EventListener listener = (EventListener) this.target;
                final String appId = (String) this.payload;
                final Bundle defaultParams = (Bundle) this.extra;

                // The database comes from the listener's owner and is checked before use, so a
                // missing database fails here rather than inside insert.
                final Measurement db = listener.owner.database;
                MeasurementContext.checkNotNull(db);

                // prepare and begin are called before the event is built and the row is written.
                db.prepare();
                db.begin();

                Object core = db.core;

                // The parameters are wrapped as an event named "dep" with an empty first string
                // and time 0, then processed into bytes that are stored as one blob.
                DefaultParamsEvent defaultParamsEvent = new DefaultParamsEvent((MeasurementCore) core, "", appId, "dep", 0L, defaultParams);
                EventProcessor eventProcessor = db.context.processor;
                MeasurementContext.checkNotNull(eventProcessor);

                // The serialized length is logged next, so the log records exactly what is
                // written.
                final byte[] bytes = eventProcessor.process(defaultParamsEvent).toByteArray();

                final Logger infoLog = ((MeasurementCore)core).logger;
                MeasurementCore.checkLogger(infoLog);

                String log = "Saving default event parameters, appId, data size";
                String appIdLog = ((MeasurementCore) core).logFormatter.format(appId);

                // The app id goes through the core's formatter before logging rather than being
                // logged as is.
                infoLog.info.log(appIdLog, bytes.length, log);

                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", bytes);

                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so saving again for
                    // the same app id replaces the stored row instead of failing, provided the
                    // table has a unique key.
                    long insertedRow = db.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5);
                    // insertWithOnConflict returns -1 on failure without throwing, so that case is
                    // logged apart from the SQLiteException caught below; neither error is
                    // rethrown.
                    if (insertedRow == -1L) {
                        Logger errorLog = ((MeasurementCore) core).logger;
                        MeasurementCore.checkLogger(errorLog);
                        errorLog.error.log(Logger.forApp(appId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException exception) {
                    Logger errorLog = ((MeasurementCore)core).logger;
                    MeasurementCore.checkLogger(errorLog);
                    LogMessage appIdLogMessage = Logger.forApp(appId);
                    errorLog.error.log(appIdLogMessage, exception, "Error storing default event parameters. appId");
                }
                break;
            }
            case 10: {
                // Here the listener is in extra and the event record in target, unlike mode 9,
                // which has the listener in target.
                final EventListener listener = (EventListener) this.extra;
                EventRecord record = (EventRecord) this.target;

                // Consent events from the install referrer are renamed to "_cmpx".
                if ("_cmp".equals(record.name)) {
                    EventParams params = record.params;
                    // Only a "_cmp" event with non-empty parameters whose "_cis" value is one of
                    // the two referrer sources is renamed; its params, origin and creation time
                    // are kept.
                    if (params != null && params.params.size() != 0) {
                        String bundleExtra = params.params.getString("_cis");
                        if ("referrer broadcast".equals(bundleExtra) ||
                                "referrer API".equals(bundleExtra)) {
                            Logger logger = listener.owner.getLogger();
                            String log = record.toString();
                            String log1 = "Event has been filtered ";
                            logger.debug.log(log, log1);
                            EventParams eventParams = record.params;
                            String eventOrigin = record.origin;
                            long creationTime = record.creationTime;
                            // From here on the renamed record is what gets rule-checked and
                            // dispatched, so the original "_cmp" event is never dispatched on this
                            // path.
                            record = new EventRecord("_cmpx", eventParams, eventOrigin,
                                    creationTime);
                        }
                    }
                }
                // Each path below dispatches the current record once: directly, after a failed or
                // unapplied rule run, or after rules edit it.
                AppMetadataRecord appInfo = (AppMetadataRecord) this.payload;
                String eventNameStr = record.name;
                MeasurementContext context = listener.owner;
                
                SettingsStore eventsManager = context.owner;
                EventProcessor eventProcessor = context.processor;
                
                MeasurementContext.checkNotNull(eventsManager);
              
                g0_2 eventRules = null;
                
                // When rules are not enabled for this app id, everything up to the final dispatch
                // is skipped and the record is sent unchanged.
                if (eventsManager.isEnabled(appInfo.appId)) {
                    LogWriter entries = context.getLogger().info;
                    String appId = appInfo.appId;
                    entries.log(appId, "EES config found for");
                    
                    SettingsStore eventManager = context.owner;
                    MeasurementContext.checkNotNull(eventManager);
                    
                    // An empty app id is not looked up, leaving eventRules null, so the "not
                    // loaded" path is taken.
                    if (!TextUtils.isEmpty(appId)) {
                        eventRules = (g0_2) eventManager.rulesCache.get(appId);
                    }

                    // Rules are run only when the cache holds an entry for this app id.
                    if (eventRules != null) {
                        TwilightManager ruleState;
                        // Leaving this block by break means the rules applied; reaching its end
                        // (rules returned false or threw y0_2) dispatches the current record
                        // unchanged and returns.
                        rulesApplied: {
                            try {
                                ruleState = eventRules.c;
                                MeasurementContext.checkNotNull(eventProcessor);
                                EventParams eventParams = record.params;
                                // Parameters are copied into a map before the rules see them, and
                                // the event name is remapped through the d2 tables, keeping the
                                // original name when mapName returns null.
                                HashMap hashMap = EventProcessor.toMap(eventParams.copyParams(), true);
                                String mapped = Strings.mapName(eventNameStr, d2.j, d2.h);
                                if (mapped == null) {
                                    mapped = eventNameStr;
                                }
                                
                                long creationTime = record.creationTime;
                                a_2 eventData = new a_2(mapped, creationTime, hashMap);
                                // A true return from b exits the labeled block; ruleState is
                                // always assigned before it does.
                                boolean applied = eventRules.b(eventData);
                                if (applied) {
                                    break rulesApplied;
                                }
                            } catch (y0_2 exception) {
                                LogWriter errorLog = context.getLogger().error;
                                String originName = appInfo.appOrigin;
                                String logMsg = "EES error. appId, eventName";
                                errorLog.log(originName, eventNameStr, logMsg);
                            }
                            // Reached after both a false return from the rules and a y0_2 error;
                            // the event is not lost.
                            context.getLogger().info.log(eventNameStr, "EES was not applied to event");
                            MeasurementContext context1 = listener.owner;
                            context1.ensureStarted();
                            context1.dispatchEvent(record, appInfo);
                            return;
                        }

                        // After the rules apply, the two event objects kept in the rule state are
                        // compared; when they differ, the record is rebuilt from the rule state's
                        // mLocationManager entry.
                        TwilightManager currentState = eventRules.c;
                        
                        a_2 eventData2 = (a_2) currentState.mLocationManager;
                        a_2 eventData = (a_2) currentState.mContext;
                        
                        // Equal objects mean the rules changed nothing, so the current record is
                        // dispatched as is.
                        if (!eventData2.equals(eventData)) {
                            LogWriter infoLog = context.getLogger().info;
                            String logMessage = "EES edited event";
                            infoLog.log(eventNameStr, logMessage);
                            MeasurementContext.checkNotNull(eventProcessor);
                            record = EventProcessor.toRecord((a_2) ruleState.mLocationManager);
                        }
                        
                        // The edited or current record is dispatched before any events the rules
                        // created.
                        MeasurementContext context1 = listener.owner;
                        context1.ensureStarted();
                        context1.dispatchEvent(record, appInfo);
                        
                        // Each event in the rule state's mTwilightState list is turned into its
                        // own record and dispatched with the same app metadata, after the main
                        // record.
                        if (!((List) eventRules.c.mTwilightState).isEmpty()) {
                            for (a_2 event : (List<a_2>) ruleState.mTwilightState) {
                                Logger infoLog2 = context.getLogger();
                                String log = event.a_3;
                                String log2 = "EES logging created event";
                                infoLog2.info.log(log, log2);
                                MeasurementContext.checkNotNull(eventProcessor);
                                EventRecord record2 = EventProcessor.toRecord(event);
                                MeasurementContext context2 = listener.owner;
                                context2.ensureStarted();
                                context2.dispatchEvent(record2, appInfo);
                            }
                        }
                        return;
                    }
                    
                    // Rules are enabled but nothing is cached for this app, so the record goes to
                    // the common dispatch below.
                    context.getLogger().info.log(appId, "EES not loaded for");
                }
                
                // ensureStarted is always called before dispatchEvent, on this and every other
                // dispatch path.
                MeasurementContext context1 = listener.owner;
                context1.ensureStarted();
                context1.dispatchEvent(record, appInfo);
                break;
            }
            case 11: {
                // notify in the finally block needs this monitor, and the thread waiting for the
                // id must wait on the same AtomicReference object.
                synchronized (this.target) {
                    try {
                        StorageSettings storage = ((MeasurementCore) ((ServiceHolder) this.extra).core).storageSettings;
                        
                        MeasurementCore.checkStorage(storage);
                        // Without analytics storage consent no id is requested; the cached id in
                        // identity and preferences and the reference are all cleared to null.
                        if (!storage.consentSettings()
                                .isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            Logger errorLog = ((MeasurementCore)((ServiceHolder)this.extra).core).logger;
                            MeasurementCore.checkLogger(errorLog);
                            errorLog.warning.log("Analytics storage consent denied; will not get app instance id");
                            Identity identity = ((MeasurementCore)((ServiceHolder)this.extra).core).identity;
                            MeasurementCore.checkIdentity(identity);
                            identity.appInstanceId.set(null);
                            StorageSettings storage1 = ((MeasurementCore)((ServiceHolder)this.extra).core).storageSettings;
                            MeasurementCore.checkStorage(storage1);
                            storage1.appInstanceIdPref.setValue(null);
                            ((AtomicReference<?>)this.target).set(null);
                            return;
                        }
                        
                        ServiceHolder manager = (ServiceHolder) this.extra;
                        RemoteService service = manager.service;
                        
                        // With no service bound, nothing is written to the reference or stored,
                        // but the finally block still wakes the waiter.
                        if (service == null) {
                            Logger infoLog = ((MeasurementCore) manager.core).logger;
                            MeasurementCore.checkLogger(infoLog);
                            infoLog.error.log("Failed to get app instance id");
                            return;
                        } else {
                            AppMetadataRecord metadataRecord = (AppMetadataRecord)this.payload;
                            DefaultFlags.require(metadataRecord);
                            AtomicReference<String> reference = (AtomicReference)this.target;
                            // The id from the service is put in the reference even when null, so a
                            // waiter can see a null result.
                            reference.set(service.getAppInstanceId(metadataRecord));
                            
                            String appId = (String)((AtomicReference<?>)this.target).get();
                            // Only a non-null id is copied into identity and the stored
                            // preference; a null id leaves both as they were.
                            if (appId != null) {
                                Identity identity = ((MeasurementCore)((ServiceHolder)this.extra).core).identity;
                                MeasurementCore.checkIdentity(identity);
                                identity.appInstanceId.set(appId);
                                StorageSettings storage1 = ((MeasurementCore)((ServiceHolder)this.extra).core).storageSettings;
                                MeasurementCore.checkStorage(storage1);
                                storage1.appInstanceIdPref.setValue(appId);
                            }
                            
                            ((ServiceHolder)this.extra).finish();
                            break;
                        }
                    } catch (RemoteException exception) {
                        Logger errorLog = ((MeasurementCore)((ServiceHolder)this.extra).core).logger;
                        MeasurementCore.checkLogger(errorLog);
                        RemoteException ex = exception;
                        errorLog.error.log(ex, "Failed to get app instance id");
                        break;
                    } finally {
                        // Wakes the thread waiting for the app instance id.
                        ((AtomicReference)this.target).notify();
                    }
                }
            }
            // Sends the Bundle in payload to the bound service for the app in target; unlike mode
            // 9, nothing is stored locally here.
            case 12: {
                AppMetadataRecord appInfo = (AppMetadataRecord) this.target;
                ServiceHolder manager = (ServiceHolder) this.extra;
                RemoteService service = manager.service;
                
                // With no service bound, the parameters are dropped after logging and nothing is
                // retried.
                if (service == null) {
                    Logger errorLog = ((MeasurementCore)manager.core).logger;
                    MeasurementCore.checkLogger(errorLog);
                    errorLog.error.log("Failed to send default event parameters to service");
                    break;
                }

                try {
                    // The app metadata is checked with DefaultFlags.require before the remote
                    // call; a RemoteException from the call is logged, not rethrown.
                    DefaultFlags.require(appInfo);
                    service.sendDefaultParams((Bundle) this.payload, appInfo);
                } catch (RemoteException exception) {
                    Logger errorLog = ((MeasurementCore)manager.core).logger;
                    MeasurementCore.checkLogger(errorLog);
                    errorLog.error.log(exception, "Failed to send default event parameters to service");
                }
                
                break;
            }

            // Covers every mode outside 0 to 12, including any task built with the unused-int
            // constructor and such a mode.
            default: {
                AnalyticsJobService service = ((AnalyticsJobService)this.target);
                Logger infoLog = ((Logger)this.payload);
                JobParameters params = ((JobParameters)this.extra);
                
                String log = "AppMeasurementJobService processed last upload request.";
                infoLog.info.log(log);
                
                JobUploader uploader = ((JobUploader) service.owner);
                // finish is called with the same JobParameters the task was given, after the log
                // line, through the service's owner cast to JobUploader.
                uploader.finish(params);
            }
        }
    }
}
