package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** The app's debug log under this short name. */
public final class d2 {
    private d2() {
    }

    public static void k(String message) {
        Log.d("ufo", String.valueOf(message));
    }
}
