package ad.signals;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable holder for one nullable flag that tells whether the default browser supports custom
 * tabs. The flag starts as null, and null hashes to 0 and equals only another null.
 */
public final class BrowserSignals {

    /** Whether the default browser supports custom tabs. */
    @SerializedName("is_browser_custom_tabs_capable")
    public Boolean browserCustomTabsCapable = null;

    /**
     * Delegates to the int constructor, which ignores its argument, so the flag stays null.
     */
    public BrowserSignals() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof BrowserSignals)) return false;

        BrowserSignals browserSignals = (BrowserSignals) other;
        return Intrinsics.areEqual(this.browserCustomTabsCapable, browserSignals.browserCustomTabsCapable);
    }

    @Override
    public final int hashCode() {
        Boolean value = this.browserCustomTabsCapable;
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        Boolean value = this.browserCustomTabsCapable;
        // The flag is printed under the label isDefaultBrowserCustomTabsCapable, not under the
        // field name.
        return "BrowserSignals(isDefaultBrowserCustomTabsCapable=" + value + ")";
    }

    public BrowserSignals(int mask) {}
}
