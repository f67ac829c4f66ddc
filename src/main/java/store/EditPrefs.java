/*
 * Keeps the user's name and icon edits as one JSON array of JSON-object strings under a single key
 * in a private preferences file. loadEdits turns each element into a ShortcutCustomization keyed
 * by buildKey, and saveEdition writes the map's values back over the whole array, so a caller
 * should load, change the map, then save, or other entries are lost.
 */
package store;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import citycache.ShortcutCustomization;

/**
 * The apps whose name or icon the user changed. Each one is stored as the JSON that
 * ShortcutCustomization reads, and keyed by buildKey(user serial, flattened component).
 */
public final class EditPrefs {
    private static final String PREFS_NAME = "edit_apps";
    private static final String KEY_EDITS = "edit_apps";

    public static String buildKey(long userSerial, String flattenedComponent) {
        return flattenedComponent + "#" + userSerial;
    }

    public static HashMap<String, ShortcutCustomization> loadEdits(Context context) {
        HashMap<String, ShortcutCustomization> edits = new HashMap<>();
        String json = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_EDITS, null);
        if (json == null) {
            return edits;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                ShortcutCustomization edit = new ShortcutCustomization(array.getString(i));
                // Two elements with the same component and user become one entry, and the later
                // one wins.
                edits.put(buildKey(edit.user, edit.componentName), edit);
            }
        } catch (JSONException e) {
            // A malformed array or element stops parsing there, and the entries read before it are
            // still returned.
            e.printStackTrace();
        }
        return edits;
    }

    /**
     * Replaces everything stored with the given map; null stores an empty set.
     */
    public static synchronized void saveEdition(Context context, HashMap<String, ShortcutCustomization> edits) {
        JSONArray array = new JSONArray();
        if (edits != null) {
            // Only the values are written, and loadEdits rebuilds each key from componentName and
            // user, so a map key that differs from that is not kept.
            for (ShortcutCustomization edit : edits.values()) {
                try {
                    array.put(new JSONObject().put("componentName", edit.componentName).put("user", edit.user)
                            .put("isChangeName", edit.changeName).put("isChangeIcon", edit.changeIcon).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_EDITS, array.toString()).commit();
    }
}
