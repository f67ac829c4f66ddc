package app.search

import android.content.Intent
import android.net.Uri
import android.view.View
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

/** The "search maps" row: opens a map search for the typed query. */
class SearchMapClickListener(val dialog: SearchFullScreenDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val uri = Uri.parse("geo:0,0?q=" + Uri.encode(dialog.edtLight?.text.toString()))
        SearchBackClickListener.startSearch(dialog, Intent(Intent.ACTION_VIEW, uri))
    }
}
