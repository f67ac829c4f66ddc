package app.search

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

/** The "search the store" row: opens the app store's search for the typed query. */
class SearchStoreClickListener(val dialog: SearchFullScreenDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val uri = Uri.parse("market://search?q=" + Uri.encode(dialog.edtLight?.text.toString()))
        SearchBackClickListener.startSearch(dialog, Intent(Intent.ACTION_VIEW, uri))
    }
}
