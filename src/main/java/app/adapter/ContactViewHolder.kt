/*
 * Holds the views of one contact row (name, phone and photo), found once when the holder is built,
 * together with the adapter that owns it.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.launcheriphone.ioslauncher.R

class ContactViewHolder(
    @JvmField val adapter: ContactListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    @JvmField val nameView: TextView = itemView.findViewById(R.id.tv_contact_name)
    @JvmField val phoneView: TextView = itemView.findViewById(R.id.phone)
    @JvmField val photoView: ImageView = itemView.findViewById(R.id.img_contact)

    companion object {
        const val VIEW_TYPE = 0
    }
}
