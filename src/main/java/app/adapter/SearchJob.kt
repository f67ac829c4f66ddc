/*
 * Filters the panel's items by a case-insensitive substring match on their titles, sorts the
 * matches, and hands the list to UpdateDataContinuation on the main thread. A blank query passes
 * the whole unfiltered data list through.
 */
package app.adapter

import com.android.launcher3.ItemInfo
import com.android.launcher3.ShortcutInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.Normalizer
import java.util.Locale

class SearchJob(
    private val query: CharSequence,
    private val panel: AppListAdapter
) {
    suspend fun invokeSuspend() {
        // Trimming drops every character up to and including space, so control characters go as
        // well.
        var trimmed = query.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
        val results = if (trimmed.isEmpty() || query.isEmpty()) {
            panel.dataList
        } else {
            // Accents are dropped from the query before matching.
            trimmed = Normalizer.normalize(trimmed, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
            val filtered = ArrayList<ItemInfo>()
            for (item in panel.dataList) {
                // Every item is cast to ShortcutInfo, so any other ItemInfo in dataList throws
                // here.
                val shortcut = item as ShortcutInfo
                val title = shortcut.titleForSearch
                    ?: shortcut.title.toString()
                        .lowercase(Locale.getDefault())
                if (title.contains(trimmed)) {
                    filtered.add(shortcut)
                }
            }
            filtered.sortWith(MatchComparator(TitleMatchSorter(trimmed, 0), 0))
            filtered
        }

        // displayList has not been updated yet at this point, so this checks the previous results.
        if (trimmed.isEmpty() || query.isEmpty() || panel.displayList.isEmpty()) {
            panel.firstMatchView = null
        }
        panel.query = query.toString()

        // Hand the results over on the main thread
        withContext(Dispatchers.Main) {
            UpdateDataContinuation(panel, results, null).invoke(this, null)
        }
    }
}
