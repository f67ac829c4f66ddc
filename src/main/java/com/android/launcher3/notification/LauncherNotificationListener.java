package com.android.launcher3.notification;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;

import androidx.core.app.NotificationManagerCompat;

/**
 * The notification listener the user grants access to in system settings.
 */
public class LauncherNotificationListener extends NotificationListenerService {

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
}
