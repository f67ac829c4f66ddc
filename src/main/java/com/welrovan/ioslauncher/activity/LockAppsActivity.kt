/*
 * Shows the launcher's locked apps and the passcode switch that controls app locking. loadWidget
 * reads application rows from the launcher favorites provider on an IO thread and keeps only those
 * whose user serial and component are in LockedAppStore. It resolves an icon for each one and
 * hands the sorted result to WidgetsAdapter through the list both of them share. Turning a row's
 * switch off removes that row and saves the remaining list in the background. The passcode switch
 * either opens ChangePassCodeActivity with request code 11 or asks for the saved passcode through
 * the PassCodeScreen overlay before it changes the stored flag.
 */
package com.welrovan.ioslauncher.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.UserHandle
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.IconCache
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherSettings
import com.android.launcher3.Utilities
import com.android.launcher3.compat.UserManagerCompat
import com.android.launcher3.graphics.LauncherIcons
import com.android.launcher3.util.ComponentKey
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.welrovan.ioslauncher.view.SwitchIOS
import com.welrovan.ioslauncher.view.passcode.PassCodeScreen
import com.launcheriphone.ioslauncher.R
import app.ads.AdEventListener
import app.ads.AdManager
import ads.appopen.InterstitialAdManager
import prefs.PreferenceUtils as CoroutineUtils
import app.icons.IconUtils
import theme.ThemeHelper
import lock.LockedAppStore
import events.EventBus
import app.ui.SwitchListener
import hud.ProgressHud
import citycache.ShortcutSnapshot
import kotlinx.coroutines.*

