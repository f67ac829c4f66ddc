package com.welrovan.ioslauncher.activity;

import citycache.ShortcutSnapshot;

import app.coroutine.function.Operation;

public final class AppListComparator2 implements Operation {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Both arguments must be ShortcutSnapshot instances; the ordering comes entirely from
        // compareByName.
        return LockAppsActivity$loadWidget$1$listApps$1.compareByName((ShortcutSnapshot) arg0, (ShortcutSnapshot) arg1);
    }
}
