package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import kotlin.comparisons.ComparisonsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Helpers the app calls under this name: Kotlin's comparisons, coroutines and androidx.core. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** A supervisor job: one failed child does not cancel the others. */
    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob((Job) null);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
