package com.welrovan.ioslauncher.activity;

import android.content.Context;
import android.os.Bundle;

import app.dispatch.DispatchActivity;

import com.google.android.gms.internal.measurement.w3_2;

public class BaseActivity extends DispatchActivity {
    private final void setupLocale() {
        w3_2.e(this, w3_2.c(this));
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context replaces newBase, so all resource lookups in the activity use the
        // result of w3_2.e.
        super.attachBaseContext(w3_2.e(newBase, w3_2.c(newBase)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and applies w3_2.e to the activity itself as well as its base
        // context.
        setupLocale();
    }
}
