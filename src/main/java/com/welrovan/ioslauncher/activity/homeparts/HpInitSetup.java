/*
 * Supplies a HomePart with its app loader, theme preferences and application object. Preferences
 * come from the given HomeActivity, while the loader is one process-wide StateHolder that the
 * first instance creates and later instances reuse.
 */
package com.welrovan.ioslauncher.activity.homeparts;

import base.HomePart;

import kotlin.jvm.internal.Intrinsics;
import com.welrovan.ioslauncher.MyApplication;
import com.welrovan.ioslauncher.activity.HomeActivity;

import app.icons.StateHolder;

import theme.ThemeHelper;

public final class HpInitSetup extends HomePart {
    private final StateHolder _appLoader;
    private final ThemeHelper _appSettings;

    public HpInitSetup(HomeActivity hubs) {
        super();
        this._appSettings = ThemeHelper.getAppPreferences(hubs);
        // Throws if hubs is null; preferences were already read from it on the line above.
        Intrinsics.checkNotNull(hubs);
        // Shared loader instance, created on first use
        StateHolder loader = StateHolder.instance;
        // Only the first construction builds the loader from its own activity; every later
        // activity receives that same instance.
        if (loader == null) {
            loader = new StateHolder(hubs);
            StateHolder.instance = loader;
        }
        this._appLoader = loader;
    }

    @Override
    public StateHolder getAppLoader() {
        return this._appLoader;
    }

    @Override
    public ThemeHelper getAppSettings() {
        return this._appSettings;
    }

    @Override
    public MyApplication getAppContext() {
        // Returns the static application instance, not anything taken from hubs.
        return MyApplication._instance;
    }
}
