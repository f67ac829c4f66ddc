package app.search

import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

/** Closes the home search; the swipe-up action of the new search layout. */
class SearchCloseTask(val dialog: SearchFullScreenDialog, val kind: Int) : Runnable {
    override fun run() {
        SearchFullScreenDialog.closeHomeSearch(dialog)
    }
}
