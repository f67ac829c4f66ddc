/*
 * Pairs a launcher ItemInfo with a sequence number; type is not set by the constructor and starts
 * at 0.
 */
package citycache;

import com.android.launcher3.ItemInfo;

public final class ItemPlacement {
    public ItemInfo item;
    public int type;
    public long sequence;

    public ItemPlacement(ItemInfo item, int sequence) {
        this.item = item;
        this.sequence = sequence;
    }
}
