/*
 * Rebuilds the widget's item list from stored widget ids, then hands it to ReplaceWidgetsCoroutine
 * on the main dispatcher together with the ads handler; pendingState is set first.
 */
package app.widget.ads

import app.ads.AdManager
import app.icons.IconUtils
import citycache.WidgetItem
import com.welrovan.ioslauncher.widget.FragmentWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshItems(widget: FragmentWidget, adsHandler: Runnable) {
    widget.pendingState = true
    val context = widget.getContext()
    val widgetIds = IconUtils.loadWidgets(context)

    val cityCacheItems = ArrayList<WidgetItem?>()
    for (i in widgetIds.indices) {
        // Id 6 is skipped and never gets a WidgetItem in the rebuilt list.
        if (widgetIds[i] != 6) {
            cityCacheItems.add(WidgetItem(widgetIds[i]!!))
        }
    }

    val prefsContext = widget.getContext()
    // Read from the preferences file named after the package; with no stored value, ads count as
    // enabled.
    val adsEnabled =
        prefsContext.getSharedPreferences(prefsContext.packageName, 0)
            .getBoolean(AdManager.PREF_SHOW_ADS, true)

    if (adsEnabled) {
        FragmentWidget.addDefaultItems(widget, cityCacheItems)
    } else {
        // Walks backwards so removeAt does not shift indices not yet visited, and drops every type
        // 62 and 63 item.
        var i2 = cityCacheItems.size - 1
        while (i2 >= 0) {
            val item = cityCacheItems[i2]
            if (item != null && item.type == 62) {
                cityCacheItems.removeAt(i2)
            } else {
                val item2 = cityCacheItems[i2]
                if (item2 != null && item2.type == 63) {
                    cityCacheItems.removeAt(i2)
                }
            }
            i2--
        }
    }
    // A type 60 item is always appended last, after the ad handling.
    cityCacheItems.add(WidgetItem(60))
    withContext(Dispatchers.Main) {
        ReplaceWidgetsCoroutine(widget, cityCacheItems, adsHandler, null).invoke(this, null)
    }
}
