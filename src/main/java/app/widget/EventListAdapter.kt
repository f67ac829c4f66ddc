/*
 * Feeds a RecyclerView a list of EventItem rows, each showing a colour strip, title and time. Taps
 * go through AppClickListener to the CalendarWidget given at construction.
 */
package app.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrovan.ioslauncher.activity.AppClickListener
import com.launcheriphone.ioslauncher.R

import java.util.ArrayList

class EventListAdapter(private val listener: CalendarWidget, private val items: ArrayList<EventItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only EventViewHolder; viewType is
        // ignored, so there is a single row type.
        val view = viewHolder as EventViewHolder
        val currentEvent = items[position]

        view.colorView.setBackgroundColor(currentEvent.color)
        view.title.text = currentEvent.title
        view.time.text = currentEvent.time
        view.itemView.setOnClickListener(AppClickListener(currentEvent, view, listener, 5))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With no parent passed, the row root's layout_ attributes are not applied and
        // RecyclerView supplies default layout params.
        val view: View = inflater.inflate(R.layout.event_item, null, false)

        return EventViewHolder(view)
    }
}
