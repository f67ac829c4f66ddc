/*
 * Lists wallpapers, an add tile and ad cells in one RecyclerView. Each entry's version also serves
 * as its view type: ITEM_TYPE_ADS builds an AdsContainerView inside a WidgetViewHolder, and any
 * other value inflates a WidgetImageHolder. An image cell loads the drawable named by its entry
 * key through Glide and shows a selection marker when the key equals selectedId. Position 0 always
 * shows the add button instead. Ad cells reload only when their entry is flagged dirty.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.widget.ads.AdsContainerView
import citycache.PreferenceEntry
import com.bumptech.glide.Glide
import com.launcheriphone.ioslauncher.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WallPaperAdapter(val items: ArrayList<PreferenceEntry>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var callback: GalleryCallback? = null
    /**
     * Marker view of the cell whose key matches selectedId, set during binding.
     */
    var selectedView : View? = null
    /**
     * Key of the selected wallpaper; each entry key is compared against it during binding.
     */
    var selectedId : String? = null

    companion object {
        const val ITEM_TYPE_ADS = 1
    }

    override fun getItemCount(): Int = items.size

    /**
     * The entry's version is used as the view type, so ad entries must carry ITEM_TYPE_ADS.
     */
    override fun getItemViewType(position: Int): Int = items[position].version

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var entry: PreferenceEntry? = items[position]
        if (holder is WidgetImageHolder) {
            // The first cell carries no wallpaper; it shows the add button instead
            if (position == 0) {
                entry = null
            }
            val lockView = holder.lockView
            val addImage = holder.addImageView
            val wallpaperImage = holder.imageView
            if (entry == null) {
                wallpaperImage.visibility = View.GONE
                addImage.visibility = View.VISIBLE
                lockView.visibility = View.GONE
                val listener = GalleryClickListener(holder)
                // A tap on the add button is handled by GalleryClickListener, which receives this
                // holder.
                addImage.setOnClickListener(listener)
            } else {
                wallpaperImage.visibility = View.VISIBLE
                addImage.visibility = View.GONE
                // The lock icon is shown only for entries whose enabled flag is set.
                lockView.visibility = if (entry.enabled) View.VISIBLE else View.GONE

                var resId = 0
                val key = entry.key
                if (key != null) {
                    // Resolves the key as a drawable resource name in this app's package;
                    // getIdentifier returns 0 when no such drawable exists.
                    resId = wallpaperImage.context
                        .resources.getIdentifier(key, "drawable",
                            wallpaperImage.context.packageName)
                    if (resId > 0) {
                        Glide.with(wallpaperImage).load(resId)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(wallpaperImage)
                    } else {
                        // With no matching drawable, clearing stops any earlier Glide load, so a
                        // recycled cell does not show an old image.
                        Glide.with(wallpaperImage).clear(wallpaperImage)
                    }
                    val adapter = holder.adapter
                    val selectedId = holder.adapter.selectedId
                    val selectedView = holder.selectedView
                    // Only the matching key shows the marker and is recorded on the adapter; every
                    // other cell hides it, because views are recycled.
                    if(selectedId != null && selectedId == key) {
                        selectedView.visibility = View.VISIBLE
                        adapter.selectedView = selectedView
                    } else {
                        selectedView.visibility = View.GONE
                    }
                } else {
                    wallpaperImage.setImageDrawable(null)
                }
                // resId is still 0 here when the key is null or names no drawable.
                val listener = PremiumClickListener(holder, entry, resId)
                wallpaperImage.setOnClickListener(listener)
            }
        }else if(holder is WidgetViewHolder) {
            // Reloads the ad only when its entry is flagged, then clears the flag so later
            // rebinds, such as while scrolling, do not reload it.
            if(entry != null && entry.dirty) {
               val widget = holder.widget.adsWidget
                widget?.loadDelayed(0L)
                entry.dirty = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType == ITEM_TYPE_ADS) {
            val adView = AdsContainerView(parent.context)
            // Event bus delivery is turned off for ads shown in this list.
            adView.adsWidget?.eventBusEnabled = false
            val px48 = parent.resources.getDimensionPixelOffset(R.dimen.wallpaper_item_padding)
            // A quarter of the _2sdp dimension pads the end and bottom, while the larger item
            // padding goes on the start and top.
            val px4 = parent.resources.getDimensionPixelOffset(R.dimen._2sdp) / 4
            val cardView = adView.findViewById<View>(R.id.cardView)
            (cardView.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.marginStart = px48
                it.topMargin = px48
                it.marginEnd = px4
                it.bottomMargin = px4
                cardView.layoutParams = it
            }
            adView.adsWidget?.margin = px48
            adView.setColor(parent.resources.getColor(R.color.main_color_70))
            return WidgetViewHolder(adView)
        }
        val layoutInflater = LayoutInflater.from(parent.context)
        val layout = layoutInflater.inflate(
            R.layout.wall_paper_item,
            parent, false
        )
        return WidgetImageHolder(this, layout)
    }

}
