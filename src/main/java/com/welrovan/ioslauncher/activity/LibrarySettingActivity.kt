/*
 * Shows the launcher's application rows whose visible flag is 0 and lets the user move each one to
 * a different library. LoadApps reads the favorites table on a background thread and builds a
 * ShortcutInfo with an icon for each usable row. It then fills mAllApp, the same list the adapter
 * was built on, on the main thread. Tapping a row opens a radio-button dialog that writes the
 * chosen library back to that row, refreshes the list entry and reloads the home launcher.
 * initView must run after setContentView and must set launcherAppState before LoadApps starts,
 * because the background work reads it.
 */
package com.welrovan.ioslauncher.activity

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.PersistableBundle
import android.os.UserHandle
import android.text.TextUtils
import android.util.LongSparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import com.android.launcher3.IconCache.CacheEntry
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherModel
import com.android.launcher3.LauncherSettings.Favorites
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.Utilities
import com.android.launcher3.compat.UserManagerCompat
import com.android.launcher3.graphics.LauncherIcons
import com.android.launcher3.util.ComponentKey
import com.google.android.gms.internal.measurement.AppListHelpers
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.welrovan.ioslauncher.view.SwitchIOS
import com.welrovan.ioslauncher.view.alphabetrecycleview.AlphabetIndexFastScrollRecyclerView
import com.launcheriphone.ioslauncher.R
import app.ads.AdManager
import app.adapter.AppListAdapter
import events.EventBus
import fastscroll.ScrollTouchListener
import hud.ProgressHud
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import theme.ThemeHelper
import text.StringUtils
import app.icons.IconUtils
import java.util.ArrayList

