/*
 * Collects ShortcutInfo entries under a final container id, with a title and a screen. The copy
 * constructor fills a new list with those of the source group's ShortcutInfo objects that have a
 * target component and skips the rest. As a side effect it records each kept one in the caller's
 * map under its target component's string.
 */
package citycache;

import com.android.launcher3.ShortcutInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ShortcutGroup {
    public final int container;
    public String title;
    public int screen;
    public final ArrayList shortcuts;

    public ShortcutGroup(int container, String title) {
        this.title = "name";
        ArrayList arrayList = new ArrayList();
        this.shortcuts = arrayList;
        this.container = container;
        this.title = title;
    }

    public ShortcutGroup(final ShortcutGroup shortcutGroup, HashMap mMapInfo) {
        Intrinsics.checkNotNullParameter(mMapInfo, "mMapInfo");
        this.title = "name";
        this.shortcuts = new ArrayList();
        this.container = shortcutGroup.container;
        this.title = shortcutGroup.title;
        this.screen = shortcutGroup.screen;
        Iterator iterator = shortcutGroup.shortcuts.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        // Two shortcuts with the same target component both stay in the list, but the map keeps
        // only the later one.
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ShortcutInfo shortcutInfo = (ShortcutInfo) next;
            if (shortcutInfo.getTargetComponent() != null) {
                this.shortcuts.add(shortcutInfo);
                mMapInfo.put(shortcutInfo.getTargetComponent().toString(), shortcutInfo);
            }
        }
    }
}
