package com.welrovan.ioslauncher.activity;

import android.content.Context;
import android.os.Bundle;

import app.dispatch.DispatchActivity;

import com.google.android.gms.internal.measurement.AppLanguage;

public class BaseActivity extends DispatchActivity {
    private final void setupLocale() {
        AppLanguage.withLanguage(this, AppLanguage.savedCode(this));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context replaces newBase, so all resource lookups in the activity use the
        // result of AppLanguage.withLanguage.
        super.attachBaseContext(AppLanguage.withLanguage(newBase, AppLanguage.savedCode(newBase)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and applies AppLanguage.withLanguage to the activity itself as well as its base
        // context.
        setupLocale();
    }
}
