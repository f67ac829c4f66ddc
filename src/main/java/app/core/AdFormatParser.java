/*
 * Converts a format name to a w6_2 constant, where "app_open_ad" in any letter case yields
 * APP_OPEN.
 */
package app.core;

import dramerex.w6_2;

import java.util.Locale;

public final class AdFormatParser {
    public static w6_2 parseFormat(String str) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        // Every other name goes to valueOf with its original casing, which throws
        // IllegalArgumentException unless it matches a constant exactly.
        return kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, "app_open_ad") ? w6_2.APP_OPEN : w6_2.valueOf(str);
    }
}
