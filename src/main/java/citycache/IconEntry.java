/*
 * Holds a drawable and a label, both final, with a badge count that stays mutable and is set from
 * the constructor argument.
 */
package citycache;

import android.graphics.drawable.Drawable;

public final class IconEntry {
    public final Drawable drawable;
    public final String label;
    public int badgeCount;

    public IconEntry(Drawable drawable, String label, int badgeCount) {
        this.badgeCount = -1;
        this.drawable = drawable;
        this.label = label;
        this.badgeCount = badgeCount;
    }
}
