/*
 * Maps an int to its d1 value through the map returned by d1.a(). An int with no entry fails
 * instead of returning null.
 */
package app.core;

import dramerex.d1;

public final class EnumValues {
    public static d1 fromValue(int i) {
        d1 value = (d1) d1.a().get(i);
        if (value != null) {
            return value;
        }
        // The checked Exception escapes without a throws clause, so callers must catch Exception,
        // not RuntimeException, to handle an unknown value.
        throw EnumValues.<RuntimeException>rethrow(
                new Exception("Invalid value for enum " + EnumValues.class.getName() + ": " + i));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
