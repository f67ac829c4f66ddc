/*
 * Mutable snapshot of a shortcut's component name, label, icon, user, intent and selection flag.
 */
package citycache;

import android.content.Intent;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutSnapshot {

    public String componentName;
    public CharSequence label;
    public Bitmap icon;
    public long user;
    public Intent intent;
    public boolean selected;

    public ShortcutSnapshot() {
    }

    /**
     * Restores only componentName and user, each when its key is present; a JSONException is
     * printed, not thrown.
     */
    public ShortcutSnapshot(String jsonString) {

        try {

            JSONObject json = new JSONObject(jsonString);

            if (json.has("componentName")) {

                componentName = json.getString("componentName");
            }

            if (json.has("user")) {

                user = json.getLong("user");
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Uses the intent's component, not the componentName field, and returns null when the intent
     * or its component is missing.
     */
    public final String getFlattenedComponent() {

        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent().flattenToString();
        }

        return null;
    }
}
