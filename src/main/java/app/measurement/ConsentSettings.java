/*
 * Holds a granted, denied or unset status for each ConsentType plus an int source. It converts
 * between Bundle strings and a compact policy string. fromBundle and fromPolicyString parse input,
 * merge and withFallback combine two settings, and toPolicyString writes the form that
 * fromPolicyString reads. None of these methods changes an existing instance; each combination
 * returns a new object.
 */
package app.measurement;

import android.os.Bundle;

import java.util.Collection;
import java.util.EnumMap;

public final class ConsentSettings {
    /**
     * Both types are unset, with source 100, which is the same source that merge gives its result.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings((Boolean) null, (Boolean) null, 100);
    public final int source;
    /**
     * TRUE means granted and FALSE denied, as toString prints; null or a missing key means unset.
     */
    public final EnumMap statuses = new EnumMap(ConsentType.class);

    public ConsentSettings(EnumMap enumMap, int i) {
        this.statuses.putAll(enumMap);
        this.source = i;
    }

    /**
     * A null bundle gives both types unset. Otherwise only the exact strings "granted" and
     * "denied" count; "GRANTED", any other text or a missing key leaves the type null.
     */
    public static ConsentSettings fromBundle(int i, Bundle bundle) {
        if (bundle == null) {
            return new ConsentSettings(null, null, i);
        }
        EnumMap enumMap = new EnumMap(ConsentType.class);
        ConsentType[] values = ConsentType.values();
        for (int i2 = 0; i2 < 2; i2++) {
            ConsentType type = values[i2];
            String string = bundle.getString(type.key);
            Boolean bool = null;
            if (string != null) {
                if (string.equals("granted")) {
                    bool = Boolean.TRUE;
                } else if (string.equals("denied")) {
                    bool = Boolean.FALSE;
                }
            }
            enumMap.put(type, bool);
        }
        return new ConsentSettings(enumMap, i);
    }

    /**
     * Reads one character per type from index 2 on, after a two-character prefix that is not
     * checked. '1' is granted, '0' denied, and '-' or any other character unset, so "G110" gives
     * ad storage granted and analytics storage denied. A null or too-short string leaves the type
     * out of the map, which reads the same as unset.
     */
    public static ConsentSettings fromPolicyString(int i, String str) {
        Boolean bool;
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (str != null) {
            for (int i2 = 0; i2 < 2; i2++) {
                ConsentType type = ConsentType.ALL[i2];
                int i3 = i2 + 2;
                if (i3 < str.length()) {
                    char charAt = str.charAt(i3);
                    if (charAt != '-') {
                        bool = charAt != '0' ? charAt != '1' ? null : Boolean.TRUE : Boolean.FALSE;
                    } else {
                        bool = null;
                    }
                    enumMap.put(type, bool);
                }
            }
        }
        return new ConsentSettings(enumMap, i);
    }

    /**
     * An unset side takes the other side's value; when both are set the result is their AND, so a
     * denial on either side wins (TRUE with FALSE gives FALSE). The source is reset to 100 rather
     * than kept from either side.
     */
    public final ConsentSettings merge(ConsentSettings other) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        ConsentType[] values = ConsentType.values();
        for (int i = 0; i < 2; i++) {
            ConsentType type = values[i];
            Boolean bool = (Boolean) this.statuses.get(type);
            Boolean bool2 = (Boolean) other.statuses.get(type);
            if (bool == null) {
                bool = bool2;
            } else if (bool2 != null) {
                bool = Boolean.valueOf(bool.booleanValue() && bool2.booleanValue());
            }
            enumMap.put(type, bool);
        }
        return new ConsentSettings(enumMap, 100);
    }

    /**
     * Fills only this object's unset types from other and keeps this source, so a FALSE here stays
     * FALSE even when other has TRUE.
     */
    public final ConsentSettings withFallback(ConsentSettings other) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        ConsentType[] values = ConsentType.values();
        for (int i = 0; i < 2; i++) {
            ConsentType type = values[i];
            Boolean bool = (Boolean) this.statuses.get(type);
            if (bool == null) {
                bool = (Boolean) other.statuses.get(type);
            }
            enumMap.put(type, bool);
        }
        return new ConsentSettings(enumMap, this.source);
    }

    /**
     * Writes "G1" plus one character per type in ALL order, so ad granted with analytics unset
     * gives "G11-"; the source is not encoded.
     */
    public final String toPolicyString() {
        StringBuilder sb = new StringBuilder("G1");
        for (ConsentType type : ConsentType.ALL) {
            Boolean bool = (Boolean) this.statuses.get(type);
            char c = '-';
            if (bool != null) {
                c = bool.booleanValue() ? '1' : '0';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings other = (ConsentSettings) obj;
        for (ConsentType type : ConsentType.values()) {
            Boolean bool = (Boolean) this.statuses.get(type);
            Boolean bool2 = (Boolean) other.statuses.get(type);
            int i = 0;
            // Unset, granted and denied map to 0, 1 and 2, so null compares equal to null without
            // unboxing; hashCode uses the same mapping.
            int i2 = bool == null ? 0 : bool.booleanValue() ? 1 : 2;
            if (bool2 != null) {
                i = bool2.booleanValue() ? 1 : 2;
            }
            if (i2 != i) {
                return false;
            }
        }
        return this.source == other.source;
    }

    /**
     * Unset counts as allowed; only an explicit FALSE returns false.
     */
    public final boolean isAllowed(ConsentType type) {
        Boolean bool = (Boolean) this.statuses.get(type);
        return bool == null || bool.booleanValue();
    }

    public final boolean isNewlyDenied(ConsentSettings other, ConsentType... types) {
        for (ConsentType type : types) {
            // True when a listed type is denied here but was granted or unset in other.
            if (((Boolean) this.statuses.get(type)) == Boolean.FALSE && ((Boolean) other.statuses.get(type)) != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from source times 17 and folds in each status with the 0, 1, 2 encoding; source
        // 100 with both types unset gives 1700, then 52700, then 1633700.
        int i = this.source * 17;
        for (ConsentType type : ConsentType.values()) {
            Boolean next = (Boolean) this.statuses.get(type);
            i = (i * 31) + (next == null ? 0 : next.booleanValue() ? 1 : 2);
        }
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("settings: source=").append(this.source);
        for (ConsentType type : ConsentType.values()) {
            sb.append(", ").append(type.name()).append("=");
            Boolean bool = (Boolean) this.statuses.get(type);
            sb.append(bool == null ? "uninitialized" : true != bool.booleanValue() ? "denied" : "granted");
        }
        return sb.toString();
    }

    public ConsentSettings(Boolean bool, Boolean bool2, int i) {
        this.statuses.put(ConsentType.AD_STORAGE, bool);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, bool2);
        this.source = i;
    }
}