class LibrarySettingActivity : BaseSettingActivity(), View.OnClickListener {
    var libraryAdapter: AppListAdapter? = null
    /**
     * The adapter is built on this same list object, so LoadApps refreshes the screen by clearing
     * and refilling it in place and then notifying.
     */
    private val mAllApp: ArrayList<ShortcutInfo> = ArrayList()
    /**
     * Read with !! in doInBackground; if it were null, the exception would be caught there and no
     * rows would be listed.
     */
    var launcherAppState: LauncherAppState? = null
    var recyclerView: AlphabetIndexFastScrollRecyclerView? = null
    private var switchCompat: SwitchIOS? = null
    private var progressHUD: ProgressHud? = null
    /**
     * onPreExecute shows the progress HUD, doInBackground builds listApps off the main thread, and
     * onPostExecute dismisses the HUD and publishes the list. listApps is read only after
     * doInBackground has returned.
     */
    inner class LoadApps : AsyncTask<Any?, Any?, Any?>() {
        private val listApps = ArrayList<ShortcutInfo>()
        override fun onPreExecute() {
            super.onPreExecute()
            if (!isFinishing) {
                val hud = ProgressHud(this@LibrarySettingActivity)
                hud.setup()
                hud.style = 2
                hud.initView()
                hud.show()
                progressHUD = hud
            }
        }

        /**
         * Always returns null; the result is handed over through listApps. Any exception stops the
         * loop, and the rows gathered before it are still published, unsorted because sortByTitle
         * is skipped.
         */
        override fun doInBackground(vararg params: Any?): Any? {
            var c: Cursor? = null
            // cleared while loading and restored afterwards
            val iconIds = IconUtils.iconIds
            // The finally block restores the saved value even when loading throws.
            IconUtils.iconIds = null
            try {
                c = contentResolver.query(Favorites.CONTENT_URI, null, null, null, null)
                val pm = packageManager
                var info: ShortcutInfo
                val userManagerCompat = UserManagerCompat.getInstance(this@LibrarySettingActivity)
                val profileUsers = userManagerCompat.userProfiles
                // Maps each profile's serial number to its UserHandle so the row's profileId
                // column can be resolved. An unknown serial gives a null user.
                val userManager = LongSparseArray<UserHandle?>()
                for (user in profileUsers) {
                    val userSerial = userManagerCompat.getSerialNumberForUser(user).toLong()
                    userManager.put(userSerial, user)
                }
                if (c != null) {
                    while (c.moveToNext()) {
                        info = ShortcutInfo()
                        // getColumnIndexOrThrow throws if a column is missing, which ends the
                        // whole load through the outer catch.
                        val itemType = c.getInt(c.getColumnIndexOrThrow("itemType"))
                        val visible = c.getInt(c.getColumnIndexOrThrow("visible"))
                        // application items whose visible flag is 0
                        if (itemType == 0 && visible == 0) {
                            val iconIndex = c.getColumnIndexOrThrow("icon")
                            val titleIndex = c.getColumnIndexOrThrow("title")
                            val icon = c.getBlob(iconIndex)
                            val title = c.getString(titleIndex)
                            val libraryIndex = c.getColumnIndexOrThrow("library")
                            val library = c.getInt(libraryIndex)
                            // A null or empty title becomes ""; any other title is trimmed. A
                            // title from the icon cache can replace it later.
                            info.title = if (TextUtils.isEmpty(title)) "" else Utilities.trim(title)
                            info.library = library
                            info.id = c.getLong(c.getColumnIndexOrThrow("_id"))
                            info.user = userManager.get(c.getInt(c.getColumnIndexOrThrow("profileId")).toLong())
                            val intentDescription = c.getString(c.getColumnIndexOrThrow("intent"))
                            var intent: Intent?
                            if (intentDescription != null) {
                                // A malformed intent skips the row.
                                intent = try { Intent.parseUri(intentDescription, 0) } catch (e: Exception) { continue }
                                info.intent = intent
                            }
                            // Re-read from info so a row with no intent string falls through with
                            // whatever intent ShortcutInfo starts with. A row with no component is
                            // never listed.
                            intent = info.intent
                            if (intent != null && intent.component != null) {
                                if (info.intent.component!!.packageName == null) {
                                    continue
                                }
                                val object1 = CacheEntry()
                                val componentKey = ComponentKey(info.intent.component, info.user)
                                // Icon lookup order: the cached entry first, then the icon blob
                                // stored in the row, then a drawable resolved from the package. A
                                // non-empty cached title also replaces the row's title.
                                if (launcherAppState!!.iconCache.getEntryFromDB(componentKey, object1)) {
                                    if (object1.icon != null) {
                                        info.iconBitmap = object1.icon
                                    }
                                    if (!TextUtils.isEmpty(object1.title)) {
                                        info.title = object1.title
                                    }
                                }
                                if (info.iconBitmap == null) {
                                    if (icon != null) {
                                        try {
                                            // A blob that fails to decode is swallowed, and
                                            // because of the else-if the drawable path is not
                                            // tried. That row then has no icon and is dropped.
                                            val iconBitmap = BitmapFactory.decodeByteArray(icon, 0,
                                                    icon.size)
                                            info.iconBitmap = LauncherIcons.createIconBitmap(
                                                    this@LibrarySettingActivity, iconBitmap)
                                        } catch (e: Exception) {
                                        }
                                    } else if (intent != null) {
                                        var iconPortrait: Drawable? = null
                                        val isSystem = Utilities.isSystemApp(baseContext, intent)
                                        if (intent.`package` != null) {
                                            // For a system app, a contacts package with a
                                            // component resolves by the component's string form;
                                            // every other system package resolves by its package
                                            // name.
                                            iconPortrait = if (isSystem) {
                                                val componentName = intent.component
                                                var packageName = if (componentName != null) componentName.toString() else null
                                                if (StringUtils.contains(intent.`package`!!, "com.android.contacts") && componentName != null && packageName != null) {
                                                } else {
                                                    packageName = intent.`package`
                                                }
                                                IconUtils.resolveIcon(packageName!!, baseContext, componentName)
                                            } else {
                                                // Non-system apps take their icon from the package
                                                // itself.
                                                IconUtils.getPackageIcon(this@LibrarySettingActivity.baseContext,
                                                        intent.`package`!!)
                                            }
                                        }
                                        if (iconPortrait == null) {
                                            // getApplicationIcon throws for a package that is not
                                            // installed, and that row is then dropped.
                                            iconPortrait = try { pm.getApplicationIcon(intent.`package` ?: intent.component!!.packageName) } catch (e: PackageManager.NameNotFoundException) { null }
                                        }
                                        if (iconPortrait != null) {
                                            info.iconBitmap = LauncherIcons.createIconBitmap(iconPortrait,
                                                    baseContext, 1f)
                                        }
                                    }
                                }
                                // Only rows that ended up with an icon bitmap appear in the list.
                                if (info.iconBitmap != null) {
                                    listApps.add(info)
                                }
                            }
                        }
                    }
                }
                AppListHelpers.sortByTitle(listApps)
            } catch (e: Exception) {
                // ignore
            } finally {
                c?.close()
                IconUtils.iconIds = iconIds
            }
            return null
        }

        /**
         * Runs on the main thread. Dismissal is wrapped in try because the HUD may no longer be
         * attached if the activity is going away.
         */
        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            try {
                if (progressHUD != null && progressHUD!!.isShowing()) {
                    progressHUD!!.dismiss()
                }
            } catch (ignored: Exception) {
            }
            mAllApp.clear()
            mAllApp.addAll(listApps)
            libraryAdapter!!.notifyDataSetChanged()
        }

    }

    private fun initView() {
        switchCompat = findViewById(R.id.switchCompat)
        if (switchCompat != null) {
            // The switch state is stored under "showLibraryApp", and the same key with a default
            // of true sets its initial checked state below.
            switchCompat!!.setStatusResult { enabled ->
                ThemeHelper.getInstance(this).preferences.edit().putBoolean("showLibraryApp", enabled).apply()
            }
        }
        if (switchCompat != null) {
            switchCompat!!.isChecked = ThemeHelper.getInstance(this).getBoolean("showLibraryApp", true)
        }
        initActionbar()
        recyclerView = findViewById(R.id.recyclerView)
        // Rows carry their ShortcutInfo as the view tag; a click on a view without one does
        // nothing.
        libraryAdapter = AppListAdapter(mAllApp) { view ->
            if (view.tag != null && view.tag is ShortcutInfo) {
                val info = view.tag as ShortcutInfo
                showDialog(info)
            }
        }
        libraryAdapter!!.showLibrary = true
        recyclerView?.layoutManager = CustomLinearLayoutManager()
        recyclerView?.adapter = libraryAdapter
        recyclerView?.setIndexBarHighLateTextVisibility(true)
        recyclerView?.setIndexbarHighLateTextColor(R.color.color_text_hightline_alpha_table)
        // Both callbacks are intentionally empty, so fast-scroll touches have no side effects
        // here.
        recyclerView?.scroller?.touchListener = object : ScrollTouchListener {
            override fun touchDown() {

            }

            override fun touchUp() {

            }
        }
        // Must be assigned before execute(), because doInBackground dereferences it.
        launcherAppState = LauncherAppState.getInstance(this)
        LoadApps().execute()
        (findViewById<View>(R.id.action_bar_label) as TextView).setText(R.string.library_search_hint)
    }

    /**
     * Builds the library picker for one app. Each button's id is its library value, so the checked
     * id in the listener is exactly the value written to the "library" column.
     */
    private fun showDialog(info: ShortcutInfo) {
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.list_library_layout, null)
        val summaryDialog = Dialog(this)
        summaryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        summaryDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        summaryDialog.setContentView(layout)
        summaryDialog.setOnDismissListener { summaryDialog.dismiss() }
        val radioGroup = summaryDialog.findViewById<RadioGroup>(R.id.list_library)

        // library ids
        val libraries = intArrayOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 0)
        // Ten buttons are added, in the array's order.
        for (library in libraries) {

            // create radio button
            val radioButton = AppCompatRadioButton(this, null)
            radioButton.id = library
            radioButton.text = AppListHelpers.libraryName(library, this)
            // The current library is pre-checked before the change listener is attached, so
            // opening the dialog does not write anything.
            if (library == info.library) {
                radioButton.isChecked = true
            }
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, IconUtils.dpToPx(35f))
            layoutParams.marginStart = IconUtils.dpToPx(20f)
            radioGroup.addView(radioButton, layoutParams)
            radioButton.typeface = Typeface.createFromAsset(assets, "fonts/SFProTextMedium.otf")
            radioButton.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }

        // set listener for item on click
        radioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            val uri = Favorites.getContentUri(info.id)
            val values = ContentValues()
            values.put("library", checkedId)
            info.library = checkedId
            this@LibrarySettingActivity.contentResolver.update(uri, values, null, null)
            summaryDialog.dismiss()

            // info is the object taken from mAllApp, so it is found unless the list was replaced
            // meanwhile; the range check guards the -1 case.
            val i = mAllApp.indexOf(info)
            if (i >= 0 && i < mAllApp.size) {
                libraryAdapter!!.notifyItemChanged(i)
            }
            //reload workspace
            CoroutineScope(Dispatchers.IO).launch {
                val state = launcherAppState
                if (state != null && state.model != null) {
                    LauncherModel.updateItem(info)
                }
                LauncherAppState.destroy(this@LibrarySettingActivity, false)
                EventBus.getDefault().post("RELOAD_HOME_LAUNCHER")
            }
        }

        // cap the dialog width
        val content = layout.findViewById<View>(R.id.content)
        // Runs once, removing itself first, and clamps the content width to max_width_popup. For
        // example, content measured at 1200 px with a 900 px cap becomes 900. Returning false
        // cancels this draw so the new width takes effect on the next pass.
        content.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                content.viewTreeObserver.removeOnPreDrawListener(this)
                val maxWith = resources.getDimensionPixelOffset(R.dimen.max_width_popup)
                if (content.width > maxWith) {
                    val params = content.layoutParams
                    if (params != null) {
                        params.width = maxWith
                        content.layoutParams = params
                    }
                }
                return false
            }
        })
        summaryDialog.show()
    }

    /**
     * Any failure while restoring view state is swallowed, so the activity still opens with its
     * default state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (ignored: Throwable) {
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Both containers must exist in activity_library_setting; findViewById into non-null types
     * throws otherwise.
     */
    fun loadAds() {
        val group: ViewGroup = findViewById(R.id.ads_parent)
        val parentChild: ViewGroup = findViewById(R.id.ads_parent_container)
        AdManager.showAdWithFallback(this, group, parentChild, "ca-app-pub-0000000000000000/0000000000", true)
    }

    var onClickedAds = false

    /**
     * Forwards clicks to the switch; this throws if the layout has no switchCompat view.
     */
    override fun onClick(v: View) {
        switchCompat!!.onClick(v)
    }

    /**
     * setContentView must come before initView, since initView looks up every view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library_setting)
        initView()
        // When the launcher has not been started yet, a toast asks the user to start it and the ad
        // container is made visible.
        if (ThemeHelper.getInstance(this).needsLauncherStart()) {
            Toast.makeText(this@LibrarySettingActivity, R.string.please_start_launcher, Toast.LENGTH_SHORT).show()
            val adsParent = findViewById<View>(R.id.ads_parent)
            adsParent.visibility = View.VISIBLE

        }
        // Posting defers ad loading to a later main-thread message, after onCreate has returned.
        window.decorView.post { loadAds() }
    }
}
