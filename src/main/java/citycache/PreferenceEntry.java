/*
 * Plain mutable record of a key, a version and dirty and enabled flags.
 */
package citycache;

public final class PreferenceEntry {
    public String key;
    public int version;
    public boolean dirty;
    public boolean enabled;
}
