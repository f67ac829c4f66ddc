package text;

import kotlin.text.StringsKt;

/** Kotlin's text functions as the compiled callers call them. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * CharSequence.indexOf(other, startIndex, ignoreCase): the first index of other, or -1. Bits 2
     * and 4 of defaults give startIndex and ignoreCase their defaults (0, false).
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        if ((defaults & 2) != 0) {
            startIndex = 0;
        }
        if ((defaults & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }
}
