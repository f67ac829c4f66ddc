/*
 * Keeps a queue of component strings in private shared preferences. Every read returns a fresh
 * copy, and adding or removing reads the set, changes it and writes it back only if it changed,
 * all under one lock so that concurrent callers don't lose each other's updates.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The queue of apps to put (back) on the home screen: ComponentName.toString() values, taken by
 * the next load, which places each in the first free cell.
 */
public class InstallShortcutReceiver {
    private static final String APPS_PENDING_INSTALL = "apps_to_install";
    private static final Object sLock = new Object();

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com.android.launcher3.prefs", Context.MODE_PRIVATE);
    }

    public static HashSet<String> getComponentFromInstallQueue(Context context) {
        synchronized (sLock) {
            // The stored set is copied so callers can change it without touching the instance the
            // preferences hold.
            return new HashSet<>(getPrefs(context).getStringSet(APPS_PENDING_INSTALL,
                    Collections.<String>emptySet()));
        }
    }

    public static void removeComponentFromInstallQueue(Context context, HashSet<String> components) {
        synchronized (sLock) {
            // The nested lock on sLock is allowed because Java monitors are reentrant.
            Set<String> queue = getComponentFromInstallQueue(context);
            // If none of the given components is queued, or the set is empty, nothing is written.
            if (queue.removeAll(components)) {
                getPrefs(context).edit().putStringSet(APPS_PENDING_INSTALL, queue).apply();
            }
        }
    }

    static void addComponentToInstallQueue(Context context, ComponentName component) {
        synchronized (sLock) {
            Set<String> queue = getComponentFromInstallQueue(context);
            // A component already queued makes add return false, so duplicates cause no write.
            if (queue.add(component.toString())) {
                getPrefs(context).edit().putStringSet(APPS_PENDING_INSTALL, queue).apply();
            }
        }
    }
}
