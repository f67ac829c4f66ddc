/*
 * Lazily reads one long from storage's SharedPreferences on the first getValue call and caches it;
 * setValue writes through with apply and updates the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

import app.core.DefaultFlags;

public final class LongPreference {
    public long cachedValue;
    public final long defaultValue;
    public final String key;
    public boolean loaded;
    public final ParcelUtil storage;

    public LongPreference(ParcelUtil storage, String key, long defaultValue) {
        this.storage = storage;
        DefaultFlags.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = storage.getPreferences().getLong(key, defaultValue);
        }
        return cachedValue;
    }

    /**
     * The cache changes at once, so later reads do not wait for the background write that apply
     * starts.
     */
    public final void setValue(long value) {
        SharedPreferences.Editor edit = storage.getPreferences().edit();
        edit.putLong(key, value);
        edit.apply();
        cachedValue = value;
    }
}