class LockAppsActivity : BaseSettingActivity(), View.OnClickListener {
    private var listApps: RecyclerView? = null
    private var progressHUD: ProgressHud? = null
    // The same instance is passed to WidgetsAdapter, so loadWidget's clear and addAll change the
    // adapter's data directly and must be followed by a notify call.
    private val mAppsList = ArrayList<ShortcutSnapshot>()
    private var mAppsAdapter: WidgetsAdapter? = null
    private var adsUtils: AdManager? = null
    // Supplies the icon cache that loadWidget tries first for each locked app's icon and title.
    var launcherAppState: LauncherAppState? = null
    var addBtn: View? = null
    var changePasscode: View? = null
    var mSwitchPassCode: SwitchIOS? = null
    // Overlay that asks for the saved passcode; showPassCodeScreen shows and hides it, and
    // onBackPressed closes it.
    private var passCodeScreen: PassCodeScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_apps)
        listApps = findViewById(R.id.list_apps)
        listApps?.layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL)
        // The adapter starts empty and is filled when the coroutine in loadWidget finishes.
        mAppsAdapter = WidgetsAdapter(mAppsList)
        listApps?.adapter = mAppsAdapter
        adsUtils = AdManager.getInstance(this)
        launcherAppState = LauncherAppState.getInstance(this)

        // Only launches a coroutine and returns at once, so the views looked up below are already
        // set when its result reaches the adapter.
        loadWidget()
        initActionbar()
        findViewById<TextView>(R.id.action_bar_label).setText(R.string.str_app_lock)
        ThemeHelper.getInstance(this).let {
            if (it.shouldShowStartHint()) {
                Toast.makeText(this, R.string.please_start_launcher, Toast.LENGTH_SHORT).show()
            }
        }

        addBtn = findViewById(R.id.btn_add)
        addBtn?.setOnClickListener(this)
        changePasscode = findViewById<View>(R.id.change_passcode)
        mSwitchPassCode = findViewById<SwitchIOS>(R.id.switchPasscode)
        mSwitchPassCode?.setOnClickListener(this)
        passCodeScreen = findViewById<PassCodeScreen>(R.id.passCodeView)
        val background = findViewById<View>(R.id.passcode_content)
        background.setBackgroundColor(resources.getColor(R.color.ios_white_background))
        // Must run after addBtn, changePasscode, mSwitchPassCode and listApps are assigned,
        // because applyPasscode dereferences them with !!.
        applyPasscode()

    }

    // Makes the screen match the stored passcode flag: when it is on, the list and add button are
    // visible and the change-passcode row is enabled; when it is off, the list and button are
    // GONE, the row is disabled and its label takes the muted colour.
    private fun applyPasscode() {
        val usePasscode = CoroutineUtils.isPasscodeEnabled(this)
        val label = findViewById<TextView>(R.id.change_passcode_text)
        if (usePasscode) {
            label.setTextColor(resources.getColor(R.color.color_black_base))
            listApps!!.visibility = View.VISIBLE
            addBtn!!.visibility = View.VISIBLE
            addBtn!!.alpha = 1f
        } else {
            label.setTextColor(resources.getColor(R.color.main_arrow_color))
            listApps!!.visibility = View.GONE
            addBtn!!.visibility = View.GONE
        }
        // Resets the switch to the stored value, which also undoes a toggle the user made by
        // tapping it before any passcode step has finished.
        mSwitchPassCode!!.setChecked(usePasscode)
        changePasscode!!.isEnabled = usePasscode
    }

    // Rebuilds the locked-app list. It is called from onCreate, from onNewIntent and on any non-11
    // result with RESULT_OK, and each call replaces the whole list.
    private fun loadWidget() {
        lifecycleScope.launch {
            // Show the loading dialog immediately while the work is running.
            if (!isFinishing) {
                progressHUD = ProgressHud(this@LockAppsActivity)
                progressHUD!!.setup()
                progressHUD!!.style = 2
                progressHUD!!.initView()
                progressHUD!!.show()
            }

            // Any exception inside the try below is swallowed, so a failed query yields whatever
            // was collected so far, possibly unsorted, or an empty list.
            val result = withContext(Dispatchers.IO) {
                val widgets = ArrayList<ShortcutSnapshot>()
                var cursor: Cursor? = null
                // The shared IconUtils.iconIds value is cleared while the rows are processed and
                // restored in finally, so it comes back even when the query throws.
                val mIconIds = IconUtils.iconIds
                IconUtils.iconIds = null

                val mUserManager = UserManagerCompat.getInstance(this@LockAppsActivity)
                // Maps the profile serial numbers stored in the profileId column to UserHandles; a
                // serial with no current profile gives a null handle for the ComponentKey.
                val serialToProfile = LongSparseArray<UserHandle>()
                for (user in mUserManager.userProfiles) {
                    serialToProfile.put(mUserManager.getSerialNumberForUser(user), user)
                }

                try {
                    cursor = contentResolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)
                    val mPackageManager = this@LockAppsActivity.packageManager
                    // Locked entries are keyed by user serial plus flattened component, so the
                    // same app in two profiles is locked or listed separately.
                    val lockData = LockedAppStore.getLockedApps(this@LockAppsActivity)
                    if (cursor != null) {
                        val intentDescInd = cursor.getColumnIndexOrThrow("intent")
                        val titleInd =
                            cursor.getColumnIndexOrThrow("title")
                        val iconInd = cursor.getColumnIndexOrThrow("icon")
                        val itemTypeInd = cursor.getColumnIndexOrThrow("itemType")
                        val visible =
                            cursor.getColumnIndexOrThrow("visible")
                        val userInd =
                            cursor.getColumnIndexOrThrow("profileId")
                        while (cursor.moveToNext()) {
                            val item = ShortcutSnapshot()
                            val itemType = cursor.getInt(itemTypeInd)
                            // Application items only.
                            if (itemType == 0) {
                                // Only rows whose visible column holds 0 can end up in the list,
                                // as checked before an item is added.
                                val isVisible = cursor.getInt(visible) == 0
                                val icon = cursor.getBlob(iconInd)
                                val title = cursor.getString(titleInd)
                                val userSerial = cursor.getInt(userInd).toLong()
                                val userHandle = serialToProfile.get(userSerial)
                                // The stored title is the fallback label; a non-empty title from
                                // the icon cache replaces it further down.
                                item.label = if (TextUtils.isEmpty(title)) "" else Utilities.trim(title)
                                item.user = userSerial

                                val uri = cursor.getString(intentDescInd)

                                if (uri != null) {
                                    // A malformed URI skips the row.
                                    item.intent = try { Intent.parseUri(uri, 0) } catch (e: Exception) { continue }
                                }

                                val packageName = item.intent?.component?.packageName

                                // load only locked apps.
                                if (packageName != null && item.getFlattenedComponent() != null &&
                                    lockData.contains(LockedAppStore.buildKey(userSerial, item.getFlattenedComponent()!!))) {
                                    // Reached only for locked apps; the icon lookups below run in
                                    // order and stop at the first that fills item.icon: the icon
                                    // cache DB, then the icon blob stored in the row, then a
                                    // drawable lookup by package.
                                    val componentName = item.intent!!.component
                                    val key = ComponentKey(componentName, userHandle)
                                    val cacheEntry = IconCache.CacheEntry()
                                    // getEntryFromDB reports whether an entry was found; its
                                    // title, when present, replaces the label read from the
                                    // favorites row.
                                    if (launcherAppState!!.iconCache.getEntryFromDB(key, cacheEntry)) {
                                        val bitmap = cacheEntry.icon

                                        if (bitmap != null) {
                                            item.icon = bitmap
                                        }

                                        if (!TextUtils.isEmpty(cacheEntry.title)) {
                                            item.label = cacheEntry.title
                                        }
                                    }

                                    // A stored blob that fails to decode leaves item.icon null;
                                    // the package lookup in the else branch is not tried for such
                                    // a row.
                                    if (item.icon == null) {
                                        if (icon != null) {
                                            try {
                                                var bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.size)
                                                bitmap = LauncherIcons.createIconBitmap(this@LockAppsActivity, bitmap)
                                                item.icon = bitmap
                                            } catch (e: Exception) {
                                            }
                                        } else {
                                            // This branch runs only when the row has no icon blob;
                                            // it needs an intent with an explicit package for the
                                            // helper lookups, and falls back to the package
                                            // manager.
                                            val intent = item.intent
                                            if (intent != null) {
                                                var drawable: Drawable? = null
                                                intent.`package`?.let {
                                                    drawable = if (Utilities.isSystemApp(baseContext, intent)) {
                                                        var componentStr: String = it
                                                        // For the contacts package, the full component
                                                        // string is passed instead of the package name, so
                                                        // the icon is resolved for that component.
                                                        if (componentStr.contains("com.android.contacts") && componentName != null) {
                                                            componentStr = componentName.toString()
                                                        }
                                                        IconUtils.resolveIcon(componentStr, baseContext, componentName)
                                                    } else {
                                                        // Non-system apps use the package icon helper; a
                                                        // null result falls through to PackageManager below.
                                                        intent.`package`?.let {
                                                            IconUtils.getPackageIcon(baseContext, it)
                                                        }
                                                    }
                                                }
                                                if (drawable == null) {
                                                    // getApplicationIcon throws for a package that is
                                                    // not installed, and that item is then dropped.
                                                    drawable = try { mPackageManager.getApplicationIcon(intent.`package` ?: packageName) } catch (e: PackageManager.NameNotFoundException) { null }
                                                }
                                                if (drawable != null) {
                                                    val bitmap = LauncherIcons.createIconBitmap(drawable, baseContext, 1.0f)
                                                    item.icon = bitmap
                                                }
                                            }
                                        }
                                    }

                                    // An item is listed only if some icon was found, its intent
                                    // names a component, and the row passed the visible check;
                                    // otherwise it is dropped without error.
                                    if (item.icon != null) {
                                        if (item.intent?.component != null && isVisible) {
                                            widgets.add(item)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sort by label ignoring case, then case-sensitively for ties.
                    val byLabel = { first: ShortcutSnapshot, second: ShortcutSnapshot ->
                        val compared = first.label.toString().compareTo(second.label.toString(), ignoreCase = true)
                        if (compared == 0) first.label.toString().compareTo(second.label.toString()) else compared
                    }
                    // For example, "mail" and "Notes" compare as m before n despite case, while
                    // "Apple" and "apple" tie ignoring case and then order "Apple" first because
                    // uppercase letters sort lower.
                    widgets.sortWith(Comparator { first, second -> byLabel(first, second) })
                } catch (e: Exception) {
                } finally {
                    // Closing in finally releases the cursor on both the normal and the exception
                    // path.
                    cursor?.close()
                    IconUtils.iconIds = mIconIds
                }

                return@withContext widgets
            }


            // Runs back on the lifecycle scope's main thread after withContext returns, so
            // touching the adapter here happens on the UI thread.
            mAppsList.clear()
            mAppsList.addAll(result)
            mAppsAdapter?.notifyDataSetChanged()
            try {
                // The HUD may never have been created if the activity was finishing, hence the
                // null check; exceptions during dismiss are ignored.
                if (progressHUD != null && progressHUD!!.isShowing()) {
                    progressHUD!!.dismiss()
                }
            } catch (e: Exception) {
            }
        }
    }

    // Request 11 is the passcode screen, after which only the passcode state is reapplied; any
    // other request returning RESULT_OK, such as 1213 from ListAppsActivity, reloads the
    // locked-app list.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11) {
            applyPasscode()
        } else if (resultCode == Activity.RESULT_OK) {
            loadWidget()
        }
    }

    // While the passcode overlay is showing, Back dismisses it and keeps the activity open.
    override fun onBackPressed() {
        if (passCodeScreen != null && passCodeScreen!!.visibility == View.VISIBLE) {
            passCodeScreen!!.dismiss()
            return
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadWidget()
    }

    // Closes a still-visible loading HUD when the activity is destroyed mid-load; any exception
    // from dismiss is ignored.
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (progressHUD != null && progressHUD!!.isShowing()) {
                progressHUD!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The handler first calls applyPasscode so the switch shows the stored state, and only
            // changes it after the passcode step succeeds.
            R.id.switchPasscode, R.id.turn_on -> {
                applyPasscode()
                // The activity's own intent is replaced with the ChangePassCodeActivity intent and
                // then read back through getIntent to add extras and start it.
                setIntent(Intent(this@LockAppsActivity, ChangePassCodeActivity::class.java))
                // turnOn is true when the stored flag is off; CHANGE_PASSCODE false asks
                // ChangePassCodeActivity to set a new passcode, and request code 11 makes
                // onActivityResult reapply the state.
                val turnOn = !CoroutineUtils.isPasscodeEnabled(this@LockAppsActivity)
                if (turnOn) {
                    getIntent().putExtra(ChangePassCodeActivity.CHANGE_PASSCODE, false)
                    startActivityForResult(getIntent(), 11)
                    InterstitialAdManager.getInstance().showInterstitialAd(this, object : AdEventListener {
                        override fun onAdShow() {
                        }

                        override fun onAdClosed() {
                        }

                        override fun onError() {
                        }
                    }, false)
                } else {
                    // Turning locking off first asks for the current passcode; the runnable that
                    // stores false and refreshes the screen runs only when showPassCodeScreen or
                    // the overlay invokes it.
                    showPassCodeScreen(true, Runnable {
                        CoroutineUtils.putBoolean(this@LockAppsActivity, "use_passcode", turnOn)
                        applyPasscode()
                    })
                }
            }

            // Same launch as the switch path but with CHANGE_PASSCODE true; the result again comes
            // back as request 11.
            R.id.change_passcode -> {
                setIntent(Intent(this@LockAppsActivity, ChangePassCodeActivity::class.java))
                getIntent().putExtra(ChangePassCodeActivity.CHANGE_PASSCODE, true)
                startActivityForResult(getIntent(), 11)
                InterstitialAdManager.getInstance().showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {
                    }
                }, false)
            }

            // Opens the app picker with request code 1213; when it returns RESULT_OK,
            // onActivityResult reloads the list. An interstitial is requested right after the
            // launch.
            R.id.btn_add -> {
                startActivityForResult(Intent(this, ListAppsActivity::class.java), 1213)
                InterstitialAdManager.getInstance().showInterstitialAd(this, object : AdEventListener {
                    override fun onAdShow() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onError() {
                    }
                }, false)
            }
        }


    }

    // With a saved passcode there are four cases: animate and hidden shows the overlay and fades
    // it in over 368 ms; animate and visible runs the runnable at once; no animation and visible
    // hides it; no animation and hidden runs the runnable. With no saved passcode the runnable
    // runs immediately.
    fun showPassCodeScreen(useAnimation: Boolean, runnable: Runnable) {
        val passCodeScreen = passCodeScreen
        passCodeScreen!!.setRunnable(runnable)
        passCodeScreen.alpha = 0f
        passCodeScreen.bringToFront()
        val context: Context = this@LockAppsActivity
        val passcode = CoroutineUtils.getPasscode(context)
        // When the overlay is dismissed, the add button fades back to full opacity, undoing the
        // fade-out started when the overlay appeared.
        passCodeScreen.dismissListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                addBtn!!.animate().alpha(1f).setDuration(286).setInterpolator(AccelerateInterpolator()).start()
            }
        }
        if (this.passCodeScreen != null && passcode != null) {

            var animator: ViewPropertyAnimator? = null
            // Example: showPassCodeScreen(false, r) while the overlay is VISIBLE sets it GONE and
            // starts a 189 ms fade to 0 without calling r.
            if (!useAnimation || this.passCodeScreen!!.visibility == View.VISIBLE) {
                if (useAnimation) {
                    runnable.run()
                } else {
                    if (passCodeScreen.visibility == View.VISIBLE) {
                        passCodeScreen.visibility = View.GONE
                        animator = passCodeScreen.animate().alpha(0f).setDuration(189).setInterpolator(AccelerateInterpolator())
                    } else {
                        runnable.run()
                    }

                }
            } else {
                // The saved passcode is handed to the overlay so it can check what the user types
                // before it runs the runnable.
                passCodeScreen.visibility = View.VISIBLE
                passCodeScreen.setPassCodeSaved(passcode)
                animator = passCodeScreen.animate().alpha(1f).setDuration(368).setInterpolator(AccelerateInterpolator())
                addBtn!!.animate().alpha(0f).setDuration(368L).setInterpolator(AccelerateInterpolator()).start()
            }
            animator?.start()
        } else {
            // Without a saved passcode no check is possible, so the action goes ahead directly.
            runnable.run()
        }
    }

    // Binds locked apps to rows with a switch that starts checked; turning a switch removes the
    // app from the shared list and persists what remains.
    inner class WidgetsAdapter(var mList: ArrayList<ShortcutSnapshot>) : RecyclerView.Adapter<WidgetsAdapter.ViewHolder>() {
        /**
         * Runs saves off the main thread; the SupervisorJob keeps one failed save from cancelling
         * later ones, and the scope is cancelled when the adapter leaves its RecyclerView.
         */
        private val adapterScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(this@LockAppsActivity).inflate(R.layout.lock_app_item_layout, null, false))
        }

        /**
         * The icon is wrapped as a BitmapDrawable, so each listed item must carry a bitmap, which
         * loadWidget guarantees by dropping items without one.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
            val item = mList[i]
            viewHolder.icon_app.setImageDrawable(BitmapDrawable(resources, item.icon))
            viewHolder.tvItemName.text = item.label
            // Only the last row shows the blank spacer and hides its divider, so both must be
            // rebound when a different row becomes last.
            if (i == mList.size - 1) viewHolder.blankView.visibility = View.VISIBLE
            else viewHolder.blankView.visibility = View.GONE
            viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                }

            })
            // The listener captures the bind-time position i, so later rows must be rebound after
            // a removal for their captured positions to stay correct.
            viewHolder.switchCompat.setStatusResult(object : SwitchListener {
                override fun onSwitchResult(isChecked: Boolean) {
                    try {
                        synchronized(this@LockAppsActivity) {
                            // Computed before removal; if the list had 3 items and i is 2,
                            // isLastItem is true, and after removal the new last row at index 1 is
                            // refreshed.
                            val isLastItem = i == mList.size - 1
                            if (i < mList.size) {
                                mList.removeAt(i)
                                notifyItemRemoved(i)
                                // Rebinds every row from i onward so their click handlers capture
                                // their new, shifted positions.
                                notifyItemRangeChanged(i, mList.size)
                                // Without this refresh, the new last row would keep its divider
                                // and hidden spacer from when it was not last.
                                if (isLastItem) {
                                    notifyItemChanged(mList.size - 1)
                                }

                            }

                        }

                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                    // The list is saved after removal, so the store receives only the apps still
                    // locked, and the posted event signals listeners to reload.
                    adapterScope.launch(Dispatchers.IO) {
                        LockedAppStore.saveLockedApps(this@LockAppsActivity, mList)
                        EventBus.getDefault().post("RELOAD_LOCKED_APPS")
                    }
                }

            })
            viewHolder.switchCompat.setChecked(true)
            // Matches the blank-view check above; the last row has no divider below it.
            val isLastItem = i == mList.size - 1
            if (isLastItem)
                viewHolder.divider.visibility = View.GONE
            else
                viewHolder.divider.visibility = View.VISIBLE
        }

        /**
         * Cancelling here stops any save still running when the adapter leaves the RecyclerView.
         */
        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            adapterScope.cancel()

        }

        override fun getItemCount(): Int {
            return mList.size
        }

        /**
         * Holds the row's views, looked up once when the row is inflated so binding does not
         * search the layout again.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var divider: View
            var tvItemName: TextView
            var icon_app: ImageView
            var switchCompat: SwitchIOS
            var blankView: View

            init {
                divider = itemView.findViewById(R.id.divider)
                tvItemName = itemView.findViewById(R.id.name)
                icon_app = itemView.findViewById(R.id.image)
                switchCompat = itemView.findViewById(R.id.switchCompat)
                // Every row starts checked because every listed app is locked; onBindViewHolder
                // sets it again for recycled rows.
                switchCompat.setChecked(true)
                blankView = itemView.findViewById(R.id.blank_view)
            }
        }
    }
}
