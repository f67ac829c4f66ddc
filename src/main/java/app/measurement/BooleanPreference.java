/*
 * Wraps one boolean entry in the SharedPreferences obtained from storage: it reads the entry
 * lazily on first use and caches it, while setValue writes through and updates the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

import app.core.DefaultFlags;

public final class BooleanPreference {
    public boolean cachedValue;
    public final boolean defaultValue;
    public final String key;
    public boolean loaded;
    public final ParcelUtil storage;

    public BooleanPreference(ParcelUtil storage, String key, boolean defaultValue) {
        this.storage = storage;
        DefaultFlags.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * apply persists in the background, but the cache is updated at once, so getValue returns the
     * new value without waiting for the write.
     */
    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = storage.getPreferences().edit();
        edit.putBoolean(key, value);
        edit.apply();
        cachedValue = value;
    }

    public final boolean getValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = storage.getPreferences().getBoolean(key, defaultValue);
        }
        return cachedValue;
    }
}
