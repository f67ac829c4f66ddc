/*
 * Hosts the launcher's full-screen search: it inflates one of two layouts, then refilters app
 * suggestions and contacts on every text change and offers web, store, map and voice entry points.
 * App filtering goes through SuggestionAdapter.filter over the shared mAllList and suggestList.
 * Contact matching is posted as a task to a HandlerThread that exists only while the view is
 * attached. On the newer layout it tracks the keyboard through a window-insets animation callback
 * and shifts the search bar by translationOffset. Companion helpers let other classes close the
 * panel, top up suggestions, submit the query, prune suggestions by package and hide the keyboard.
 */
package com.welrovan.ioslauncher.fragment

import app.core.ClickDispatcher
import app.core.TaskDispatcher
import app.core.PermissionUtils
import app.ads.AdManager
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimation
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.InsettableFrameLayout
import com.android.launcher3.ItemInfo
import com.android.launcher3.Launcher
import com.android.launcher3.ShortcutInfo
import com.welrovan.ioslauncher.activity.HomeActivity
import com.welrovan.ioslauncher.activity.PendingActionRunnable
import com.welrovan.ioslauncher.lockscreenos.views.overScroll.OverScrollLayout
import com.welrovan.ioslauncher.view.CustomGridLayoutManager
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.welrovan.ioslauncher.viewutil.EditTextLight
import com.welrovan.ioslauncher.widget.DarkenRoundedBackgroundFrameLayout
import com.welrovan.ioslauncher.widget.more.SearchAdsWidget
import com.launcheriphone.ioslauncher.R
import theme.ThemeHelper as AppPrefs
import theme.ThemeHelper as ThemeManager
import app.ui.SearchLiquidDrawable
import app.wallpaper.BitmapUtils
import app.adapter.ContactAdapter
import app.adapter.SuggestionAdapter
import display.DisplayUtils
import app.search.SearchAnimUpdateListener
import app.search.SearchBackClickListener
import app.search.SearchCloseTask
import app.search.SearchDialogCallback
import app.search.SearchGestureListener
import app.search.SearchInsetsCallback
import app.search.SearchMapClickListener
import app.search.SearchState
import app.search.SearchStoreClickListener
import app.search.HideKeyboardTask

/**
 * Extends InsettableFrameLayout so the window insets in mInsets reach this view, and acts as the
 * click listener for the show-more text, mic, clear button and, on the new layout, the search bar.
 */
