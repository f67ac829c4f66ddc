package app.search

import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog
import com.welrovan.ioslauncher.lockscreenos.views.overScroll.OverScrollLayout

/**
 * The home search's callback: carries the dialog to the suggestion tasks, and hides the keyboard
 * when the results are pulled past their edge.
 */
class SearchDialogCallback(val dialog: SearchFullScreenDialog) : OverScrollLayout.OnOverScrollListener {
    override fun onOverScroll(offset: Float) {
        dialog.hideKeyboard()
    }
}
