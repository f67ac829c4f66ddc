/*
 * Picks an index in the widget's item list and inserts the item there. It then switches to the
 * main dispatcher to run the listener with an InsertEvent that carries that index.
 */
package app.widget.ads

import app.coroutine.ref.InsertEvent
import citycache.WidgetItem
import com.welrovan.ioslauncher.widget.FragmentWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun insertItem(item: WidgetItem?, widget: FragmentWidget) {
    var event = 0
    // A non-null item of another type goes just before the last type 60 item; with none, the index
    // stays 0 and the item goes first.
    if (item != null && item.type != 6 && item.type != 5 && item.type != 7) {
        for (i in widget.items.size - 1 downTo 0) {
            val widgetItem = widget.items[i] ?: continue
            if (widgetItem.type == 60) {
                event = i
                break
            }
        }
    } else {
        var findGroup = false
        for (i in widget.items.indices) {
            val nextItem = widget.items[i]
            if (!findGroup && nextItem != null) {
                if (nextItem.type == 6 || nextItem.type == 5 || nextItem.type == 7) {
                    findGroup = true
                    continue
                }
            }
            // Null items and items of types 5, 6 or 7 go just after a group item that is followed
            // by a non-group one: for types [1, 6, 2, 60] the index becomes 2.
            if (findGroup && nextItem != null && nextItem.type != 6 && nextItem.type != 5 && nextItem.type != 7) {
                event = i
                break
            }
            if (nextItem != null && nextItem.type == 60) {
                event = i
                break
            }
            findGroup = false
        }
    }
    widget.items.add(event, item)
    withContext(Dispatchers.Main) {
        ToolbarBackClickListener(widget, InsertEvent(event), null).invoke(this, null)
    }
}
