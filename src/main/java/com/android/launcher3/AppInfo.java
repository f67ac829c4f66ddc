package com.android.launcher3;

import android.content.ComponentName;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;

/**
 * A launchable activity as LauncherApps lists it, with the title and icon the launcher shows for
 * it.
 */
public class AppInfo extends ItemInfo {
    public final LauncherActivityInfo activityInfo;
    public final ComponentName componentName;
    public Bitmap iconBitmap;

    public AppInfo(LauncherActivityInfo info) {
        activityInfo = info;
        componentName = info.getComponentName();
        user = info.getUser();
        title = info.getLabel();
    }

    @Override
    public ComponentName getTargetComponent() {
        return componentName;
    }
}
