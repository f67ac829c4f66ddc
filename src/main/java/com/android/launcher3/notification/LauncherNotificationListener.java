package com.android.launcher3.notification;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

import com.welrovan.ioslauncher.activity.HomeActivity;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The notification listener the user grants access to in system settings. It keeps, per package,
 * the active notifications a user sees, whose number the app's icons show as a badge.
 */
public class LauncherNotificationListener extends NotificationListenerService {
    /** Package -> keys of its shown notifications. The system calls the listener on the main thread. */
    private static final HashMap<String, HashSet<String>> sKeys = new HashMap<>();

    /**
     * True when notification access is granted; the system is then asked to bind the listener in
     * case it is not running.
     */
    public static boolean ensureCollectorRunning(Context context) {
        boolean granted = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        if (granted) {
            try {
                requestRebind(new ComponentName(context, LauncherNotificationListener.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return granted;
    }

    /** How many active notifications of the package a user sees (0 without access). */
    public static int getCount(String packageName) {
        HashSet<String> keys = sKeys.get(packageName);
        return keys == null ? 0 : keys.size();
    }

    @Override
    public void onListenerConnected() {
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                onNotificationPosted(sbn);
            }
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A group's summary is not shown beside the group's notifications.
        update(sbn.getPackageName(), sbn.getKey(), (sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        update(sbn.getPackageName(), sbn.getKey(), false);
    }

    @Override
    public void onListenerDisconnected() {
        HashSet<String> packages = new HashSet<>(sKeys.keySet());
        sKeys.clear();
        for (String packageName : packages) {
            notifyHome(packageName);
        }
    }

    private static void update(String packageName, String key, boolean shown) {
        HashSet<String> keys = sKeys.get(packageName);
        if (keys == null) {
            keys = new HashSet<>();
            sKeys.put(packageName, keys);
        }
        boolean changed = shown ? keys.add(key) : keys.remove(key);
        if (keys.isEmpty()) {
            sKeys.remove(packageName);
        }
        if (changed) {
            notifyHome(packageName);
        }
    }

    /** The running home redraws the package's icons, on the main thread. */
    private static void notifyHome(String packageName) {
        new Handler(Looper.getMainLooper()).post(() -> {
            HomeActivity home = HomeActivity._launcher;
            if (home != null) {
                home.updateNotificationBadges(packageName);
            }
        });
    }
}
