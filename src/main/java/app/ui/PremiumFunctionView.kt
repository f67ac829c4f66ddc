/*
 * A premium upsell panel inflated from a layout, with every margin, padding and width derived from
 * one unit: a twentieth of the screen width. The constructor styles the title, subtitle,
 * description, close and upgrade views, and wires close and upgrade to click handlers with fixed
 * codes. setPrice forwards product details to the in-app content view.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.ClickDispatcher
import app.core.ClickListener
import com.welrovan.ioslauncher.view.PremiumView.InappContentView
import com.welrovan.ioslauncher.view.PremiumView.MyText
import com.launcheriphone.ioslauncher.R
import billingapi.ProductDetails as r_2
import com.welrovan.ioslauncher.activity.SplashCallbackAdapter

class PremiumFunctionView(context: Context) : RelativeLayout(context) {

  companion object {
    const val DEFAULT_STATE = 0
  }

  val btnUpgrade: View
  val inappContentView: InappContentView

  var premiumOnClick: SplashCallbackAdapter? = null

  init {
    LayoutInflater.from(getContext()).inflate(R.layout.premium_function_text_layout, this)
    // For example, a 1080 px wide screen gives 54. That makes the subtitle padding 27, the close
    // width 162, the description bottom margin 13 and the upgrade vertical padding 47.
    val paddingMargin: Int = context.resources.displayMetrics.widthPixels / 20

    val titleView = this.findViewById<MyText>(R.id.text1)
    titleView.applyTextStyle(600, 5F)
    // These LayoutParams casts are to RelativeLayout.LayoutParams and hold only for views whose
    // parent is a RelativeLayout.
    val title_layoutParams = titleView.layoutParams as LayoutParams
    title_layoutParams.setMargins(paddingMargin, 0, paddingMargin / 3, 0)

    val subTitleView = this.findViewById<MyText>(R.id.text2)
    subTitleView.applyTextStyle(600, 5F)
    subTitleView.setTextColor(Color.WHITE)
    subTitleView.setBackgroundResource(R.drawable.bg_button_rounded)
    val padding = paddingMargin / 2
    subTitleView.setPadding(padding, 5, padding, 5)

    val closeBtn = this.findViewById<View>(R.id.close)
    val drawableWidth = paddingMargin / 4
    closeBtn.setOnClickListener(ClickListener(context, 2))

    val detailLayoutParams =
      this.findViewById<View>(R.id.detail).layoutParams as LayoutParams
    detailLayoutParams.leftMargin = paddingMargin
    detailLayoutParams.rightMargin = paddingMargin

    val closeButtonParams = closeBtn.layoutParams as LayoutParams
    closeButtonParams.width = paddingMargin * 3

    val description = this.findViewById<TextView>(R.id.text3)
    description.gravity = Gravity.CENTER_HORIZONTAL
    val descriptionLayoutParams =
      description.layoutParams as LayoutParams
    descriptionLayoutParams.setMargins(
      paddingMargin,
      0,
      paddingMargin,
      drawableWidth
    )

    btnUpgrade = findViewById(R.id.btn_upgrade)
    btnUpgrade.setPadding(0, paddingMargin * 7 / 8, 0, paddingMargin * 7 / 8)
    val buttonLayoutParams = btnUpgrade.layoutParams as LayoutParams
    buttonLayoutParams.setMargins(paddingMargin, 0, paddingMargin, 0)

    inappContentView = this.findViewById(R.id.inapp_content)
    // Set after inflation, so they override any title color or background from the layout file.
    titleView.setTextColor(Color.BLACK)
    setBackgroundColor(Color.WHITE)
    btnUpgrade.setOnClickListener(
      ClickDispatcher(
        this,
        17
      )
    )
  }

  fun setPrice(list: MutableList<r_2>) {
    try {
      // Any exception from filling prices is printed and not rethrown, so it never reaches the
      // caller.
      inappContentView.setPrice(list)
    } catch (ex: Exception) {
      ex.printStackTrace()
    }
  }
}
