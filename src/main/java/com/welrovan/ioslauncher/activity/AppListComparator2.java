package com.welrovan.ioslauncher.activity;

import citycache.ShortcutSnapshot;

import app.coroutine.function.Operation;

public final class AppListComparator2 implements Operation {
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Both arguments must be ShortcutSnapshot instances: by label ignoring case, then
        // case-sensitively for ties.
        String first = String.valueOf(((ShortcutSnapshot) arg0).label);
        String second = String.valueOf(((ShortcutSnapshot) arg1).label);
        int compared = first.compareToIgnoreCase(second);
        return compared == 0 ? first.compareTo(second) : compared;
    }
}
