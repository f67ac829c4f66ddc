package app.search

import android.app.SearchManager
import android.content.Intent
import android.view.View
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

/** The "search the web" row: starts a web search for the typed query. */
class SearchBackClickListener(val dialog: SearchFullScreenDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(Intent.ACTION_WEB_SEARCH)
        intent.putExtra(SearchManager.QUERY, dialog.edtLight?.text.toString())
        startSearch(dialog, intent)
    }

    companion object {
        /** Starts the search intent; a device with no app for it leaves the click without effect. */
        @JvmStatic
        fun startSearch(dialog: SearchFullScreenDialog, intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                dialog.context.startActivity(intent)
            } catch (_: Exception) {
            }
        }
    }
}
