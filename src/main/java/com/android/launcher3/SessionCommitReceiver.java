package com.android.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;

/**
 * Finds the launchable activity of an app, and asks for an app icon to be added to the home
 * screen.
 */
public class SessionCommitReceiver {

    /** The launchable activity of the component for the profile, or null when there is none. */
    public static LauncherActivityInfo getLauncherActivity(Context context, ComponentName component,
            UserHandle user) {
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        for (LauncherActivityInfo info : launcherApps.getActivityList(component.getPackageName(), user)) {
            if (component.equals(info.getComponentName())) {
                return info;
            }
        }
        return null;
    }

    /** Queues the app for the home screen when it can still be launched for the profile. */
    public static void queueAppIconAddition(Context context, ComponentName component, UserHandle user) {
        if (getLauncherActivity(context, component, user) != null) {
            InstallShortcutReceiver.addComponentToInstallQueue(context, component);
        }
    }
}
