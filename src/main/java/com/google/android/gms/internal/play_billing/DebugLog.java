/*
 * Logs a message at debug level under a fixed tag; a null message is logged as the text "null".
 */
package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** The app's debug log. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("ufo", String.valueOf(message));
    }
}
