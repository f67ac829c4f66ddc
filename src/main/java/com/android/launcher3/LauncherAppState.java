package com.android.launcher3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.core.DispatchRunnable;
import app.core.DispatchTask;
import app.core.NotificationAndReceiverHelper;
import app.core.TaskRunnable;

/**
 * The launcher's shared state: the device profile, the icon cache and the model, created once
 * (on the main thread) and dropped by destroy() when settings change what the home screen shows.
 */
public class LauncherAppState {
    private static LauncherAppState INSTANCE;

    private final Context mContext;
    private final InvariantDeviceProfile mInvariantDeviceProfile;
    private final IconCache mIconCache;
    private final LauncherModel mModel;

    public static LauncherAppState getInstance(Context context) {
        synchronized (LauncherAppState.class) {
            if (INSTANCE != null || Looper.myLooper() == Looper.getMainLooper()) {
                if (INSTANCE == null) {
                    INSTANCE = new LauncherAppState(context.getApplicationContext());
                }
                return INSTANCE;
            }
        }
        // Off the main thread: created there, and this thread waits for it.
        AtomicReference<LauncherAppState> reference = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new DispatchTask(reference, context, latch));
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return reference.get();
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return getInstance(context).getInvariantDeviceProfile();
    }

    /**
     * Drops the shared state, so that the next getInstance builds it again from the settings.
     * refreshIcons: the icon size changed, so the next load draws every app icon again.
     */
    public static void destroy(Context context, boolean refreshIcons) {
        LauncherAppState app;
        synchronized (LauncherAppState.class) {
            app = INSTANCE;
            INSTANCE = null;
        }
        if (refreshIcons) {
            LauncherModel.sRefreshIcons = true;
        }
        if (app != null) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(app, 22));
        }
    }

    private LauncherAppState(Context context) {
        mContext = context;
        mInvariantDeviceProfile = new InvariantDeviceProfile(context);
        mIconCache = new IconCache(context, mInvariantDeviceProfile);
        mModel = new LauncherModel(this, mIconCache);

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packageFilter.addDataScheme("package");
        NotificationAndReceiverHelper.registerModelReceiver(context, mModel, packageFilter);
        // Locale and work profile changes: registered once the main thread is idle (through b).
        new DispatchRunnable(this, 13).run();
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return mInvariantDeviceProfile;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    /** Tears down a dropped state on the main thread: its receivers and any running load. */
    public static void runDeferred(LauncherAppState app) {
        app.mModel.stopLoader();
        try {
            app.mContext.unregisterReceiver(app.mModel);
        } catch (IllegalArgumentException e) {
            // Not registered.
        }
    }

    /** Registers the model for the filter's broadcasts, unless the state was dropped meanwhile. */
    public static void b(LauncherAppState app, IntentFilter filter) {
        synchronized (LauncherAppState.class) {
            if (INSTANCE != app) {
                return;
            }
        }
        NotificationAndReceiverHelper.registerModelReceiver(app.mContext, app.mModel, filter);
    }
}
