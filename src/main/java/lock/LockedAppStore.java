package lock;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;

import citycache.ShortcutSnapshot;

/**
 * The set of apps locked behind the passcode. Each app is stored as {componentName, user} (the
 * JSON that ShortcutSnapshot reads) and looked up by buildKey(user serial, flattened component).
 */
public final class LockedAppStore {
    private static final String PREFS_NAME = "locked_apps";
    private static final String KEY_LOCKED_APPS = "locked_apps";

    public static String buildKey(long userSerial, String flattenedComponent) {
        return flattenedComponent + "#" + userSerial;
    }

    /**
     * A fresh set of keys on every call; an empty set when nothing is stored.
     */
    public static HashSet<String> loadLockedApps(Context context) {
        HashSet<String> keys = new HashSet<>();
        String json = prefs(context).getString(KEY_LOCKED_APPS, null);
        if (json == null) {
            return keys;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                ShortcutSnapshot app = new ShortcutSnapshot(array.getString(i));
                if (app.componentName != null) {
                    keys.add(buildKey(app.user, app.componentName));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keys;
    }

    /** The names LockAppsActivity and ListAppsActivity call these by. */
    public static HashSet<String> getLockedApps(Context context) {
        return loadLockedApps(context);
    }

    public static HashSet<String> loadLockedKeys(Context context) {
        return loadLockedApps(context);
    }

    public static String lockKey(long userSerial, String flattenedComponent) {
        return buildKey(userSerial, flattenedComponent);
    }

    /**
     * Replaces the whole stored set with the given apps.
     */
    public static synchronized void saveLockedApps(Context context, List<ShortcutSnapshot> apps) {
        JSONArray array = new JSONArray();
        for (ShortcutSnapshot app : apps) {
            String component = app.getFlattenedComponent() != null ? app.getFlattenedComponent() : app.componentName;
            if (component == null) {
                continue;
            }
            try {
                array.put(new JSONObject().put("componentName", component).put("user", app.user).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        prefs(context).edit().putString(KEY_LOCKED_APPS, array.toString()).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
