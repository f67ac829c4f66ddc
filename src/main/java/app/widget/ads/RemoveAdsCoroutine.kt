/*
 * Adds ad items to the widget's own list or strips them from it. It then runs
 * RefreshWidgetsCoroutine on the main dispatcher with a BackKeyState flag.
 */
package app.widget.ads

import app.coroutine.ref.BackKeyState
import citycache.WidgetItem
import com.welrovan.ioslauncher.widget.FragmentWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeAds(adsEnabled: Boolean, widget: FragmentWidget) {
    var removeAdsEnvelope = true
    var removed = false
    if (adsEnabled) {
        // When ads are already visible, nothing is added and the flag is false; otherwise default
        // items go into the live list and the flag stays true.
        if (!widget.isAdsVisible()) {
            FragmentWidget.addDefaultItems(widget, widget.items)
        } else {
            removeAdsEnvelope = false
        }
    } else {
        var i = widget.items.size - 1
        while (i >= 0) {
            val item: WidgetItem? = widget.items.get(i)
            if (item != null && item.type == 62) {
                widget.items.removeAt(i)
                removed = true
            } else {
                val item2: WidgetItem? = widget.items.get(i)
                if (item2 != null && item2.type == 63) {
                    widget.items.removeAt(i)
                    removed = true
                }
            }
            i--
        }
        // With ads off, the flag is true only if a type 62 or 63 item was removed.
        removeAdsEnvelope = removed
    }
    withContext(Dispatchers.Main) {
        RefreshWidgetsCoroutine(
            widget, adsEnabled, BackKeyState(removeAdsEnvelope), null
        ).invoke(this, null)
    }
}