class SearchFullScreenDialog(context: Context, attrs: AttributeSet?) :
    InsettableFrameLayout(context, attrs), View.OnClickListener {
    var searchBackground: DarkenRoundedBackgroundFrameLayout? = null
    var edtLight: EditTextLight? = null
    var rcvSearch: RecyclerView? = null

    var showMoreText: TextView? = null
    var mSearchAdapter: SuggestionAdapter? = null

    var rcvContact: RecyclerView? = null
    @JvmField
    var contactAdapter: ContactAdapter? = null
    var rcvBackground: DarkenRoundedBackgroundFrameLayout? = null
    @JvmField
    var searchContactParent: View? = null
    @JvmField
    var searchAdsWidget: SearchAdsWidget? = null
    private var nativeAdsView: View? = null
    /**
     * Main-thread handler used for the idle keyboard task and the delayed keyboard hide.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    val mReloadSuggestHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Replaced on every attach together with searchThread, so a reference kept from before the
     * last detach points at a looper that has quit.
     */
    var searchHandler: Handler? = null
    private var searchThread: HandlerThread? = null
    /**
     * Null until the first attach; reloadContacts posts through a safe call, so a contact task
     * posted before attaching is dropped.
     */
    var contactHandler: Handler? = null
    private var contactThread: HandlerThread? = null


    /**
     * Always returns null.
     */
    fun getMyInfo(): ShortcutInfo? {
        return null
    }

    /**
     * Sees every touch through dispatchTouchEvent, which dereferences it with !!, so it must exist
     * before the first touch arrives.
     */
    var gestureDetector: GestureDetector? = null


    private var ll_search_map: RelativeLayout? = null
    private var ll_search_store: RelativeLayout? = null
    private var ll_search_web: RelativeLayout? = null

    var scrollRoot: View? = null


    /**
     * Built lazily on the first visible show of the new layout and re-registered on each later
     * show.
     */
    var keyListener: WindowInsetsAnimation.Callback? = null
    /**
     * Guards onVisibilityChanged so it never touches views or launcher before onFinishInflate has
     * finished wiring them.
     */
    var initedLayout = false


    /**
     * The new layout needs API 30 (R) or higher and the legacy-layout preference turned off; on
     * API 29 it is false whatever the preference says.
     */
    fun isNewLayout(): Boolean {
        var isNewLayout = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        isNewLayout = isNewLayout && !AppPrefs.useLegacySearchLayout(context)
        return isNewLayout
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Cleared first so any visibility callback raised while children are added skips the setup
        // that needs the fields below.
        initedLayout = false
        val layout = if (isNewLayout()) {
            R.layout.full_search_layout_new
        } else {
            R.layout.full_search_layout
        }
        val layoutInflater = LayoutInflater.from(context)
        // Inflating against this view with attachToRoot false builds layout params from this
        // parent before the explicit addView.
        val parent = layoutInflater.inflate(layout, this, false)
        addView(parent)

        searchBackground = parent.findViewById(R.id.search_back_ground_layout)
        // Half the bar height gives a pill shape; the new layout overrides this below with its own
        // bar height.
        searchBackground?.setRadius(resources.getDimensionPixelOffset(R.dimen.search_height) / 2f)
        edtLight = parent.findViewById<View>(R.id.edt_light) as EditTextLight
        micButton = parent.findViewById<View>(R.id.img_mic) as ImageView
        clearButton = parent.findViewById(R.id.img_delete_input)
        // LAYOUT LIST SEARCH
        rcvBackground = parent.findViewById<DarkenRoundedBackgroundFrameLayout>(R.id.rcv_background)
        rcvSearch = parent.findViewById<View>(R.id.rcv_search) as RecyclerView
        // Four columns of app suggestions.
        rcvSearch!!.layoutManager = CustomGridLayoutManager(4)
        // The adapter is handed mAllList and suggestList, which the companion helpers later mutate
        // before notifying this adapter.
        mSearchAdapter = SuggestionAdapter(context, mAllList, suggestList)
        micButton!!.setOnClickListener(this)
        clearButton?.setOnClickListener(this)
        rcvSearch!!.adapter = mSearchAdapter
        // With no item animator, each refilter redraws the grid without change animations.
        rcvSearch?.itemAnimator = null


        // LAYOUT LIST Contact
        searchContactParent = parent.findViewById(R.id.searchContactParent)
        rcvContact = parent.findViewById(R.id.rcv_contact)
        contactAdapter = ContactAdapter(contactList)
        rcvContact?.adapter = contactAdapter
        if (rcvContact != null) {
            rcvContact!!.layoutManager = CustomLinearLayoutManager()
        }

        edtLight!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onQueryChanged(s.toString())
            }
        })
        edtLight!!.setOnEditorActionListener { _, _, _ ->
            // The keyboard's action opens the highlighted first app, or runs the search.
            mSearchAdapter?.selectedView?.performClick() ?: submitSearch(this)
            // Returning true consumes the editor action.
            true
        }

        // BACK GROUND
        layoutSearchMore = parent.findViewById(R.id.layout_search_more)
        // Local copy of the 0.3f field, passed to every background styled below.
        var cornerRadius = cornerRadius

        BitmapUtils.applyFolderBackground(layoutSearchMore, cornerRadius)
        BitmapUtils.applyFolderBackground(searchBackground, cornerRadius)
        BitmapUtils.applyFolderBackground(rcvBackground, cornerRadius)
        // Looked up from this view rather than from parent; its radius is forced to 0 after the
        // shared background styling.
        val adsBackground =
            findViewById<DarkenRoundedBackgroundFrameLayout>(R.id.search_ads_back_ground_layout)
        BitmapUtils.applyFolderBackground(adsBackground, cornerRadius)
        adsBackground.setRadius(0f)
        BitmapUtils.applyFolderBackground(
            parent.findViewById<DarkenRoundedBackgroundFrameLayout>(R.id.contact_background),
            cornerRadius
        )
        allowContact = parent.findViewById(R.id.allowContactPermission)
        BitmapUtils.applyFolderBackground(allowContact, cornerRadius)

        BitmapUtils.applyFolderBackground(layoutSearchMore, cornerRadius)
        // SEARCH ENGINE
        ll_search_web = parent.findViewById<View>(R.id.rll_search_web) as RelativeLayout
        ll_search_store = parent.findViewById<View>(R.id.rll_search_store) as RelativeLayout
        ll_search_map = parent.findViewById<View>(R.id.rll_search_map) as RelativeLayout
        ll_search_web!!.setOnClickListener(SearchBackClickListener(this))
        ll_search_store!!.setOnClickListener(SearchStoreClickListener(this))
        ll_search_map!!.setOnClickListener(SearchMapClickListener(this))

        // A first thread for search work; onAttachedToWindow quits it if still alive and replaces
        // it.
        searchThread = HandlerThread(SearchFullScreenDialog::class.java.name)
        searchThread?.start()
        searchHandler = Handler(searchThread!!.looper)

        gestureDetector =
            GestureDetector(
                context,
                SearchGestureListener(findViewById<View>(R.id.scrollview),
                    this)
            )

        nativeAdsView = parent.findViewById(R.id.search_cardview_main_native_ads)
        searchAdsWidget = parent.findViewById(R.id.search_cardview_main_native_ads_content)
        // Ads stay hidden when disabled globally or removed in preferences; setAdsVisible can
        // change this later.
        if (!AdManager.adsEnabled || AppPrefs.isAdsRemoved(context)) {
            nativeAdsView?.visibility = View.GONE;
        }
        // The legacy layout picks a dark or light highlight drawable; the new layout sets only the
        // dark one, and in light mode return@apply leaves the view's current background in place.
        findViewById<View>(R.id.highLightText).apply {
            this.setBackgroundResource(
                if (!isNewLayout()) {
                    if (ThemeManager.getInstance(context).isDarkMode()) {
                        R.drawable.bg_search_result_highlight_dark
                    } else {
                        R.drawable.bg_search_result_highlight
                    }
                } else {
                    if (ThemeManager.getInstance(context).isDarkMode()) {
                        R.drawable.bg_search_result_highlight_new_dark
                    } else {
                        return@apply
                    }
                }
            )
        }
        allowContact?.findViewById<View>(R.id.allowContactBtn)
            ?.setOnClickListener(ClickDispatcher(this, 15))
        scrollRoot = findViewById(R.id.scrollRoot)
        // Setting a click listener on the bar makes it clickable, so taps on it are consumed by
        // this view instead of passing through.
        if (isNewLayout()) {
            searchBackground?.setOnClickListener(this)
            searchBackground?.setAlphaBackground(0.95f)
            searchBackground?.setRadius(resources.getDimensionPixelOffset(R.dimen.full_search_bar_height_new) / 2f)
            if (ThemeManager.getInstance(context).isDarkMode()) {
                searchBackground?.setBackGroundColor(Color.parseColor("#403f3e"))
            }
            (scrollRoot as OverScrollLayout).apply {
                setOnOverScrollListener(SearchDialogCallback(this@SearchFullScreenDialog))
                setSwipeUpRunable(SearchCloseTask(this@SearchFullScreenDialog, 0))
            }
        }
        showMoreText = findViewById(R.id.tv_show_more)
        showMoreText?.setOnClickListener(this)
        updateLayoutForTablet()
        (rcvSearch?.layoutParams as ViewGroup.LayoutParams).also {
            if (!expanded) {
                it.height = getDefaultSuggestHeight()
                showMoreText?.setText(R.string.show_more)
            } else {
                showMoreText?.setText(R.string.show_less)
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rcvSearch?.requestLayout()
        }
        // Set only after every view above is found, so onVisibilityChanged may now run its show
        // path.
        initedLayout = true

        // If insets arrived before the children existed, they are applied again now that the
        // layout is in place.
        if (mInsets.width() > 0 || mInsets.height() > 0) {
            updateInsets()
        }

        // lateinit: hideKeyboard throws if called before inflation finishes.
        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        launcher = Launcher.getLauncher(context)
    }

    /**
     * Icon size plus three _9sdp offsets; with a 150 px icon and _9sdp at 27 px the collapsed
     * height is 150 + 81 = 231 px.
     */
    private fun getDefaultSuggestHeight(): Int {
        return Launcher.getLauncher(context).deviceProfile.iconSizePx + (resources.getDimensionPixelOffset(
            R.dimen._9sdp
        ) * 3);
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hidden by any path (back, a tap below the results, the close animation): the next
        // swipe can open it again.
        if (changedView == this && visibility != VISIBLE) {
            state = SearchState.CLOSED
        }
        // The show path runs only after initialisation; a hide, or a show before onFinishInflate
        // completes, falls to the else branch.
        if (visibility == VISIBLE && initedLayout) {
            // Runs once per instance, because liquidDrawable is kept afterwards; it swaps the bar
            // background for the liquid drawable and switches the icons and text to light colours.
            if (launcher.isUsedLiquid && liquidDrawable == null) {
                searchBackground?.setDisableDraw(true)
                liquidDrawable = SearchLiquidDrawable(context)
                searchBackground?.background = liquidDrawable
                liquidDrawable?.setCornerRadius(searchBackground?.getMRadius()?.toInt() ?: 0)
                val whiteColor = Color.parseColor("#f5f5f5")
                micButton?.setColorFilter(whiteColor)
                clearButton?.setColorFilter(whiteColor)
                findViewById<ImageView>(R.id.img_search)?.setColorFilter(whiteColor)
                edtLight?.setTextColor(Color.parseColor("#fafafa"))
                edtLight?.setHintTextColor(Color.parseColor("#BFfafafa"))
                findViewById<TextView>(R.id.highLightText)?.setTextColor(Color.parseColor("#fafafa"))
            }
            // Clears translations left by an earlier drag or close so each show starts from rest.
            scrollRoot?.translationY = 0f
            setSearchBarTranY(0f)
            if (isNewLayout()) {
                // Offset and lock are reset on every show before the current keyboard height is
                // read.
                translationOffset = 0
                translationLocked = false
                if (keyListener == null) {
                    keyListener = SearchInsetsCallback(this)
                }
                setWindowInsetsAnimationCallback(keyListener)
                // 8 is the IME insets type, 2 the navigation bars type
                ViewCompat.getRootWindowInsets(this)?.apply {
                    val imsBottom = getInsets(8).bottom
                    if (imsBottom > 0) {
                        val navigationBar = getInsets(2)
                        // The offset is the IME bottom inset minus the navigation bar's bottom
                        // plus top, floored at 0; an IME of 900, a nav bottom of 130 and a top of
                        // 0 give 770, and the bar moves up 770 px plus _7sdp.
                        translationOffset = (imsBottom - (navigationBar.bottom + navigationBar.top)).coerceAtLeast(0)
                        setSearchBarTranY(-translationOffset.toFloat() - resources.getDimensionPixelOffset(R.dimen._7sdp))
                    }
                }

            }
        } else if (isNewLayout()) {
            // Reached on hide, and also on a show before initialisation; either way the new layout
            // asks the IME to hide.
            ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())
        }
    }


    /**
     * The gesture detector observes every event, but its result is ignored and normal dispatch
     * always continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector!!.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Keys apps by component string; items without a component are skipped, and a later duplicate
     * overwrites an earlier one.
     */
    fun getHashMap(): HashMap<String, ShortcutInfo> {
        val map = hashMapOf<String, ShortcutInfo>()
        mAllList.forEach { shortcutInfo: ShortcutInfo ->
            shortcutInfo.targetComponent?.let {
                map[it.toString()] = shortcutInfo
            }
        }
        return map
    }

    /**
     * Chooses the view that swipe and close translations should move: the scroll root on the new
     * layout, this whole view otherwise.
     */
    fun getTranView(): View? {
        return if (isNewLayout()) scrollRoot else this
    }

    /**
     * Any live thread is quit with quitSafely, which finishes messages already due and drops later
     * ones, and then a fresh thread and handler pair is created for both search and contacts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        searchThread.let {
            if (it != null && it.isAlive) {
                it.quitSafely()
            }
        }
        searchThread = HandlerThread(SearchFullScreenDialog::class.java.name)
        searchThread?.start()
        searchHandler = Handler(searchThread!!.looper)
        contactThread.let {
            if (it != null && it.isAlive) {
                it.quitSafely()
            }
        }
        contactThread = HandlerThread("Search Contact")
        contactThread?.start()
        contactHandler = Handler(contactThread!!.looper)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_show_more -> {
                // Taps during the 300 ms animation are ignored so two height animations never
                // overlap.
                if (animating) return
                expanded = !expanded
                // The grid is measured at its exact width with unspecified height to find its full
                // content height.
                val heightFrom = rcvSearch!!.height
                rcvSearch?.let {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.UNSPECIFIED
                    )
                }
                // Expanding animates from the current height, e.g. 231, to the measured height,
                // e.g. 700; collapsing animates back to the default height.
                val heightTo =
                    if (expanded) rcvSearch!!.measuredHeight else getDefaultSuggestHeight();
                val animator = ValueAnimator.ofInt(heightFrom, heightTo)
                animator.addUpdateListener(SearchAnimUpdateListener(this, 0))
                animator.setInterpolator(DecelerateInterpolator())
                animator.setDuration(300)
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animating = false
                    }
                })
                showMoreText?.setText(if (expanded) R.string.show_less else R.string.show_more)
                animator.start()
                // Cleared again only in onAnimationEnd.
                animating = true
            }
            R.id.img_mic -> {
                // Voice input asks for one free-form result; the recognizer's answer returns
                // through the activity's onActivityResult with request code 191.
                val searchIntent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                searchIntent.putExtra(
                    "android.speech.extra.LANGUAGE_MODEL",
                    "free_form"
                )
                searchIntent.putExtra(
                    "android.speech.extra.PROMPT",
                    this.resources.getString(R.string.hint_prompt)
                )
                searchIntent.putExtra("android.speech.extra.MAX_RESULTS", 1)
                // Nothing happens if the context is not an Activity, and any exception, such as a
                // missing recognizer, is swallowed.
                try {
                    if (this.context is Activity) {
                        (this.context as Activity).startActivityForResult(searchIntent, 191)
                    }
                } catch (e: Throwable) {
                }
            }
            R.id.img_delete_input -> {
                // Clearing the text fires the TextWatcher, which runs onQueryChanged with an empty
                // string.
                edtLight!!.setText("")
            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Rotation can swap the screen's long side, so the tablet width and margin are computed
        // again.
        updateLayoutForTablet()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The handler fields are kept, but their loopers stop, so tasks posted before the next
        // attach are dropped.
        if (searchThread != null && searchThread!!.isAlive) {
            searchThread!!.quitSafely()
        }
        if (contactThread != null && contactThread!!.isAlive) {
            contactThread!!.quitSafely()
        }
    }

    /**
     * On tablets in landscape the panel width becomes the screen height, with a start margin of
     * half the leftover width less two _7sdp; a 2560 by 1600 screen with _7sdp at 20 px gives
     * width 1600 and margin (2560 − 1600 − 40) / 2 = 460.
     */
    fun updateLayoutForTablet() {
        val searchLayout = findViewById<View>(R.id.rll_search_layout)
        val isTabletBool = resources.getBoolean(R.bool.is_tablet)
        if (searchLayout != null && searchLayout.layoutParams != null && isTabletBool) {
            val lp = searchLayout.layoutParams as ViewGroup.MarginLayoutParams
            val screenSize = DisplayUtils.getScreenSize(context)
            val width = screenSize.first
            val height = screenSize.second
            if (width > height) {
                lp.width = height
                lp.marginStart =
                    (width - height - resources.getDimensionPixelOffset(R.dimen._7sdp) * 2) / 2
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.marginStart = 0
            }
            searchLayout.layoutParams = lp
        }
    }

    fun setSearchQuery(query: String?) {
        edtLight?.setText(query)
    }

    /**
     * Each change of the typed text filters the apps (the default suggestions when empty) and the
     * contacts, and shows the web, store and maps rows only while there is a query.
     */
    fun onQueryChanged(text: String) {
        query = text
        // The clear button uses raw emptiness while the web, store and map rows use trimmed text,
        // so a query of only spaces shows the clear button, hides the rows and is still filtered
        // as "  ".
        clearButton?.visibility = if (text.isEmpty()) GONE else VISIBLE
        layoutSearchMore?.visibility = if (text.trim().isEmpty()) GONE else VISIBLE
        if (text.isEmpty()) {
            mSearchAdapter?.filter(text, itemClickListener, context)
        } else {
            submitSearch(this)
        }
        reloadContacts()
    }

    /** Runs the contact match for the current text again, e.g. after contacts were granted or reloaded. */
    fun reloadContacts() {
        // Removes the permission prompt first if contacts have since been granted.
        hideContactsIfNotAllowed()
        // The task reads the field's current text, not the text argument passed to onQueryChanged.
        contactHandler?.post(TaskDispatcher(18, edtLight?.text.toString(), this))
    }

    fun hideContactsIfNotAllowed() {
        // Only ever hides the prompt, and only when it is showing and READ_CONTACTS is granted; it
        // never shows it again.
        if (allowContact != null && allowContact!!.visibility == VISIBLE
            && PermissionUtils.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            allowContact?.visibility = GONE
        }
    }

    fun hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(edtLight!!.windowToken, 0)
    }

    fun showKeyboardWhenIdle() {
        // Only when the field is blank after trimming. Looper.myQueue is the calling thread's
        // queue, so callers are expected to run on the main thread.
        val currentText = edtLight?.text.toString().trim().length
        if (currentText == 0) {
            Looper.myQueue().addIdleHandler {
                edtLight?.requestFocus()
                mainHandler.post(PendingActionRunnable(this, 6))
                // Returning false removes the idle handler, so it fires once, on the next idle
                // moment.
                false
            }
        }
    }


    fun setAdsVisible(visible: Boolean) {
        // Visible only if the caller asks for it and ads are not removed in preferences.
        nativeAdsView?.visibility = if (visible && !AppPrefs.isAdsRemoved(context)) VISIBLE else GONE
    }

    fun highlightText(text: String?) {
        val highlightTextView = findViewById<TextView>(R.id.highLightText)
        if (text == null) {
            highlightTextView.visibility = GONE
        } else {
            highlightTextView.visibility = VISIBLE
            highlightTextView.text = text
            val lp = highlightTextView.layoutParams as ViewGroup.MarginLayoutParams
            // The left margin equals the drawn width of the typed text, so the highlight starts
            // right where the typing ends; if "Ma" measures 40 px, the margin is 40.
            lp.leftMargin = edtLight?.paint?.measureText(edtLight?.text.toString())?.toInt() ?: 0
            highlightTextView.layoutParams = lp
        }
    }

    fun updateLiquidBackground() {
        // Passes the bar's on-screen position so the liquid drawable can align with where the bar
        // actually is.
        if (launcher.isUsedLiquid && liquidDrawable != null) {
            val location = IntArray(2)
            searchBackground?.getLocationOnScreen(location)
            liquidDrawable?.updateLocation(location)
        }
    }

    /**
     * Moves only the search bar, then refreshes the liquid background to match its new position.
     */
    fun setSearchBarTranY(translationY: Float) {
        searchBackground?.translationY = translationY
        updateLiquidBackground()
    }

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        // While translationLocked is set, whole-panel translations do not refresh the liquid
        // drawable's position.
        if (!translationLocked) {
            updateLiquidBackground()
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // The cast requires the context to be a HomeActivity; any other context throws
        // ClassCastException here.
        val homeActivity = context as HomeActivity
        homeActivity.onSearchViewAlphaChanged(alpha)
    }

    companion object {

        @JvmStatic
        fun closeHomeSearch(dialog: SearchFullScreenDialog) {
            (dialog.context as HomeActivity).closeSearchView()
        }

        @JvmStatic
        fun fillSuggestions(
            fullSearchDialog: SearchFullScreenDialog,
            items: ArrayList<ShortcutInfo>
        ) {
            // Tops the list up to eight with app entries from mAllList that it doesn't already
            // hold, keyed by component string; a list of 5 gains the first 3 new unique apps, and
            // a list of 8 or more is left unchanged.
            if (items.size < 8) {
                val hashMap = hashMapOf<String, ShortcutInfo>()
                items.forEach { shortcutInfo: ShortcutInfo ->
                    shortcutInfo.targetComponent?.let {
                        hashMap[it.toString()] = shortcutInfo
                    }
                }
                for (shortcutInfo in fullSearchDialog.mAllList) {
                    // 0 is the application item type
                    if (shortcutInfo.itemType != 0) {
                        if (items.size == 8) {
                            break
                        }
                        continue
                    }
                    // Entries with no component, or whose component is already present, are
                    // skipped.
                    if (shortcutInfo.targetComponent == null || hashMap.contains(
                            shortcutInfo.targetComponent.toString()
                        )
                    ) {
                        if (items.size == 8) {
                            break
                        }
                        continue
                    }
                    // Recorded so a repeat of the same component later in mAllList is not added
                    // twice.
                    hashMap[shortcutInfo.targetComponent.toString()] = shortcutInfo
                    items.add(shortcutInfo)
                    if (items.size == 8) {
                        break
                    }
                }
            }
        }

        @JvmStatic
        fun submitSearch(fullSearchDialog: SearchFullScreenDialog) {
            // Nothing is filtered when the field is empty; onQueryChanged handles that case itself
            // with an empty filter.
            if (!TextUtils.isEmpty(fullSearchDialog.edtLight?.text)) {
                val suggestionAdapter = fullSearchDialog.mSearchAdapter
                suggestionAdapter?.filter(
                    fullSearchDialog.edtLight?.text.toString(),
                    fullSearchDialog.itemClickListener,
                    fullSearchDialog.context
                )
            }
        }

        @JvmStatic
        fun removeSuggestionsForPackage(
            fullSearchDialog: SearchFullScreenDialog,
            info: ItemInfo?
        ) {
            val suggestList = fullSearchDialog.suggestList
            // Walks backwards so removals never shift indices still to be visited.
            var i = suggestList.size - 1
            while (i >= 0) {
                // The post-decrement leaves i one below the element just read, so i + 1 is its
                // index; with three items it reads index 2, i becomes 1, and index 2 is removed.
                val shortcutInfo = suggestList[i--]
                if (shortcutInfo.equalPackageName(info)) {
                    suggestList.removeAt(i + 1)
                    // Notifying each removal by position keeps the adapter in step with the
                    // shrinking list.
                    fullSearchDialog.mSearchAdapter?.notifyItemRemoved(i + 1)
                }
            }
        }

        @JvmStatic
        fun hideKeyboardDelayed(searchFullScreenDialog: SearchFullScreenDialog) {
            // Hides the keyboard at once, then posts a HideKeyboardTask 800 ms later on the main
            // handler.
            searchFullScreenDialog.hideKeyboard()
            searchFullScreenDialog.mainHandler.postDelayed(
                HideKeyboardTask(searchFullScreenDialog, 1),
                800
            )
        }
    }

    /**
     * Assigned at the end of onFinishInflate; onVisibilityChanged reads it only after initedLayout
     * is true.
     */
    private lateinit var launcher: Launcher
    private var liquidDrawable: SearchLiquidDrawable? = null
    var layoutSearchMore: DarkenRoundedBackgroundFrameLayout? = null
    var allowContact: DarkenRoundedBackgroundFrameLayout? = null
    /**
     * Persists across shows of the same instance, so the grid reopens in whichever state was last
     * chosen.
     */
    private var expanded = false
    var query = ""
    private var micButton: ImageView? = null
    private var clearButton: ImageView? = null
    @JvmField
    var state = SearchState.CLOSED
    @JvmField
    val mAllList = arrayListOf<ShortcutInfo>()
    private val cornerRadius = 0.3f
    /**
     * The current suggestions, which removeSuggestionsForPackage edits in place.
     */
    @JvmField
    val suggestList = arrayListOf<ShortcutInfo>()

    @JvmField
    val contactList = arrayListOf<Any>()

    /**
     * The keyboard-derived lift of the search bar, recomputed on every show.
     */
    private var translationOffset = 0
    private var translationLocked = false

    private var animating = false
    private var showMoreAnimator: Animator? = null
    /**
     * The same listener is passed to every filter call, from both onQueryChanged and submitSearch.
     */
    private val itemClickListener = SearchDialogCallback(this)
    lateinit var inputMethodManager: InputMethodManager
}
