/*
 * Copies an array into a new, growable ArrayList, which Arrays.asList alone is not.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
