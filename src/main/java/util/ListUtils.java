package util;

/**
 * Shared colour lists.
 */
public final class ListUtils {
    /** The glass edge: clear, light, clear, light, clear around the shape. */
    public static final int[] liquidColors = {0, 0x63FFFFFF, 0, 0x63FFFFFF, 0};

    private ListUtils() {
    }
}
