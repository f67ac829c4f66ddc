/*
 * Customization record for a component name and a user id, with changeName and changeIcon flags;
 * it is built directly with both flags false, or parsed from JSON.
 */
package citycache;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutCustomization {
    public String componentName;
    public long user;
    public boolean changeName;
    public boolean changeIcon;

    public ShortcutCustomization(long user, String componentName) {
        this.componentName = componentName;
        this.user = user;
    }

    public ShortcutCustomization(String str) {
        // Each key is read only when present, so absent keys keep null, 0 or false; a
        // JSONException is printed, not thrown, and fields read before it keep their values.
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("componentName")) {
                this.componentName = json.getString("componentName");
            }
            if (json.has("user")) {
                this.user = json.getLong("user");
            }
            if (json.has("isChangeName")) {
                this.changeName = json.getBoolean("isChangeName");
            }
            if (json.has("isChangeIcon")) {
                this.changeIcon = json.getBoolean("isChangeIcon");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
