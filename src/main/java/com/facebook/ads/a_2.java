/*
 * Wraps one delegate object and exposes it through many unrelated interfaces: an activity's
 * lifecycle, an event logger, a task mapper, a scheduler-config provider, a JSON writer, an insets
 * listener, key bytes and a content query. Field a holds a kind code and b the delegate. Each
 * constructor fixes both, and each method casts b to the type it expects. Only b() and toString()
 * branch on a; every other method assumes b already has the right type and fails with
 * ClassCastException otherwise.
 */
package com.facebook.ads;

import secrets.ParseResult;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.TwilightManager;

import api.keys.StatusException;

import appset.AppSetIdClient;

import bytes.ImmutableBytes;

import collection.CompactMap;

import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.internal.consent_sdk.j0_2;
import com.google.android.gms.internal.consent_sdk.m_2;
import com.google.android.gms.internal.measurement.t3_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.components.ComponentDiscoveryService;

import config.CropDoneClickListener;

import consent.ConsentManager;

import crypto.CipherFactory;

import storage.ConsentCallback;
import storage.PrefsWriteTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import logging.LogPayload;

import listeners.ToolbarBackClickListener;

import text.AdShowTask;
import text.MatcherFactory;
import text.ParsedSource;

import priority.LogPriority;

import providers.ValueProvider;

import scheduling.JobFlag;
import scheduling.PriorityConfig;
import scheduling.SchedulerConfig;

import supply.InstanceProvider;

import target.TargetHandle;

import tasks.Mapper;
import tasks.PendingResult;
import tasks.PendingResultImpl;

import time.TimeSource;

import insets.InsetsListener;
import insets.InsetsState;
import insets.ViewHelper;

import app.json.encoding.EncoderRegistry;
import app.json.encoding.JsonDataWriter;

import measurement.ErrorLogger;
import measurement.EventLogger;
import measurement.MeasurementService;

import random.RandomBytes;

public final class a_2 implements AudienceNetworkActivityApi, ValueProvider, Mapper, ToolbarBackClickListener, ErrorLogger, InsetsListener, MatcherFactory, PrefsWriteTask, CipherFactory {
    // Selects which of the merged behaviours this instance provides.
    public int a;

    /**
     * The single delegate; its runtime type must match what the called method casts it to, so an
     * instance is only usable through the methods of its kind.
     */
    public Object b;

    /**
     * Kind 1 with no delegate: most methods that dereference b then throw NullPointerException,
     * while toString falls back to the default.
     */
    public a_2() {
        a = 1;
        b = null;
    }

    /**
     * Builds a kind-16 instance from ImmutableBytes.copyFrom(keyBytes); access is only checked for
     * presence, and a null one throws before any bytes are read.
     */
    public static a_2 g(byte[] keyBytes, ParseResult access) {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new a_2(ImmutableBytes.copyFrom(keyBytes), 16);
    }

    /**
     * Same kind-16 shape as g, but filled with RandomBytes.generate(code) instead of
     * caller-supplied bytes.
     */
    public static a_2 j(int code) {
        return new a_2(ImmutableBytes.copyFrom(RandomBytes.generate(code)), 16);
    }

    @Override
    public final void a(String origin, Bundle bundle) {
        // TextUtils.isEmpty is true for both null and "", so only an absent origin is logged; any
        // real origin throws IllegalStateException.
        if (!TextUtils.isEmpty(origin)) {
            ((EventLogger) this.b).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventLogger eventLogger = (EventLogger) this.b;
        ((MeasurementService) eventLogger.service).clock.getClass();
        eventLogger.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * Kind 3 turns app set ID task failures into a fallback fetch or a friendlier error. Every
     * other kind ignores the task and returns j0_2.B applied to the elements of the collection in
     * b.
     */
    @Override
    public final Object b(PendingResult task) {
        switch (this.a) {
            case 3:
                AppSetIdClient client = (AppSetIdClient) this.b;
                // Successful and canceled tasks pass through untouched, as does any failure not
                // caused by a StatusException.
                if (task.isSuccessful() || ((PendingResultImpl) task).canceled) {
                    return task;
                }
                Exception exception = task.getException();
                if (!(exception instanceof StatusException)) {
                    return task;
                }
                int statusCode = ((StatusException) exception).status.statusCode;
                // These four codes switch to the fallback client, so the caller receives that
                // client's task in place of the failed one; for example, status 17 never reaches
                // the messages below.
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return client.fallbackClient.fetchAppSetId();
                }
                // Status 43000 becomes an internal-error message and 15 a timeout message; any
                // other code returns the original failed task.
                if (statusCode != 43000) {
                    if (statusCode != 15) {
                        return task;
                    }
                    exception = new Exception("The operation to get app set ID timed out. Please try again later.");
                } else {
                    exception = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                }
                // The replacement exception is handed to j0_2.A and its result returned, so the
                // caller sees the new message instead of the StatusException.
                return j0_2.A(exception);
            default:
                // The elements are copied into a fresh ArrayList, so items added to b after this
                // call are not seen through the result.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll((Collection) this.b);
                return j0_2.B(arrayList);
        }
    }

    /**
     * Replaces whatever callback the shared AtomicReference held before; the last call wins.
     */
    @Override
    public final void c(m_2 callback) {
        ((AtomicReference) b).set(callback);
    }

    /**
     * Delegates with null as the second argument; the checked crypto exceptions from create
     * propagate unchanged.
     */
    @Override
    public final Object d(String prefKey) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((ConsentCallback) b).create(prefKey, null);
    }

