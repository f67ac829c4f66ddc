package strings;

/** Kotlin's text functions as the compiled callers call them. */
public final class StringUtils {
    private StringUtils() {
    }

    /** String.startsWith(prefix). */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }

    /** startsWith where a null text matches nothing. */
    public static boolean matches(String text, String prefix) {
        return text != null && text.startsWith(prefix);
    }

    /** String.compareTo(other, ignoreCase = true). */
    public static int compareIgnoreCase(String text, String other) {
        return text.compareToIgnoreCase(other);
    }
}
