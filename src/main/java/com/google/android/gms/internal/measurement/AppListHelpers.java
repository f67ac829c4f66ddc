package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.android.launcher3.ShortcutInfo;
import com.launcheriphone.ioslauncher.R;

import java.util.Collections;
import java.util.List;

/** App-list helpers: the title sort and the App Library group names. */
public final class AppListHelpers {
    private static final int[] LIBRARY_NAMES = {
            R.string.library_other, R.string.library_other, R.string.library_social,
            R.string.library_utilities, R.string.library_productivity, R.string.library_creativity,
            R.string.library_entertainment, R.string.library_reading, R.string.library_games,
            R.string.library_travel, R.string.library_health};

    private AppListHelpers() {
    }

    /** Sorts the apps by title, ignoring case; apps without a title go last. */
    public static void sortByTitle(List<? extends ShortcutInfo> apps) {
        Collections.sort(apps, (first, second) -> {
            if (first.title == null || second.title == null) {
                return first.title == null ? (second.title == null ? 0 : 1) : -1;
            }
            return first.title.toString().compareToIgnoreCase(second.title.toString());
        });
    }

    /** The name of App Library group {@code library} (0 and unknown ids: "Other"). */
    public static String libraryName(int library, Context context) {
        int name = library >= 0 && library < LIBRARY_NAMES.length ? LIBRARY_NAMES[library] : R.string.library_other;
        return context.getString(name);
    }
}
