package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.checkSelfPermission under its short name. */
public final class q3_2 {
    private q3_2() {
    }

    public static int m(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
