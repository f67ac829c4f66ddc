/*
 * A one-shot pre-draw hook that sets the heights of two dialog images from the measured width of
 * image1.
 */
package app.icons

import android.app.Dialog
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.launcheriphone.ioslauncher.R

class DialogImageListener(private val imageView: ImageView, private val dialog: Dialog) :
  ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean {
    // Removed first, so it runs only on the first pre-draw.
    imageView.viewTreeObserver
      .removeOnPreDrawListener(this)
    val image : ImageView = dialog.findViewById(R.id.image1) as ImageView
    val layoutParams1 : ViewGroup.MarginLayoutParams = image.layoutParams as ViewGroup.MarginLayoutParams
    if (image.width > 0) {
      // For example, a width of 1025 gives 208, and image2 gets 1025*387/1080 = 367.
      layoutParams1.height = image.width * 208 / 1025
      image.layoutParams = layoutParams1
      val image2 : ImageView = dialog.findViewById(R.id.image2) as ImageView
      val layoutParams2 : ViewGroup.MarginLayoutParams = image2.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams2.height = image.width * 387 / 1080
      image2.layoutParams = layoutParams2
    }
    // Returning false cancels this frame, and the new heights take effect on the next layout pass.
    // If image1 is still 0 wide, nothing is resized and nothing retries.
    return false
  }
}
