/*
 * Applies a finished search to SuggestionAdapter and its dialog. It stores the results and query,
 * and clears the query and selection when either is empty. It then shows an inline completion for
 * the first result, switches the list background and the "show more" text by result count, and
 * refreshes the list. Because run() touches views, it must run on the main thread.
 */
package app.adapter

import android.content.Context
import android.view.View
import app.search.SearchDialogCallback
import com.android.launcher3.ShortcutInfo
import com.launcheriphone.ioslauncher.R
import java.util.Locale

class SuggestionUpdateTask constructor(val adapter: SuggestionAdapter,
                                       val suggestions: List<ShortcutInfo?>,
                                       val query: CharSequence,
                                       val callback: SearchDialogCallback?,
                                       val context: Context
) : Runnable {
    override fun run() {
        adapter.suggestions = suggestions
        adapter.query = query.toString()
        // An empty query or an empty result clears both query and selectedView, so no row is
        // highlighted.
        if (query.length == 0 || adapter.query == null ||
            adapter.query?.isEmpty() == true || adapter.suggestions.isEmpty()) {
            adapter.query = null
            adapter.selectedView = null
        }
        val query = adapter.query
        // callback is required here; a null callback throws.
        val dialog = callback!!.dialog
        if (query != null && query.trim().isNotEmpty()
            && adapter.suggestions.isNotEmpty()
        ) {
            val info = adapter.suggestions[0]
            val title = info?.title
            if (title != null) {
                val titleStr = title.toString()
                // Searches the first title for the trimmed query, ignoring case.
                val index = titleStr.lowercase(Locale.ROOT)
                    .indexOf(query.lowercase(Locale.ROOT).trim())
                if (index >= 0) {
                    var text: String
                    // Prefix match: for the title "Camera" and query "ca", the first 2 characters
                    // are cut, giving "mera - " followed by the open label.
                    if (index == 0) {
                        // Show the rest of the title after the typed prefix
                        val qlen = query.lowercase(Locale.ROOT).trim().length
                        val remaining = title.subSequence(qlen, title.length)
                        text = "$remaining - ${context.resources.getString(R.string.str_open)}"
                    } else {
                        // A match later in the title shows the full title after a dash.
                        text = " - $title"
                    }
                    dialog.highlightText(text)
                } else {
                    dialog.highlightText(null)
                }
            } else {
                dialog.highlightText(null)
            }
        } else {
            dialog.highlightText(null)
        }

        val count = adapter.suggestions.size
        if (count <= 0) {
            dialog.rcvBackground?.visibility = View.GONE
        } else {
            dialog.rcvBackground?.visibility = View.VISIBLE
        }

        if (count > 4) {
            // More than four results shows the "show more" text; INVISIBLE otherwise keeps its
            // space in the layout.
            dialog.showMoreText?.visibility = View.VISIBLE
        } else {
            dialog.showMoreText?.visibility = View.INVISIBLE
        }
        // Rebinds every row, so the position-0 highlight follows the new query.
        adapter.notifyDataSetChanged()
    }
}
