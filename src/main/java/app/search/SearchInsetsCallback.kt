package app.search

import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import com.launcheriphone.ioslauncher.R
import com.welrovan.ioslauncher.fragment.SearchFullScreenDialog

/**
 * Moves the search bar of the new layout with the keyboard while it slides in or out: the bar
 * sits _7sdp above the part of the keyboard that rises over the navigation bar.
 */
@RequiresApi(Build.VERSION_CODES.R)
class SearchInsetsCallback(val dialog: SearchFullScreenDialog) :
    WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets {
        val imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
        val navigationBar = insets.getInsets(WindowInsets.Type.navigationBars())
        val offset = (imeBottom - (navigationBar.bottom + navigationBar.top)).coerceAtLeast(0)
        val gap = if (offset > 0) dialog.resources.getDimensionPixelOffset(R.dimen._7sdp) else 0
        dialog.setSearchBarTranY(-offset.toFloat() - gap)
        return insets
    }
}
