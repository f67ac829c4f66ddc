/*
 * Shows the launcher's suggested apps in a four-column grid. On each attach it copies
 * Launcher.suggestList into its own list, builds a new adapter around that list and registers for
 * EventBus strings; on detach it unregisters. A reload event copies the list again, and a calendar
 * update event rebinds the grid. Both are put off until the main queue is next idle.
 */
package app.widget

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppSuggestAdapter
import app.icons.StoragePermissions
import com.android.launcher3.Launcher
import com.android.launcher3.ShortcutInfo
import com.welrovan.ioslauncher.view.CustomGridLayoutManager
import com.launcheriphone.ioslauncher.R
import events.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class SuggestionWidget(context: Context?) : RelativeLayout(context) {

    var mAppSuggestAdapter: AppSuggestAdapter? = null
    /**
     * The adapter holds this same list, so it is cleared and refilled, never reassigned.
     */
    val mAppSuggest: ArrayList<ShortcutInfo> = ArrayList<ShortcutInfo>()
    private var suggestRecycler: RecyclerView? = null

    init {
        (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.suggestion_widget_layout, this, true)
        suggestRecycler = findViewById<View>(R.id.rcv_app_suggest) as RecyclerView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val launcher = Launcher.getLauncher(context)
        mAppSuggest.clear()
        mAppSuggest.addAll(launcher.suggestList)
        // A new layout manager and adapter are made on every attach, so a reattached widget starts
        // from the launcher's current list.
        suggestRecycler!!.setLayoutManager(CustomGridLayoutManager(4))
        mAppSuggestAdapter = AppSuggestAdapter(context, mAppSuggest)
        suggestRecycler!!.setAdapter(mAppSuggestAdapter)
        // With no item animator, notifyDataSetChanged redraws the grid at once, without change
        // animations.
        suggestRecycler?.setItemAnimator(null)
        EventBus.getInstance().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getInstance().unregister(this)
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String?) {
        // A null string is dropped before any action is matched.
        if (event == null) return
        val permission: String = StoragePermissions.STORAGE_PERMISSION
        when (event) {
            "RELOAD_SUGGESITION_APP" -> {
                val launcher = Launcher.getLauncher(context)
                // The launcher list is copied when the main queue is idle, together with the
                // adapter's notice, so no layout pass sees the list changed unannounced.
                Looper.myQueue().addIdleHandler {
                    mAppSuggest.clear()
                    mAppSuggest.addAll(launcher.suggestList)
                    mAppSuggestAdapter?.notifyDataSetChanged()
                    // Returning false removes the idle handler after one run, so each event causes
                    // one update.
                    false
                }
            }
            "ACTION_UPDATE_CALENDAR" ->  {
                // The calendar icon shows the date, so the grid is redrawn when the day changes.
                Looper.myQueue().addIdleHandler {
                    mAppSuggestAdapter?.notifyDataSetChanged()
                    false
                }
            }
        }
    }
}