    /**
     * Opens a new stream on the file in b for each call and never closes it, so the caller owns
     * the returned channel and must close it. A missing file throws FileNotFoundException.
     */
    @Override
    public final FileChannel e() throws FileNotFoundException {
        return new FileInputStream((File) b).getChannel();
    }

    /**
     * The ParsedSource keeps a reference to this instance alongside the task and text, with 0 as
     * its final argument.
     */
    @Override
    public final ParsedSource f(AdShowTask adShowTask, CharSequence charSequence) {
        return new ParsedSource(this, adShowTask, charSequence, 0);
    }

    /**
     * Assembles a SchedulerConfig with one PriorityConfig per priority. DEFAULT gets mContext
     * 30000 and mLocationManager 86400000, HIGHEST gets 1000 and 86400000, and VERY_LOW gets
     * 86400000 for both. The clock comes from the provider in b.
     */
    @Override
    public final Object get() {
        TimeSource timeSource = (TimeSource) ((InstanceProvider) this.b).get();
        CropDoneClickListener CropDoneClickListener = new CropDoneClickListener(6, 0);
        LogPriority defaultPriority = LogPriority.DEFAULT;
        TwilightManager twilightManager = new TwilightManager(18);
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        twilightManager.mTwilightState = emptySet;
        twilightManager.mContext = 30000L;
        twilightManager.mLocationManager = 86400000L;
        PriorityConfig defaultConfig = twilightManager.o();
        ((Map) CropDoneClickListener.configs).put(defaultPriority, defaultConfig);
        LogPriority highestPriority = LogPriority.HIGHEST;
        TwilightManager twilightManager2 = new TwilightManager(18);
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        twilightManager2.mTwilightState = emptySet2;
        twilightManager2.mContext = 1000L;
        twilightManager2.mLocationManager = 86400000L;
        PriorityConfig highestConfig = twilightManager2.o();
        ((Map) CropDoneClickListener.configs).put(highestPriority, highestConfig);
        LogPriority veryLowPriority = LogPriority.VERY_LOW;
        TwilightManager twilightManager3 = new TwilightManager(18);
        Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        twilightManager3.mTwilightState = emptySet3;
        twilightManager3.mContext = 86400000L;
        twilightManager3.mLocationManager = 86400000L;
        // VERY_LOW's empty flag set assigned above is overwritten here with an unmodifiable set
        // holding only DEVICE_IDLE.
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(JobFlag.DEVICE_IDLE)));
        if (unmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        twilightManager3.mTwilightState = unmodifiableSet;
        PriorityConfig veryLowConfig = twilightManager3.o();
        ((Map) CropDoneClickListener.configs).put(veryLowPriority, veryLowConfig);
        // The clock is stored before its null check, so a null from the provider throws
        // NullPointerException only after the three configs are built.
        CropDoneClickListener.clock = timeSource;
        if (timeSource == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // If LogPriority declares any value beyond the three configured above, the build fails
        // here with IllegalStateException.
        if (((Map) CropDoneClickListener.configs).keySet().size() < LogPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        // The filled map is taken and the builder's map replaced with a new empty one, so the
        // returned SchedulerConfig holds the only reference to these configs.
        Map configs = (Map) CropDoneClickListener.configs;
        CropDoneClickListener.configs = new HashMap<>();
        return new SchedulerConfig((TimeSource) CropDoneClickListener.clock, configs);
    }

    /**
     * Serializes payload as JSON with the registry's object encoders, value encoders, fallback
     * encoder and null-value setting. end() runs before the flush, and the caller's BufferedWriter
     * is left open.
     */
    public final void h(LogPayload payload, BufferedWriter bufferedWriter) throws IOException {
        EncoderRegistry registry = (EncoderRegistry) this.b;
        JsonDataWriter jsonDataWriter = new JsonDataWriter(bufferedWriter, registry.objectEncoders, registry.valueEncoders, registry.fallbackEncoder, registry.ignoreNullValues);
        jsonDataWriter.encode(payload);
        jsonDataWriter.end();
        jsonDataWriter.jsonWriter.flush();
    }

    /**
     * Stores the insets only when the app bar fits system windows, otherwise null. Redraw and
     * layout are triggered only when that stored value changes. The incoming insets are always
     * returned unchanged so they keep propagating.
     */
    @Override
    public final InsetsState i(View view, InsetsState insets) {
        AppBarLayout appBarLayout = (AppBarLayout) b;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ViewHelper.viewCache;
        InsetsState newInsets;
        if (appBarLayout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            // Drawing is switched on only when q is set and the top inset is positive; otherwise
            // the view skips drawing.
            appBarLayout.setWillNotDraw(!(appBarLayout.q != null && appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Null drawables are ignored; any other drawable is passed to FloatingActionButton.b together
     * with the button held in b.
     */
    public final void k(Drawable drawable) {
        if (drawable != null) {
            FloatingActionButton.b((FloatingActionButton) b, drawable);
        }
    }

    public final int l() {
        return ((ImmutableBytes) b).data.length;
    }

    /**
     * Like g, the access argument is only checked for presence before the held bytes are returned
     * as an array.
     */
    public final byte[] m(ParseResult access) {
        if (access == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return ((ImmutableBytes) b).toByteArray();
    }

    /**
     * Queries source.a with source.b and the projection t3_2.i, reading column 0 as the key and
     * column 1 as the value. A null cursor or zero rows yields an immutable empty map. Duplicate
     * keys keep the last row's value.
     */
    public final Object n() {
        Map emptyMap;
        t3_2 source = (t3_2) this.b;
        Cursor cursorQuery = source.a.query(source.b, t3_2.i, null, null, null);
        if (cursorQuery == null) {
            emptyMap = Collections.emptyMap();
        } else {
            try {
                int count = cursorQuery.getCount();
                if (count == 0) {
                    emptyMap = Collections.emptyMap();
                } else {
                    // Up to 256 rows use a CompactMap sized to the count. Above that, for example
                    // 300 rows, HashMap(300, 1.0f) rounds its capacity up to 512, which holds all
                    // 300 entries without resizing.
                    emptyMap = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
                    while (cursorQuery.moveToNext()) {
                        emptyMap.put(cursorQuery.getString(0), cursorQuery.getString(1));
                    }
                }
            } finally {
                // The finally block closes the cursor even when reading a row throws, and that
                // exception still propagates.
                cursorQuery.close();
            }
        }
        return emptyMap;
    }

    /**
     * Only kind 20 prints the wrapped Field; every other kind uses Object's default string.
     */
    @Override
    public final String toString() {
        switch (this.a) {
            case 20:
                return ((Field) this.b).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The argument is ignored: every instance made this way is kind 17 holding the
     * ComponentDiscoveryService class object.
     */
    public a_2(int code) {
        this(ComponentDiscoveryService.class, 17);
    }

    public a_2(TargetHandle handle) {
        this.a = 23;
        this.b = handle;
    }

    public a_2(ConsentCallback callback) {
        this(callback, 15);
    }

    public a_2(ConsentManager manager) {
        this.a = 5;
        this.b = manager;
    }

    public a_2(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    /**
     * A null field throws NullPointerException before anything is stored in b.
     */
    public a_2(Field field) {
        this.a = 20;
        Objects.requireNonNull(field);
        this.b = field;
    }

    /**
     * This and each lifecycle method below forward straight to a static access method of the
     * activity held in b, passing the same arguments.
     */
    @Override
    public final void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) b, prefix, fileDescriptor, printWriter, args);
    }

    /**
     * The reason code is dropped; the activity's access method receives only the activity itself.
     */
    @Override
    public final void finish(int reason) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) this.b);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) b, requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) this.b);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) b, configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) b, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.b);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.b);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.b);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) b, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.b);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.b);
    }

    /**
     * The activity's return value is passed back, so whether the touch event counts as consumed is
     * decided there.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) b, motionEvent);
    }
}
