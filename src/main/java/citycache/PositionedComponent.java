/*
 * Immutable pairing of a ComponentName with a row and a column, all set once by the constructor.
 */
package citycache;

import android.content.ComponentName;

public final class PositionedComponent {
    public final int row;
    public final int column;
    public final ComponentName component;

    public PositionedComponent(int row, int column, ComponentName component) {
        this.row = row;
        this.column = column;
        this.component = component;
    }

}
