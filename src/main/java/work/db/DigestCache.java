/*
 * Holds two untyped slots whose meaning depends on which constructor filled them, so readers must
 * cast back to the stored type.
 */
package work.db;

import androidx.cardview.widget.CardView;

import com.google.android.material.chip.ChipGroup;

public final class DigestCache {
    public Object first;
    public Object second;

    public DigestCache(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Only second is set here, and first stays null.
     */
    public DigestCache(CardView cardView) {
        this.second = cardView;
    }

    public DigestCache(ChipGroup chipGroup) {
        this.second = chipGroup;
        this.first = null;
    }

}
