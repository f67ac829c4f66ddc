package app.search

import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

/** Hides the keyboard of the home search (posted again after the close animation). */
class HideKeyboardTask(val dialog: SearchFullScreenDialog, val kind: Int) : Runnable {
    override fun run() {
        dialog.hideKeyboard()
    }
}
