package p5

import android.content.Context
import app.adapter.MatchComparator
import app.adapter.SuggestionAdapter
import app.adapter.SuggestionUpdateTask
import app.adapter.TitleMatchSorter
import app.search.SearchDialogCallback
import com.android.launcher3.ShortcutInfo
import java.util.Locale

/**
 * Filters the adapter's apps by the typed text off the main thread, best matches first, and posts
 * the result to the main thread. An empty text gives the default suggestions.
 */
class SearchTask(
    val query: CharSequence,
    val adapter: SuggestionAdapter,
    val callback: SearchDialogCallback,
    val context: Context,
    val kind: Int
) : Runnable {
    override fun run() {
        val trimmed = query.toString().lowercase(Locale.getDefault()).trim()
        val results: List<ShortcutInfo?> = if (trimmed.isEmpty()) {
            adapter.defaultSuggestions
        } else {
            val filtered = ArrayList<ShortcutInfo>()
            for (shortcut in ArrayList(adapter.apps)) {
                val title = shortcut.titleForSearch
                    ?: shortcut.title?.toString()?.lowercase(Locale.getDefault()) ?: continue
                if (title.contains(trimmed)) {
                    filtered.add(shortcut)
                }
            }
            filtered.sortWith(MatchComparator(TitleMatchSorter(trimmed, 0), 0))
            filtered
        }
        adapter.handler.post(SuggestionUpdateTask(adapter, results, query, callback, context))
    }
}
