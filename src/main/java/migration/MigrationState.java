package migration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Remembers the app version whose home database was last migrated, so the migration runs once
 * after each install or update.
 */
public final class MigrationState {
    private static MigrationState instance;
    private final Context context;

    private MigrationState(Context context) {
        this.context = context;
    }

    public static synchronized MigrationState getInstance(Context context) {
        if (instance == null) {
            instance = new MigrationState(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * True the first time it is asked for the installed version; that version is then recorded,
     * since the caller runs the migration on a true answer.
     */
    public boolean isMigrationNeeded() {
        int version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("widget", 0);
        if (prefs.getInt("migrated_version", -1) == version) {
            return false;
        }
        prefs.edit().putInt("migrated_version", version).apply();
        return true;
    }
}
