/*
 * Shows widget previews so the user can pick a widget to add. The constructor reads the screen
 * size once to work out the cell size and margin. getItemViewType returns each item's type, and
 * onCreateViewHolder uses that type to choose the preview drawable and label. onBindViewHolder
 * gives each preview its height, makes types 5 and 7 square, and adds a click listener only when
 * selectionListener is set.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import citycache.WidgetItem
import com.launcheriphone.ioslauncher.R
import display.DisplayUtils

class AddWidgetAdapter(context: Context, val items: ArrayList<WidgetItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Side length in pixels of the square previews, computed once in init from the shorter screen
     * side.
     */
    private val itemSize: Int
    private val itemMargin: Int

    /**
     * Receives item clicks; if it is null at bind time, no click listener is attached to the item.
     */
    var selectionListener: AddWidgetClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (selectionListener != null) {
            // The listener captures the position at bind time, together with this adapter.
            holder.itemView.setOnClickListener(ItemClickListener(this, position))
        }

        if (holder is AddWidgetHolder) {
            val preview = holder.icon
            val lp = preview.layoutParams as MarginLayoutParams
            val containerLp = holder.itemView
                .findViewById<View>(R.id.container).layoutParams as MarginLayoutParams
            // The preview and its container both start at the fixed widget height; the square
            // types replace this below.
            val px = preview.resources.getDimensionPixelOffset(R.dimen.extensition_widget_height)
            lp.height = px
            containerLp.height = px
            val type = holder.getItemViewType()

            // Square previews for the calendar and battery widgets
            if (type == 5 || type == 7) {
                // Square types use itemSize for both sides of the preview and of its container,
                // replacing the fixed height set above.
                lp.width = itemSize
                lp.height = itemSize

                containerLp.height = itemSize
                containerLp.width = itemSize
            }
            holder
                .itemView.findViewById<View>(R.id.container).layoutParams = containerLp
            preview.layoutParams = lp
            val textView = holder.nameView
            (textView.layoutParams as MarginLayoutParams)
                .bottomMargin = holder.itemView.resources.getDimensionPixelOffset(R.dimen._8sdp)
            // Assigning the same params object again makes the view request a new layout, so the
            // changed bottom margin takes effect.
            textView.layoutParams = textView.layoutParams
        }
        // Width MATCH_PARENT (-1) and height WRAP_CONTENT (-2), with itemMargin as the start
        // margin that spaces the cells.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(-1, -2).apply {
            marginStart = itemMargin
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = inflater.inflate(R.layout.add_widget_item_layout, parent, false)
        // Type 6 and any other unmatched type fall through to the weather preview.
        return when (viewType) {
            1 -> AddWidgetHolder(
                layout,
                R.drawable.preview_weather_widget_no_bound, R.string.weather
            )

            2 -> AddWidgetHolder(
                layout, R.drawable.preview_favorites_widget,
                R.string.favorites
            )

            3 -> AddWidgetHolder(
                layout,
                R.drawable.preview_suggest_widget, R.string.suggestions
            )

            4 -> AddWidgetHolder(
                layout,
                R.drawable.preview_photo_widget, R.string.photo
            )

            5 -> AddWidgetHolder(
                layout,
                R.drawable.preview_calendar_widget, R.string.calendar
            )

            7 -> AddWidgetHolder(
                layout,
                R.drawable.preview_battery_widget, R.string.battery
            )

            else -> AddWidgetHolder(
                layout,
                R.drawable.preview_weather_widget_no_bound, R.string.weather
            )
        }
    }

    init {
        val pair = DisplayUtils.getScreenSize(context)
        val screenWidth = pair.first
        val screenHeight = pair.second
        val min = Math.min(screenWidth, screenHeight)
        itemMargin = context.resources.getDimensionPixelOffset(R.dimen.item_add_widgets_margin)
        // Two cells and three margins fit the shorter side: with 1080 px and a 40 px margin, (1080
        // - 120) / 2 = 480 px per cell.
        itemSize = (min - itemMargin * 3) / 2
        inflater = LayoutInflater.from(context)
    }
}
