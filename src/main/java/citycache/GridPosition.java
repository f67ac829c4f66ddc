/*
 * Plain mutable record of an item id, a screen, cell x and y and a span.
 */
package citycache;

public final class GridPosition {
    public int spanX;
    public int screen;
    public int cellX;
    public long itemId;
    public int cellY;
}
