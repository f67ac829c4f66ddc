package rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Decides whether the rate popup may show: never once the user has rated (utils.Utils.setRated),
 * and at most maxShows times in all.
 */
public final class RateChecker {
    private final int maxShows;
    private final Context context;

    public RateChecker(int maxShows, Context context) {
        this.maxShows = maxShows;
        this.context = context;
    }

    /** A true answer counts as one showing. */
    public boolean shouldShow() {
        SharedPreferences prefs = context.getSharedPreferences("MyPrefsFileAssistiveTouch", 0);
        int shown = prefs.getInt("rate_shown_count", 0);
        if (!prefs.getBoolean("isShowExit", true) || shown >= maxShows) {
            return false;
        }
        prefs.edit().putInt("rate_shown_count", shown + 1).apply();
        return true;
    }
}
