/*
 * Maps an integer code to its s7_2 value through the map from s7_2.a(), throwing a checked
 * Exception when the code has no entry.
 */
package app.core;

import dramerex.s7_2;

public final class EnumLookup {
    public static s7_2 fromCode(int i) throws Exception {
        s7_2 value = (s7_2) s7_2.a().get(i);
        if (value != null) {
            return value;
        }
        throw new Exception("Invalid for value enum " + EnumLookup.class.getName() + ": " + i);
    }
}
