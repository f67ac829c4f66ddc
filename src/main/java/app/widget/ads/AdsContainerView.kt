/*
 * Hosts an ads widget inflated from a layout and marked for wallpaper ads. It loads the widget
 * when built, again each time the view becomes visible, and when a matching EventBus string
 * arrives while the view is visible. The EventBus subscription lasts only from attach to detach,
 * so broadcast reloads reach it only while attached.
 */
package app.widget.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welrovan.ioslauncher.widget.more.AdsWidget
import com.launcheriphone.ioslauncher.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdsContainerView(context: Context) : FrameLayout(context) {
    var adsWidget: AdsWidget? = null

    init {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // findViewById below can reach them.
        inflater.inflate(R.layout.list_view_item_ads_layout, this, true)
        adsWidget = findViewById(R.id.adsWidget)
        adsWidget?.wallPaperAds = true
        adsWidget?.loadDelayed(0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; any other string is ignored, and a hidden view skips the
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String?) {
        if (event != null && event == "force_load_event_ads_wallpaper") {
            if (visibility == VISIBLE) {
                adsWidget?.loadDelayed(0)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            adsWidget?.loadDelayed(0)
        }
    }

    fun setColor(color: Int) {
        adsWidget!!.setBackgroundColor(color)
    }
}
