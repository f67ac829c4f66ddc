/*
 * Lists app suggestions for the search dialog and highlights the first one. filter() passes each
 * query to a SearchTask on a single background thread. SuggestionUpdateTask replaces the
 * suggestions list and query, then refreshes the list. Binding draws each app's icon and title
 * and, while the query is non-empty, outlines position 0 and stores its icon as selectedView.
 * defaultSuggestions keeps the list the adapter was created with.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchDialogCallback
import com.android.launcher3.Launcher
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.clock.IOSClock
import com.welrovan.ioslauncher.activity.AppClickListener
import com.launcheriphone.ioslauncher.R
import theme.ThemeHelper
import p5.SearchTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SuggestionAdapter(val context: Context, val apps: ArrayList<ShortcutInfo>,
                        suggest : ArrayList<ShortcutInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val defaultSuggestions: ArrayList<ShortcutInfo> = suggest
    /**
     * A single thread, so submitted searches run one at a time in the order filter() was called.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The list currently shown; it starts as the initial suggestions and is replaced as a whole by
     * SuggestionUpdateTask.
     */
    var suggestions: List<ShortcutInfo?> = suggest
    /**
     * Null when no query is active; SuggestionUpdateTask resets it to null for an empty query or
     * an empty result.
     */
    var query: String? = null

    /**
     * Icon view of the highlighted first suggestion, or null when nothing is highlighted.
     */
    var selectedView: View? = null

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactHolder = holder as ContactImageHolder
        if (position < suggestions.size) {
            val suggest = suggestions[position]

            val listener = contactHolder.listener
            val launcher = Launcher.getLauncher(listener.context)
            val icon = contactHolder.contactImage
            icon.setTextColor(Color.WHITE)
            // Clock apps get an IOSClock drawable instead of their stored icon bitmap.
            val drawable: Drawable = if (suggest!!.isClockPackage(icon.context)) IOSClock(icon.context)
            else BitmapDrawable(icon.resources, suggest.iconBitmap)

            // Compound drawables need explicit bounds; both sides use the device profile's icon
            // size so every entry matches.
            drawable.setBounds(0, 0, launcher.deviceProfile.iconSizePx,
                launcher.deviceProfile.iconSizePx)
            icon.setCompoundDrawables(null, drawable, null, null)
            icon.text = suggest.title
            icon.setOnClickListener(AppClickListener(suggest, listener, launcher))

            val bgView = contactHolder.selectedView

            // Highlight the first suggestion while a query is typed
            if (position == 0) {
                val query = listener.query
                if (query != null && query.isNotEmpty()) {
                    val layoutParams = bgView.layoutParams as MarginLayoutParams
                    val dp = launcher.deviceProfile
                    val imageSize = dp.iconSizePx
                    val res = bgView.resources
                    val stroke = res.getDimensionPixelOffset(R.dimen.suggestion_selected_stroke_width)
                    // The outline box is the icon plus one stroke on each side; for example, a 120
                    // px icon with a 6 px stroke gives a 132 px box.
                    val containerSize = imageSize + 2 * stroke
                    layoutParams.width = containerSize
                    layoutParams.height = containerSize
                    bgView.layoutParams = layoutParams
                    bgView.visibility = View.VISIBLE
                    // Exposes the highlighted icon through the listener's selectedView while a
                    // query is active.
                    listener.selectedView = icon
                    // Picks the night outline drawable in dark mode and the day one otherwise.
                    bgView.setBackgroundResource( if(ThemeHelper.getInstance(listener.context).isDarkMode)
                        R.drawable.bg_selected_suggest_app_night else
                    R.drawable.bg_selected_suggest_app)
                } else {
                    // Hidden explicitly because a recycled holder can still show the outline from
                    // an earlier bind.
                    bgView.visibility = View.GONE
                }
            } else {
                bgView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_app_suggest_selected, viewGroup, false)
        return ContactImageHolder(this, layout)
    }

    fun filter(charSequence: CharSequence, callback: SearchDialogCallback, context: Context) {
        // The task receives this adapter and the callback so it can deliver its results.
        val task = SearchTask(charSequence, this, callback, context, 1)
        executor.submit(task)
    }
}
