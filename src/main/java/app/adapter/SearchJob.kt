package app.adapter

import app.strings.StringUtils
import app.text.TextNormalizer
import com.android.launcher3.ItemInfo
import com.android.launcher3.ShortcutInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class SearchJob(
    private val query: CharSequence,
    private val panel: SearchPanel
) {
    suspend fun invokeSuspend() {
        // Trimming removes spaces and any control characters at or below a space.
        var trimmed = query.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
        // A blank query returns the full list, unfiltered and unsorted.
        val results = if (trimmed.isEmpty() || query.isEmpty()) {
            panel.dataList
        } else {
            trimmed = TextNormalizer.normalize(trimmed)
            val filtered = ArrayList<ItemInfo>()
            for (item in panel.dataList) {
                // Every item must be a ShortcutInfo, or the cast throws.
                val shortcut = item as ShortcutInfo
                // titleForSearch is used when present; otherwise the lowercased title is used.
                val title = shortcut.titleForSearch
                    ?: shortcut.title.toString()
                        .lowercase(Locale.getDefault())
                if (StringUtils.matchesQuery(title, trimmed)) {
                    filtered.add(shortcut)
                }
            }
            filtered.sortWith(MatchComparator(TitleMatchSorter(trimmed, 0), 0))
            filtered
        }

        if (trimmed.isEmpty() || query.isEmpty() || panel.displayedItems.isEmpty()) {
            panel.highlightedItem = null
        }
        panel.lastQuery = query.toString()

        // Hand the results over on the main thread
        withContext(
            Dispatchers.Main,
            UpdateDataContinuation(panel, results, null)
        )
    }
}
