/*
 * Edits which widget entries are chosen and in what order, using two lists: chosen and available.
 * LoadWidget builds seven entries off the main thread and splits them by the saved id list. It
 * fills the chosen list and keeps a copy of it in mBaseList as the baseline. Each row's button
 * moves its entry to the other list, and drag handles reorder the chosen list through
 * itemTouchHelper. In onStop, if the chosen ids differ from the baseline in count or order, they
 * are saved through IconUtils.saveWidgets and RELOAD_EXTENSION_WIDGET is posted on EventBus.
 */
package com.welrovan.ioslauncher.activity

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.icons.IconUtils
import citycache.IconEntry
import com.pritelix.bouncy.BouncyNestedScrollView
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.launcheriphone.ioslauncher.R
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class WidgetSettingActivity : AppCompatActivity() {

    /**
     * Allows vertical drags only (the swipe flags are 0), and is attached only to listChoose. Its
     * callbacks use mChooseAdapter, which onCreate assigns before attaching the helper.
     */
    private var itemTouchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Returning true accepts the move, so the helper keeps the dragged row at its new
            // position.
            mChooseAdapter.onMove(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // When a drag ends, every row is rebound so each remove listener captures its row's
            // new position; notifyItemMoved alone does not rebind moved rows.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                mChooseAdapter.notifyDataSetChanged()
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    private var listChoose: RecyclerView? = null
    private var listApps: RecyclerView? = null
    /**
     * mChooseList holds the chosen entries in display and save order, and mBaseList holds the last
     * loaded or saved choice that isNeedUpdate compares against. mAppsList holds the entries that
     * are not chosen.
     */
    private val mChooseList = ArrayList<IconEntry?>()
    private var mBaseList = ArrayList<IconEntry?>()
    private val mAppsList = ArrayList<IconEntry?>()
    private lateinit var mAppsAdapter: WidgetsAdapter
    private lateinit var mChooseAdapter: WidgetsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mChooseList.clear()
        mBaseList.clear()
        mAppsList.clear()
        setContentView(R.layout.activity_edit_widget)
        listChoose = findViewById(R.id.list_choose)
        listApps = findViewById(R.id.list_apps)
        listChoose?.setNestedScrollingEnabled(false)
        listApps?.setNestedScrollingEnabled(false)
        listChoose?.layoutManager = CustomLinearLayoutManager(LinearLayoutManager.VERTICAL)
        listApps?.layoutManager = CustomLinearLayoutManager(LinearLayoutManager.VERTICAL)
        mChooseAdapter = WidgetsAdapter(mChooseList, true)
        mAppsAdapter = WidgetsAdapter(mAppsList, false)
        listChoose?.adapter = mChooseAdapter
        listApps?.adapter = mAppsAdapter
        (listChoose?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (listApps?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        itemTouchHelper.attachToRecyclerView(listChoose)
        // Loading runs on the thread pool, so both lists stay empty until onPostExecute fills
        // them.
        LoadWidget().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        findViewById<View>(R.id.action_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.action_bar_label).setText(R.string.widget_button_text)
        findViewById<BouncyNestedScrollView>(R.id.nestedScrollView).setBindSpringToParent(true)
    }

    override fun onStop() {
        super.onStop()
        // Nothing is written when the chosen ids and their order match the baseline, for example
        // when the user leaves without changes.
        if (isNeedUpdate()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // Persist the ids of the chosen widgets in their current order
                val ids = ArrayList<Int>()
                for (entry in mChooseList) {
                    // Each entry's id is kept in badgeCount, so the saved list is the ids in
                    // on-screen order.
                    ids.add(entry!!.badgeCount)
                }
                IconUtils.saveWidgets(applicationContext, ids)
                // The saved choice becomes the new baseline, so a later onStop without edits saves
                // nothing.
                mBaseList = ArrayList(mChooseList)
                EventBus.getDefault().post("RELOAD_EXTENSION_WIDGET")
            }
        }
    }

    private fun isNeedUpdate(): Boolean {
        if (mBaseList.size != mChooseList.size) {
            return true
        }
        // Compares ids position by position. For example, baseline [1, 3, 2] against current [3,
        // 1, 2] differs at position 0 and returns true, while equal ids in equal order return
        // false.
        for (position in mBaseList.indices) {
            val a = mBaseList[position]!!
            val b = mChooseList[position]!!
            if (a.badgeCount != b.badgeCount)
                return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Builds its results in its own private lists in the background, and only onPostExecute on the
     * main thread copies them into the lists the adapters read.
     */
    inner class LoadWidget : AsyncTask<Any?, Any?, Any?>() {
        private val listChoose = ArrayList<IconEntry?>()
        private val listApps = ArrayList<IconEntry?>()

        override fun doInBackground(vararg objects: Any?): Any? {
            try {
                // Keys run from 1 to 7, and each entry gets the same id as its third constructor
                // argument, which later reads back as badgeCount.
                val mapAll = HashMap<Int, IconEntry>()
                mapAll[1] = IconEntry(resources.getDrawable(R.drawable.ic_weather), resources.getString(R.string.weather), 1)
                mapAll[3] = IconEntry(resources.getDrawable(R.drawable.siri_icon), resources.getString(R.string.suggestions), 3)
                mapAll[2] = IconEntry(resources.getDrawable(R.drawable.favorite_icon), resources.getString(R.string.favorites), 2)
                mapAll[6] = IconEntry(resources.getDrawable(R.drawable.clock_icon), resources.getString(R.string.clock), 6)
                mapAll[5] = IconEntry(resources.getDrawable(R.drawable.calendar_icon), resources.getString(R.string.calendar), 5)
                mapAll[4] = IconEntry(resources.getDrawable(R.drawable.photos_icon), resources.getString(R.string.gallery), 4)
                mapAll[7] = IconEntry(resources.getDrawable(R.drawable.preview_battery_widget), resources.getString(R.string.battery), 7)
                // The saved ids come back in order, and each is removed from the map as it is
                // taken, so the chosen list keeps the saved order. The map is then left with only
                // the unchosen entries.
                for (id in IconUtils.loadWidgets(this@WidgetSettingActivity)) {
                    listChoose.add(mapAll.remove(id))
                }
                for (entry in listChoose) {
                    mapAll.remove(entry!!.badgeCount)
                }
                // The remaining entries become the available list in HashMap iteration order,
                // which the code does not sort.
                for (entry in mapAll.entries) {
                    listApps.add(entry.value)
                }
            } catch (e: Exception) {
            }
            return null
        }

        override fun onPostExecute(o: Any?) {
            super.onPostExecute(o)
            // mBaseList and mChooseList receive the same entries but are separate lists, so
            // reordering the chosen list does not change the baseline.
            mBaseList.addAll(listChoose)
            mChooseList.addAll(listChoose)
            mAppsList.addAll(listApps)
            mChooseAdapter.notifyDataSetChanged()
            mAppsAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val LOAD_ADMOB = "LOAD_ADMOB"
    }

    /**
     * One adapter class serves both lists; isChoose selects what the row button does and whether
     * the drag handle is shown.
     */
    inner class WidgetsAdapter(var mList: ArrayList<IconEntry?>, private val isChoose: Boolean) : RecyclerView.Adapter<WidgetsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
            val layoutInflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.item_delete_adapter, null, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = mList[position]
            holder.icon_app.setImageDrawable(item!!.drawable)
            holder.tvItemName.setText(item.label)
            val activity = this@WidgetSettingActivity
            // The listener captures the position from bind time, which is why each change below
            // rebinds every row of both adapters.
            holder.remove_icon.setOnClickListener {
                if (isChoose) {
                    // The entry is removed from this list and appended to the end of the other
                    // list, so its notifyItemInserted index is the other list's new last index.
                    mList.remove(item)
                    mAppsList.add(item)
                    mAppsAdapter.notifyItemInserted(mAppsList.size - 1)
                    mAppsAdapter.notifyItemRangeChanged(0, mAppsAdapter.itemCount)
                } else {
                    mChooseList.add(item)
                    mAppsList.remove(item)
                    mChooseAdapter.notifyItemInserted(mChooseList.size - 1)
                    mChooseAdapter.notifyItemRangeChanged(0, mChooseAdapter.itemCount)
                }
                this.notifyItemRemoved(position)
                this.notifyItemRangeChanged(0, this.itemCount)
            }
            // Pressing the handle starts a drag at once, without a long press. Returning true
            // consumes every touch on the handle.
            holder.ivReorder.setOnTouchListener { v, event ->
                if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                    activity.itemTouchHelper.startDrag(holder)
                }
                true
            }
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var tvItemName: TextView = view.findViewById(R.id.tvItemName)
            var ivReorder: ImageView = view.findViewById(R.id.ivReorder)
            var remove_icon: ImageView = view.findViewById(R.id.remove_icon)
            var icon_app: ImageView = view.findViewById(R.id.icon_app)

            init {
                // Chosen rows show the reorder handle, while available rows replace the remove
                // icon with an add icon.
                if (isChoose == true) {
                    ivReorder.visibility = View.VISIBLE
                } else {
                    remove_icon.setImageResource(R.drawable.ic_add_round)
                }
            }
        }

        /**
         * Swaps the two entries in mList and reports a move, so the RecyclerView moves the row
         * without rebinding it.
         */
        fun onMove(fromPosition: Int, toPosition: Int) {
            Collections.swap(mList, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }
}
