/*
 * Shows a launcher page with a search bar, a two-column grid of cards, Add, Done and wallpaper
 * buttons, and a sheet for adding cards. The init block inflates the layout and wires the clicks.
 * It builds the grid with a span lookup, an adapter and a drag helper, then loads the items off
 * the main thread. setInsets and updateRecyclerPadding turn the system insets and dimension
 * resources into margins and padding for the search bar, blur strip, gradient and list.
 * updateTabletLayout and updateAddWidgetsMargin recompute the horizontal margins and card width on
 * tablets, and setOpenWidgetsVisible leaves edit mode. The items list is shared with the adapter
 * and helper functions, and a string event from EventBus reloads it while the view is attached.
 */
package com.welrovan.ioslauncher.widget

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import com.android.launcher3.Insettable
import com.android.launcher3.InsettableFrameLayout
import com.android.launcher3.Launcher
import com.android.launcher3.Utilities
import com.android.launcher3.graphics.GradientView
import com.android.launcher3.widget.AddOpenWidgetsView
import com.github.mmin18.widget.RealtimeBlurView
import com.launcheriphone.ioslauncher.R
import app.core.ClickListener
import app.core.DispatchRunnable
import display.DisplayUtils
import app.wallpaper.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.widget.SuggestionWidget
import theme.ThemeHelper
import app.widget.ads.CropDoneClickListener
import app.widget.ads.WidgetAnimationListener
import app.widget.ads.WidgetDragCallback
import app.widget.ads.WidgetReference
import app.widget.ads.WidgetSpanSizeLookup
import app.icons.IconUtils
import app.adapter.WidgetAdapter
import citycache.WidgetItem
import app.widget.ads.refreshItems
import app.widget.ads.removeAds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener, Insettable {
    /**
     * Replaced by reference in setInsets and read by the layout methods, the click handler and the
     * add sheet.
     */
    private var insets = Rect()
    var launcher: Launcher?

    val rect: Rect
        get() = insets

    /**
     * Last orientation seen, set in onFinishInflate and compared in onConfigurationChanged so that
     * only a real rotation relayouts.
     */
    var configuration = Configuration.ORIENTATION_UNDEFINED

    /**
     * Coroutines run on the main thread unless a launch names another dispatcher, and the
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    var addOpenWidgetsView: AddOpenWidgetsView? = null

    /**
     * Computed once in init, and read by updateRecyclerPadding to choose between the blur strip
     * and the gradient.
     */
    var blurSupported = false

    var blurView: RealtimeBlurView? = null
    var gradientView: GradientView? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * The same list object is handed to WidgetAdapter, so changes to it show up in the grid after
     * a notify call.
     */
    @JvmField
    val items: ArrayList<WidgetItem?> = ArrayList()
    @JvmField
    var adapter: WidgetAdapter? = null

    var addOpenWidget: View? = null
    var doneOpenWidget: View? = null
    var firstWallpaper: View? = null

    @JvmField
    var pendingState: Boolean = false

    var layoutMode: SuggestionWidget? = null
    /**
     * Cleared by setOpenWidgetsVisible, and checked by hideAddOpenWidget so that a second
     * slide-down is not started.
     */
    var runningWidgetAnimation = false

    /**
     * Hidden whenever this view is set to anything other than VISIBLE.
     */
    var backgroundView: View? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.fragment_widget, this, true)

        launcher = Launcher.getLauncher(context)

        // Blur is off on high-RAM devices, below Android O, or while the liquid-glass mode is
        // active.
        blurSupported = !IconUtils.isHighRamDevice(context) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            !IconUtils.isLiquidGlassActive(context)

        // The search pill gets the search height as its radius, a transparent base with the folder
        // background drawn at 0.5, and this view as its click listener.
        findViewById<DarkenRoundedBackgroundFrameLayout>(R.id.search_back_ground).apply {
            setRadius(resources.getDimensionPixelOffset(R.dimen.search_height))
            setBackgroundColor(Color.TRANSPARENT)
            BitmapUtils.applyFolderBackground(this, 0.5f)
            setOnClickListener(this@FragmentWidget)
        }

        findViewById<TextView>(R.id.search_text).apply {
            // The search icon is found on the outer view so that it takes the same color as the
            // hint text, near-white on a dark theme and gray otherwise.
            val color = this@FragmentWidget.findViewById<AppCompatImageView>(R.id.img_search)
            if (ThemeHelper.getInstance(color.context).isDarkTheme()) {
                this.setTextColor(Color.parseColor("#fafafa"))
                color.setColorFilter(Color.parseColor("#fafafa"))
            } else {
                this.setTextColor(resources.getColor(R.color.gray))
                color.setColorFilter(resources.getColor(R.color.gray))
            }
        }
        blurView = findViewById(R.id.blur_view)
        gradientView = findViewById(R.id.gradient_view_today)
        recyclerView = findViewById(R.id.recycler_view)
        // Two vertical columns, and the span lookup decides whether a card takes one column or
        // both.
        val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = WidgetSpanSizeLookup(this)
        recyclerView!!.layoutManager = gridLayoutManager
        adapter = WidgetAdapter(context, items).apply {
            clickListener = ClickListener(this@FragmentWidget, 4)
        }
        recyclerView!!.adapter = adapter
        // Dragging cards is handled by WidgetDragCallback on this RecyclerView.
        ItemTouchHelper(WidgetDragCallback(this)).attachToRecyclerView(recyclerView)

        addOpenWidget = findViewById(R.id.addOpenWidget)
        doneOpenWidget = findViewById(R.id.doneOpenWidget)
        firstWallpaper = findViewById(R.id.firstWallpaper)

        addOpenWidget!!.setOnClickListener(this)
        firstWallpaper!!.setOnClickListener(this)
        doneOpenWidget!!.setOnClickListener(this)
        // The blur strip takes the touches that land on it.
        blurView!!.setOnTouchListener { _, _ -> true }
        // Runs last, because refreshItems fills the list that the adapter and layout manager
        // created above read from.
        refreshWidgetList()
    }

    /** Loads the saved cards (or the defaults on a first run) off the main thread. */
    fun refreshWidgetList() {
        // Work runs on the IO dispatcher, and the Runnable posts the EventBus event only after
        // refreshItems calls it.
        scope.launch(Dispatchers.IO) {
            // Once the cards are in place, their ad row may load its ad.
            refreshItems(this@FragmentWidget, Runnable { EventBus.getDefault().post("load_event_ads") })
        }
    }

    /** Adds the ad rows when ads are on and drops them for premium. */
    fun updateAdsVisibility(adsEnabled: Boolean) {
        // Runs on the scope's main dispatcher, unlike refreshWidgetList.
        scope.launch {
            removeAds(adsEnabled, this@FragmentWidget)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with onDetachedFromWindow, so onEvent is received only while the
        // view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /** The widget settings changed the chosen cards. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        // Any other string posted on the bus is ignored here.
        if (event == "RELOAD_EXTENSION_WIDGET") refreshWidgetList()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_back_ground -> {
                try {
                    // Opens any handler for the web-search action in a new task, and any
                    // Throwable, such as a missing handler, is swallowed.
                    val intent = Intent("android.intent.action.WEB_SEARCH")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (_: Throwable) {
                }
            }
            R.id.addOpenWidget ->{
                val addWidgetsView = addOpenWidgetsView
                // The first tap builds the sheet and its dimmed backdrop (#90000000) and adds both
                // above the page, while later taps reuse the sheet and only refresh its data.
                if (addWidgetsView == null){
                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(R.layout.add_open_widgets_view, null) as AddOpenWidgetsView
                    this.addOpenWidgetsView = view

                    val centerLayout = InsettableFrameLayout(context)
                    centerLayout.setBackgroundColor(Color.parseColor("#90000000"))
                    removeView(centerLayout)
                    addView(centerLayout)
                    removeView(view)
                    // -1 is MATCH_PARENT for both sides, and the top margin keeps the sheet below
                    // the status-bar inset.
                    val layoutParams = ViewGroup.MarginLayoutParams(-1, -1)
                    layoutParams.topMargin = insets.top
                    addView(view, layoutParams)

                    view.setBackgroundView(centerLayout)
                    view.setInsert(insets)
                    updateAddWidgetsMargin()
                }else{
                    addWidgetsView.notifyDataSetChanged()
                }
                // 4 is View.INVISIBLE, so the sheet keeps its layout space but is not drawn until
                // the posted runnable runs.
                addOpenWidgetsView!!.visibility = 4
                // The sheet takes the touches that land on it.
                addOpenWidgetsView!!.setOnTouchListener { _, _ -> true }
                addOpenWidgetsView!!.setAddOpenWidgetOnClick(WidgetReference(this))
                // The content offset and alpha are reset on every tap, so each opening starts from
                // the same place whatever an earlier hide animation left.
                addOpenWidgetsView!!.contentView.translationY = 0F
                addOpenWidgetsView!!.contentView.alpha = 1F

                addOpenWidgetsView?.post(DispatchRunnable(this, 19))
            }

            R.id.firstWallpaper -> {
                // Requires the launcher found in init; the !! throws if getLauncher returned null.
                launcher!!.onClickWallpaperPicker(v)
            }

            R.id.doneOpenWidget -> {
               // The force flag makes the edit-mode collapse run even when the adapter is not
               // expanded.
               setOpenWidgetsVisible(false, true)
            }
        }
    }

    /**
     * Kiểm tra nếu tablet rotate layout sẽ thay đổi
      */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (resources.getBoolean(R.bool.is_tablet)) {
            // Example: a tablet in portrait that turns to landscape passes this check once, while
            // a configuration change with the same orientation does nothing.
            if (configuration != newConfig?.orientation) {
                configuration = newConfig!!.orientation
                updateTabletLayout()
                updateAddWidgetsMargin()
                // The sheet's list is refreshed only while it is on screen, and a hidden sheet is
                // refreshed on the next Add tap instead.
                if (addOpenWidgetsView != null && addOpenWidgetsView!!.visibility == VISIBLE) {
                    addOpenWidgetsView?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateTabletLayout()
        // Records the starting orientation, which onConfigurationChanged compares against later.
        configuration = resources.configuration.orientation
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // The gradient follows the page alpha only when the blur strip is absent or hidden,
        // because updateRecyclerPadding shows just one of them.
        if (blurView == null || blurView!!.visibility != VISIBLE) {
            gradientView?.setDisplay(alpha)
        }
    }


    override fun setInsets(insets: Rect) {
        this.insets = insets

        val margin = resources.getDimensionPixelOffset(R.dimen.add_done_btn_margin)
        // Example: a button height of 40, an inset top of 24 and a margin of 16 put the search bar
        // 80 below the top.
        val topPadding = resources.getDimensionPixelOffset(R.dimen.add_done_btn_height) +
            insets.top + margin
        findViewById<View>(R.id.search_back_ground).let {
            val mlp = it.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = topPadding
            it.requestLayout()
        }
        addOpenWidgetsView?.setInsert(insets)

        // The three buttons sit at the status-bar inset, while the search bar sits below them at
        // topPadding.
        setTopMargin(addOpenWidget, insets)
        setTopMargin(doneOpenWidget, insets)
        setTopMargin(firstWallpaper, insets)

        val mlp = (blurView!!.layoutParams as ViewGroup.MarginLayoutParams)

        val searchHeight = resources.getDimensionPixelOffset(R.dimen.search_height)
        val iconSize = resources.getDimensionPixelOffset(R.dimen.item_add_widgets_margin)

        // The blur strip covers the buttons, the search bar and one more margin, for example 80 +
        // 36 + 40 = 156.
        mlp.height = topPadding + searchHeight + iconSize

        blurView?.layoutParams = mlp

        // Both values are fractions. With iconSize 40 and height 156 the vertical fade starts at
        // about 0.256, and on a 1080-wide screen the horizontal value is about 0.037.
        val gradientHeightPercent: Float = (iconSize * 1f) / mlp.height
        val gradientPercentX: Float = (iconSize * 1f) / DisplayUtils.getScreenWidth(context)

        blurView?.setGradientPercent(gradientHeightPercent)
        blurView?.setGradientRightX(gradientPercentX)

        gradientView!!.layoutParams.height = mlp.height
        // The gradient gets the blur strip's own MarginLayoutParams object, so the two share one
        // height and one set of margins.
        gradientView?.layoutParams = mlp
        gradientView?.setGradientPercent(gradientHeightPercent)
        gradientView?.setGradientRightX(gradientPercentX)
        // Padding depends on the new insets, so it is recomputed here in the adapter's current
        // edit state.
        updateRecyclerPadding(adapter?.expanded ?: false)
    }

    override fun setVisibility(visibility: Int) {
        // Until super.setVisibility runs, this.visibility still holds the old value, and the
        // change check below relies on that.
        if (visibility != VISIBLE) {
            backgroundView?.visibility = GONE
        }
        if (visibility != VISIBLE){
            // Puts the launcher's hotseat, workspace and page indicator back to full scale and
            // alpha, and requires the launcher to be non-null.
            resetTransform(launcher!!.hotseat)
            resetTransform(launcher!!.workspace)
            resetTransform(launcher!!.pagerIndicator)

            if (this.visibility != visibility){
                // The edit mode closes only on a real change to hidden, not when an already hidden
                // view is hidden again.
                setOpenWidgetsVisible(false, false)
            }
        }
        super.setVisibility(visibility)
    }

    /**
     * Returns without doing anything if any of the three buttons or the adapter is still null.
     * Showing only touches the buttons, while the sheet is hidden in both cases.
     */
    fun setOpenWidgetsVisible(show: Boolean, force: Boolean){
        val addOpenWidget = addOpenWidget ?: return
        val doneOpenWidget = doneOpenWidget ?: return
        val adapter = adapter ?: return
        val firstWallpaper = firstWallpaper ?: return
        if (show) {
            addOpenWidget.visibility = VISIBLE
            doneOpenWidget.visibility = VISIBLE
            firstWallpaper.visibility = VISIBLE

            val animation = AnimationUtils.loadAnimation(context, R.anim.scale_out)
            // One Animation instance drives all three buttons.
            addOpenWidget.startAnimation(animation)
            doneOpenWidget.startAnimation(animation)
            firstWallpaper.startAnimation(animation)
        } else {
            addOpenWidget.visibility = GONE
            doneOpenWidget.visibility = GONE
            firstWallpaper.visibility = GONE
        }

        addOpenWidgetsView?.let { addWidgetsView ->
            addWidgetsView.visibility = GONE
            runningWidgetAnimation = false
            addWidgetsView.backgroundView?.visibility = GONE
        }

        // The crop-done listener runs on the IO dispatcher, while the adapter is collapsed and
        // redrawn right away on the calling thread.
        if (adapter.expanded || force) {
            scope.launch(Dispatchers.IO) { CropDoneClickListener(this@FragmentWidget, null).invoke(this, null) }
            adapter.expanded = false
            adapter.notifyDataSetChanged()
        }
    }

    fun updateRecyclerPadding(expanded: Boolean){
        val blurView = blurView ?: return
        val recyclerView = recyclerView ?: return

        // Blur shows only outside edit mode on devices that support it, and the gradient takes its
        // place in every other case.
        blurView.visibility = if (!expanded && blurSupported) VISIBLE else GONE
        if (gradientView != null)
            gradientView!!.visibility = (if (blurView.visibility == VISIBLE) GONE else VISIBLE)

        val addButtonMargin = resources.getDimensionPixelOffset(R.dimen.add_done_btn_margin)
        val addButtonHeight = resources.getDimensionPixelOffset(R.dimen.add_done_btn_height)
        val buttonsBottom = addButtonHeight + insets.top + addButtonMargin
        val searchHeight = resources.getDimensionPixelOffset(R.dimen.search_height)

        // Either the list is pushed below the search bar by a margin, or it scrolls under the blur by padding
        var paddingTop = searchHeight + buttonsBottom
        var paddingBottom = insets.bottom
        val marginTop: Int

        // Example with buttonsBottom 80 and search 36: expanded gives a margin of 116 and no
        // vertical padding, no-blur gives a margin of 116 with inset-bottom padding, and blur
        // gives a margin of 0 with a top padding of 116.
        if (expanded) {
            marginTop = buttonsBottom + searchHeight
            paddingTop = 0
            paddingBottom = 0
        } else if (!blurSupported) {
            marginTop = buttonsBottom + searchHeight
            paddingTop = 0
        } else {
            marginTop = 0
        }

        val isRTL = Utilities.isRtl(resources)

        val mlp = (recyclerView.layoutParams as ViewGroup.MarginLayoutParams)
        mlp.topMargin = marginTop
        // The bottom inset is kept as a margin only in edit mode, and in the other cases it is
        // bottom padding.
        mlp.bottomMargin = if (expanded) insets.bottom else 0
        recyclerView.layoutParams = mlp

        val paddingEnd = resources.getDimensionPixelOffset(R.dimen.margin_left_open_widget)
        // The end padding goes on the left side in right-to-left layouts and on the right side
        // otherwise.
        if (isRTL) {
            recyclerView.setPadding(paddingEnd, paddingTop, 0, paddingBottom)
        } else {
            recyclerView.setPadding(0, paddingTop, paddingEnd, paddingBottom)
        }
    }

    /**
     * True when any item in the list has type 62.
     */
    fun isAdsVisible(): Boolean =
        items.any { it?.type == 62 }

    fun updateAddWidgetsMargin() {
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        // Does nothing on phones or before the sheet has been built by the first Add tap.
        if (this.addOpenWidgetsView != null && isTablet) {
            val screenDp = DisplayUtils.getScreenSize(context)
            val screenWidth = screenDp.first
            val screenHeight = screenDp.second
            // Same margin as updateTabletLayout: with a width of 2000, a height of 1200 and a
            // margin of 40, the result is (2000 − 1200 − 80) / 2 = 360, and in portrait it is 0.
            val margin = if (screenWidth > screenHeight) {
                (screenWidth - screenHeight - resources.getDimensionPixelOffset(R.dimen.item_add_widgets_margin) * 2) / 2
            } else 0
            setHorizontalMargins(this.addOpenWidgetsView!!, margin)
        }
    }

    fun updateTabletLayout() {
        if (resources.getBoolean(R.bool.is_tablet)) {
            val screenDp = DisplayUtils.getScreenSize(context)
            val screenWidth = screenDp.first
            val screenHeight = screenDp.second
            // In landscape the content is kept to a centred column of about screen-height width,
            // and the list parent gets 40 less margin than the other views in the example above
            // (320).
            if (screenWidth > screenHeight) {
                val spaceWidth = screenWidth - screenHeight - resources.getDimensionPixelOffset(R.dimen.item_add_widgets_margin) * 2
                val margin = spaceWidth / 2
                val titleMargin = margin - resources.getDimensionPixelOffset(R.dimen.item_add_widgets_margin)
                //update margins
                val recyclerViewParent = findViewById<View>(R.id.recycler_view_parent_today)
                setHorizontalMargins(recyclerViewParent, titleMargin)
                val search = findViewById<View>(R.id.search_back_ground)
                setHorizontalMargins(search, margin)
                val addWidget = findViewById<View>(R.id.addOpenWidget)
                setHorizontalMargins(addWidget, margin)
                val doneWidget = findViewById<View>(R.id.doneOpenWidget)
                setHorizontalMargins(doneWidget, margin)

                //update itemWidth
                val adapter = this.adapter
                if (adapter != null) {
                    // Example: with a margin of 360 and an adapter margin of 40, each card is
                    // ((2000 − 720) − 40) / 2 = 620 wide.
                    adapter.itemWidth = ((screenWidth - margin * 2) - adapter.margin) / 2
                }
            } else {
                val margin = resources.getDimensionPixelOffset(R.dimen.item_add_widgets_margin)
                val recyclerViewParent = findViewById<View>(R.id.recycler_view_parent_today)
                setHorizontalMargins(recyclerViewParent, 0)
                val search = findViewById<View>(R.id.search_back_ground)
                setHorizontalMargins(search, margin)
                val addWidget = findViewById<View>(R.id.addOpenWidget)
                setHorizontalMargins(addWidget, margin)
                val doneWidget = findViewById<View>(R.id.doneOpenWidget)
                setHorizontalMargins(doneWidget, margin)

                //update itemWidth
                val adapter = this.adapter
                if (adapter != null) {
                    // Example in portrait: with a width of 1200 and an adapter margin of 40, the
                    // width is (1200 − 120) / 2 = 540.
                    adapter.itemWidth = (screenWidth - adapter.margin * 3) / 2
                }
            }

            // Rebinds only the rows whose type is 7 or 5, and other rows are not redrawn here.
            for (i in 0 until this.items.size) {
                val item = this.items[i]
                if (item?.type == 7 || item?.type == 5) {
                    this.adapter?.notifyItemChanged(i)
                }
            }
        }
    }

    fun hideAddOpenWidget(item: WidgetItem?) {
        // Requires the sheet to exist, and returns without doing anything while the sheet's own
        // animation or a previous slide-down is running.
        if (addOpenWidgetsView!!.isRunningAnimation ||runningWidgetAnimation) return
        if (addOpenWidgetsView!!.visibility == VISIBLE){
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_down)
            animation.setAnimationListener(WidgetAnimationListener(this, item))
            if (addOpenWidgetsView!!.backgroundView != null) {
                // The backdrop fades over 300 ms while the content slides down, and the item is
                // handed to the listener for when the slide ends.
                addOpenWidgetsView!!.backgroundView.animate().setDuration(300).alpha(0f).start()
            }
            addOpenWidgetsView!!.contentView.startAnimation(animation)
            addOpenWidgetsView!!.hideKeyboard()
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Example: with three items, 62 goes in at index 1 and 63 at index 3. With an empty list
         * both are appended, giving [62, 63], and a type that is already present is not added
         * again.
         */
        fun addDefaultItems(widget: FragmentWidget, list: ArrayList<WidgetItem?>) {
            if (!containsType(62, list)){
                if (list.size >= 2){
                    list.add(1, WidgetItem(62))
                }else{
                    list.add(WidgetItem(62))
                }
            }
            if (!containsType(63, list)){
                if (list.size >= 4){
                    list.add(3, WidgetItem(63))
                }else{
                    list.add(WidgetItem(63))
                }
            }
        }

        fun containsType(type: Int, list: ArrayList<WidgetItem?>): Boolean = list.any { it?.type == type }

        /**
         * Views whose params are not MarginLayoutParams are left unchanged, and assigning
         * layoutParams back requests a new layout.
         */
        fun setHorizontalMargins(hotView: View, margin: Int) {
            val fl = hotView.layoutParams as? ViewGroup.MarginLayoutParams
            fl?.apply {
                this.leftMargin = margin
                this.rightMargin = margin
                hotView.layoutParams = this
            }
        }

        fun setTopMargin(widget: View?, rect: Rect) {
            // The view must be non-null and have MarginLayoutParams, and only the top margin is
            // changed.
            val mlp = widget!!.layoutParams as ViewGroup.MarginLayoutParams
            mlp.topMargin = rect.top
        }

        fun resetTransform(view: View?) {
            // A null view is ignored, and translation and rotation are not reset.
            view?.apply {
                scaleX = 1f
                scaleY = 1f
                alpha = 1f
            }
        }
    }


}
