/*
 * Sets defaultValue to 0 and compiles a ${...} pattern once, when the class loads.
 */
package app.regex;

import java.util.regex.Pattern;

public abstract class PlaceholderPatterns {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
