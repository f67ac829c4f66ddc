package text;

/** Kotlin's String.startsWith(prefix) as the compiled caller calls it. */
public final class TextMatcher {
    private TextMatcher() {
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
