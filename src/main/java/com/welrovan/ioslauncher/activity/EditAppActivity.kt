/*
 * Lists the launcher's visible app entries and lets the user rename one or replace its icon, then
 * stores the customization and asks the home screen to reload. LoadApps reads the favorites table
 * on a worker thread, resolves an icon for each row and publishes the result into mAllApp, which
 * AppListAdapter shows; tapping a row opens showDialog. Inside the edit dialog a new icon can come
 * from resetIcon, from a bundled drawable picked in showReplaceIconDialog, or from a cropped photo
 * delivered to onActivityResult, and each of these reaches the dialog's ImageView through
 * setBitmapForIcon. The shared flags isChanged, isReset and nameReset are cleared when a dialog
 * opens and read when OK is pressed to decide what is written. The icon database and model are
 * then updated on a thread pool, while a copy of the edits map is saved on the HandlerThread
 * created in onCreate.
 */
package com.welrovan.ioslauncher.activity

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.PersistableBundle
import android.os.UserHandle
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ads.AdManager
import app.adapter.AppListAdapter
import app.icons.IconUtils
import citycache.ShortcutCustomization
import com.android.launcher3.IconCache
import com.android.launcher3.IconCache.CacheEntry
import com.android.launcher3.LauncherAppState
import com.android.launcher3.LauncherModel
import com.android.launcher3.LauncherSettings
import com.android.launcher3.SessionCommitReceiver
import com.android.launcher3.ShortcutInfo
import com.android.launcher3.Utilities
import com.android.launcher3.compat.UserManagerCompat
import com.android.launcher3.graphics.LauncherIcons
import com.android.launcher3.util.ComponentKey
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.internal.measurement.AppListHelpers
import com.welrovan.ioslauncher.view.CustomGridLayoutManager
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.welrovan.ioslauncher.view.alphabetrecycleview.AlphabetIndexFastScrollRecyclerView
import com.launcheriphone.ioslauncher.R

import com.canhub.cropper.CropImage.ActivityResult as CropActivityResult
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView.Guidelines
import events.EventBus
import hud.ProgressHud
import fastscroll.ScrollTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.EditPrefs
import strings.StringUtils
import theme.ThemeHelper
import display.DisplayUtils

import java.util.HashMap
import java.util.Locale

class EditAppActivity : BaseSettingActivity() {
    /**
     * Bound to handlerThread's looper, so posted saves run one after another off the main thread.
     */
    private var mSaveHandler: Handler? = null
    var launcherAppState: LauncherAppState? = null
    var recyclerView: AlphabetIndexFastScrollRecyclerView? = null
    var libraryAdapter: AppListAdapter? = null
    /**
     * Set when any new icon reaches the open dialog or the title text differs on OK; the whole
     * save path in the OK handler runs only when it is true.
     */
    var isChanged = false
    /**
     * True while the dialog's icon came from resetIcon; the OK handler then records isChangeIcon
     * as false even though the bitmap changed, and resetIconClick will not reset again.
     */
    var isReset =false
    /**
     * The most recently shown edit dialog; setBitmapForIcon writes into its icon view, so a bitmap
     * that arrives late lands in whichever dialog was opened last.
     */
    private var mEditDialog: Dialog? = null
    private var handlerThread: HandlerThread? = null
    /**
     * Backing list handed to libraryAdapter at construction; its contents are replaced only on the
     * main thread in onPostExecute and re-sorted after a first-letter title change.
     */
    private val mAllApp = ArrayList<ShortcutInfo>()
    /**
     * Filled on the first showReplaceIconDialog call with the locked ids first and the default ids
     * after them, so locked icons sit at the leading positions that isLockIcon checks.
     */
    private val mListDrawable = ArrayList<Int>()
    private var mLockList = ArrayList<Int>()
    /**
     * Maps EditPrefs.buildKey(user serial, flattened component) to the stored customization; it is
     * loaded in LoadApps and must be non-null when the OK handler runs.
     */
    var mHashEdit: HashMap<String, ShortcutCustomization>? = null

    /**
     * Label last written into the title field by the reset-title button; if OK finds the field
     * still equal to it, the name is not flagged as changed.
     */
    var nameReset:String?=null

    /**
     * Flattened component string from the launching intent; when LoadApps finds an entry whose
     * target component matches it, that entry's edit dialog opens automatically.
     */
    var defaultComponent: String? = null

    private fun initView() {
        initActionbar()
        recyclerView = findViewById<View>(R.id.recyclerView) as AlphabetIndexFastScrollRecyclerView
        // Only clicks whose view tag holds a ShortcutInfo open the edit dialog; any other click is
        // ignored.
        libraryAdapter = AppListAdapter(mAllApp,{ v: View ->
            if (v.tag != null && v.tag is ShortcutInfo) {
                showDialog(v.tag as ShortcutInfo)
            }
        }).apply { showLibrary = true }

        recyclerView?.layoutManager = CustomLinearLayoutManager()
        recyclerView?.adapter =libraryAdapter
        recyclerView?.setIndexBarHighLateTextVisibility(true)
        recyclerView?.setIndexbarHighLateTextColor(R.color.color_text_hightline_alpha_table)
        recyclerView?.scroller?.touchListener = object : ScrollTouchListener {
            override fun touchDown() {

            }
            override fun touchUp() {
            }

        }
        // Must be assigned before LoadApps starts, because its doInBackground dereferences
        // launcherAppState.
        launcherAppState = LauncherAppState.getInstance(this)
        loadApps = LoadApps().also { it.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
        val titleBar = findViewById<TextView>(R.id.action_bar_label)
        titleBar.setText(R.string.title_name_icon_app)
    }
    /**
     * Builds the app's stock icon. It first asks for the launcher activity and uses a drawable
     * from IconCache.mappingDrawable if one exists, otherwise the full-resolution icon, and
     * returns a badged bitmap for the entry's user. If there is no activity or that path throws,
     * it falls back to package lookups like LoadApps does, then to PackageManager's activity icon,
     * and returns null when all of them fail.
     */
    private fun resetIcon(info: ShortcutInfo):Bitmap? {
        IconUtils.iconIds=null
        val itemInfo =SessionCommitReceiver.getLauncherActivity(baseContext,info.intent.component,info.user)
        if (itemInfo!=null) {
            try {
                var drawable = IconCache.mappingDrawable(itemInfo, info.intent.component, this)
                // Tells createBadgedIconBitmap whether the drawable came from the mapping rather
                // than from the icon cache.
                var customIcon = true
                if (drawable == null) {
                    customIcon =false
                    drawable = launcherAppState!!.iconCache.getFullResIcon(itemInfo)
                }
                val user: UserHandle? = itemInfo.user
                val targetSdkVersion = itemInfo.applicationInfo.targetSdkVersion
                return LauncherIcons.createBadgedIconBitmap(
                        drawable,
                        user,
                        this,
                        customIcon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val mPm = packageManager
        val intent = info.intent
        if (intent != null) {
            var itemInfo: Drawable? = null
            val isSystem = Utilities.isSystemApp(baseContext, intent)
            if (intent.getPackage() != null) {
                if (isSystem) {
                    val component = intent.getComponent()
                    // When StringUtils.matches reports the contacts package and a component is
                    // present, the full component string is the lookup name; otherwise the package
                    // name is used.
                    val nameCompoment =
                            if (!StringUtils.matches(intent.getPackage(), "com.android.contacts")
                                    || component == null
                            ) {
                                intent.getPackage()
                            } else {
                                component.toString()
                            }
                    itemInfo = IconUtils.resolveIcon(
                            nameCompoment,
                            baseContext, component)

                } else {
                    val pkgName = intent.getPackage()
                    itemInfo = IconUtils.getPackageIcon(baseContext, pkgName)
                }
            }
            // getActivityIcon throws NameNotFoundException for a missing activity; that is caught
            // and leaves the drawable null, so the method returns null.
            if (itemInfo == null) {
                try {
                    itemInfo = mPm.getActivityIcon(intent)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            if (itemInfo != null) {
                return LauncherIcons.createIconBitmap(itemInfo, baseContext, 1.0f)
            }
        }
        return null
    }

    /**
     * Request code 102 is the one startPickImageActivity uses. The cropped image URI is loaded by
     * Glide as a square bitmap of defaultIconSize, given rounded corners with the profile's icon
     * background and shown in the edit dialog; the entry itself changes only when OK is pressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == RESULT_OK) {

            if (data != null) {

                val result=data.getParcelableExtra<CropActivityResult>("CROP_IMAGE_EXTRA_RESULT")

                if(result!=null &&  result.uriContent!=null) {

                    val profile = LauncherAppState.getIDP(this)
                    val size=profile.defaultIconSize
                    // progressHUD stays null if LoadApps' onPreExecute ran while the activity was
                    // finishing, hence the null check before showing.
                    if(progressHUD!=null&&!progressHUD!!.isShowing()){
                        progressHUD!!.show()
                    }

                    Glide.with(this@EditAppActivity).asBitmap()
                            .load(result.uriContent)
                            .into(object : SimpleTarget<Bitmap>(size,size) {
                                // A failed load only dismisses the progress HUD; the dialog keeps
                                // its previous icon and the flags stay unchanged.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    try {
                                        if(progressHUD!=null&&progressHUD!!.isShowing()){
                                            progressHUD!!.dismiss()
                                        }
                                    }catch (e:Exception){}
                                }
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    if (!resource.isRecycled) {
                                        // A mutable ARGB_8888 copy is made so the icon does not
                                        // share the bitmap Glide handed in.
                                        var copyBitmap = resource.copy(Bitmap.Config.ARGB_8888, true)
                                        copyBitmap=LauncherIcons.getRoundedCornerBitmap(copyBitmap,profile.iconBackground)
                                        // Marks the dialog as changed and not reset, so OK records
                                        // this as a custom icon.
                                        isChanged = true
                                        isReset =false
                                        setBitmapForIcon(copyBitmap);
                                        try {
                                            if(progressHUD!=null&&progressHUD!!.isShowing()){
                                                progressHUD!!.dismiss()
                                            }
                                        }catch (e:Exception){}
                                    }
                                }
                            })
                }
            }
        }
    }


    /**
     * Any Throwable from the framework restore is caught and dropped, so the activity carries on
     * with the views initView built.
     */
    override fun onRestoreInstanceState(inState: Bundle) {
        try {
            super.onRestoreInstanceState(inState)
        } catch (e: Throwable) {
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (e: Throwable) {
        }

    }

    /**
     * defaultComponent is read before initView because initView starts LoadApps, which compares
     * rows against it; mLockList is set before any icon dialog can open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_icon_setting)
        defaultComponent = intent.getStringExtra("change_name_icon_package_name")
        mLockList = getDefaultLockIcon()
        initView()
        if (handlerThread != null && handlerThread!!.isAlive) {
            handlerThread!!.quitSafely()
        }
        // The thread is named after this class, and its looper backs mSaveHandler.
        handlerThread = HandlerThread(EditAppActivity::class.java.name).apply { start() }
        mSaveHandler = Handler(handlerThread!!.looper)
        // When ThemeHelper reports that the launcher still needs starting, a toast is shown and
        // the ad container is made visible.
        if (ThemeHelper.getInstance(this).needsLauncherStart()) {
            Toast.makeText(this, R.string.please_start_launcher, Toast.LENGTH_SHORT).show()
            val adsParent = findViewById<View>(R.id.ads_parent)
            adsParent.visibility = View.VISIBLE
        }
        // Posting to the decor view runs the ad load after the current main-thread work, once the
        // content view is attached.
        window.decorView.post { loadAds() }
    }

    private fun loadAds() {
        AdManager.showAdWithFallback(this,
                findViewById<ViewGroup>(R.id.ads_parent),
                findViewById<ViewGroup>(R.id.ads_parent_container),
                "ca-app-pub-0000000000000000/0000000000", true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // quitSafely still delivers the saves already queued on mSaveHandler before the looper
        // stops.
        if (handlerThread != null && handlerThread!!.isAlive) {
            handlerThread!!.quitSafely()
        }
    }

    /**
     * A new request replaces defaultComponent, cancels the running load and starts a fresh one, so
     * the newly requested entry's dialog opens once loading ends.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        defaultComponent=null
        if(intent!=null){
            defaultComponent=intent.getStringExtra("change_name_icon_package_name")
        }
        if(progressHUD!=null&&progressHUD!!.isShowing()) progressHUD!!.dismiss()
        // A cancelled AsyncTask does not call onPostExecute, so the old load never publishes its
        // list or opens its default dialog.
        if(loadApps!=null) loadApps!!.cancel(true)

        loadApps = LoadApps().also { it.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR) }
    }

    var progressHUD: ProgressHud? = null
    var loadApps: LoadApps? = null

    /**
     * Collects rows into its own listApps on the worker thread and hands them to mAllApp only in
     * onPostExecute on the main thread; infoDefault holds the first row matching defaultComponent.
     */
    inner class LoadApps : AsyncTask<Any?, Any?, Any?>() {
        private val listApps = ArrayList<ShortcutInfo>()
        private var infoDefault: ShortcutInfo?=null
        override fun onPreExecute() {
            super.onPreExecute()
            if (!isFinishing) {
                // The HUD is made non-cancelable so the user cannot dismiss it while the list
                // loads.
                progressHUD = ProgressHud(this@EditAppActivity).apply {
                    setup()
                    style = 2
                    initView()
                }
                progressHUD?.let {
                    it.dialog.setCancelable(false)
                    it.dialog.setOnCancelListener(null)
                }
                progressHUD?.show()
            }
        }

        override fun doInBackground(vararg params: Any?): Any? {
            // The icon id lookup is switched off while loading and restored afterwards.
            val old=IconUtils.iconIds
            IconUtils.iconIds=null
            // mHashEdit is assigned here on the worker thread; rows, and therefore edit dialogs,
            // appear only after onPostExecute, which runs after this method returns.
            mHashEdit = EditPrefs.loadEdits(this@EditAppActivity)
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)
                val pm = packageManager
                val userManager = UserManagerCompat.getInstance(this@EditAppActivity)
                // Maps each user serial number to its UserHandle so the row's profileId column
                // resolves to a user; a serial with no matching profile gives a null user.
                val profiles = LongSparseArray<UserHandle>()
                for (profile in userManager.userProfiles) {
                    profiles.put(userManager.getSerialNumberForUser(profile), profile)
                }
                if (cursor != null) while (cursor.moveToNext()) {
                    val info = ShortcutInfo()
                    val itemType = cursor.getInt(cursor.getColumnIndexOrThrow("itemType"))
                    // A row is kept only when itemType is 0 and its "visible" column equals 0.
                    val isShow = cursor.getInt(cursor.getColumnIndexOrThrow("visible")) == 0
                    if (itemType == 0 && isShow) {
                        val icon = cursor.getBlob(cursor.getColumnIndexOrThrow("icon"))
                        val titleChars = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                        val library = cursor.getInt(cursor.getColumnIndexOrThrow("library"))
                        val profileId = cursor.getInt(cursor
                                .getColumnIndexOrThrow("profileId")).toLong()
                        info.title = if (TextUtils.isEmpty(titleChars)) "" else Utilities.trim(titleChars)
                        info.library = library
                        info.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                        info.user = profiles[profileId]
                        val intentDescription = cursor.getString(cursor.getColumnIndexOrThrow("intent"))
                        // A row whose intent string fails to parse is skipped by the continue
                        // inside the catch.
                        if (intentDescription != null) info.intent = try { Intent.parseUri(intentDescription, 0) } catch (e: Exception) { continue }
                        // Skips entries without a component and this launcher's own apps.
                        if (info.intent == null || info.intent.component == null || info.intent.component.packageName == null ||
                                info.intent.component.packageName == packageName) continue
                        val key = ComponentKey(info.intent.component, info.user)
                        val entry = CacheEntry()
                        // An icon cache database entry overrides the row: its icon replaces the
                        // blob and a non-empty cached title replaces the row title.
                        if (launcherAppState!!.iconCache.getEntryFromDB(key, entry)) {
                            if (entry.icon != null) info.iconBitmap = entry.icon
                            if (!TextUtils.isEmpty(entry.title)){
                                info.title = entry.title
                            }
                        }
                        DisplayUtils.log(info.intent.getPackage() + " isSystem:  " + Utilities.isSystemApp(this@EditAppActivity.baseContext, info.intent))
                        // With no cached icon, a null blob sends the row through the same
                        // package-based lookup as resetIcon, while a present blob is decoded; for
                        // example, a cached entry with no icon and a stored PNG blob takes the
                        // decode branch.
                        if (info.iconBitmap == null) if (icon == null) {
                            if(info.intent!=null){
                                var itemInfo:Drawable? = null
                                val isSystem = Utilities.isSystemApp(this@EditAppActivity.baseContext, info.intent)
                                if (info.intent!!.getPackage() != null) {
                                if (isSystem) {
                                    val component = info.intent!!.getComponent()
                                    val nameCompoment = if (!StringUtils.matches(info.intent!!.getPackage(), "com.android.contacts") || component == null) {info.intent!!.getPackage()} else { component.toString()
                                    }
                                    itemInfo = IconUtils.resolveIcon(nameCompoment, this@EditAppActivity.baseContext,
                                            component)
                                } else {
                                    val pkgName = info.intent!!.getPackage()
                                    itemInfo = IconUtils.getPackageIcon(this@EditAppActivity.baseContext, pkgName)
                                }
                                }
                                if (itemInfo == null) {
                                    // A package that is not installed leaves the row without an
                                    // icon, so it is left out.
                                    itemInfo = try { pm.getApplicationIcon(info.intent!!.getPackage() ?: info.intent!!.component.packageName) } catch (e: PackageManager.NameNotFoundException) { null }
                                }
                                if(itemInfo!=null){
                                    info.iconBitmap=(LauncherIcons.createIconBitmap(itemInfo, this@EditAppActivity.baseContext, 1.0f))
                                }
                            }
                        } else try {
                            // decodeByteArray returns null for undecodable bytes, and any
                            // exception is swallowed, so such a row can end without an icon and is
                            // dropped below.
                            val iconBitmap = BitmapFactory.decodeByteArray(icon, 0, icon.size)
                            info.iconBitmap=(LauncherIcons.createIconBitmap(this@EditAppActivity, iconBitmap))
                        } catch (e: Exception) {
                        }
                        // Only rows that ended with an icon are listed, and every listed row gets
                        // library set to -1.
                        if (info.iconBitmap != null) {
                            info.library = -1
                            listApps.add(info)
                            // Only the first matching row becomes infoDefault; later duplicates
                            // are ignored.
                            if (infoDefault==null &&defaultComponent!=null &&info.targetComponent!=null &&defaultComponent == info.targetComponent.flattenToString()) {
                                infoDefault = info
                            }
                        }
                    }
                }
                // Sorted by title before publishing, so the alphabet index bar follows the list
                // order.
                AppListHelpers.sortByTitle(listApps)

            } catch (e: Exception) {
            } finally {
                cursor?.close()
                // Runs on every path, so the cursor is closed and the saved iconIds value is
                // restored even after a failure.
                IconUtils.iconIds=old
            }
            return null
        }

        override fun onPostExecute(o: Any?) {
            super.onPostExecute(o)
            // Nothing is published into a finishing or destroyed activity.
            if (!isFinishing && !isDestroyed) {
                try {
                    if(progressHUD!=null&&progressHUD!!.isShowing()){
                        progressHUD!!.dismiss()
                    }
                }catch (e:Exception){}

                // The list is refilled in place rather than replaced, because the adapter was
                // built with this same mAllApp instance.
                mAllApp.clear()
                mAllApp.addAll(listApps)
                libraryAdapter!!.notifyDataSetChanged()
                if(infoDefault!=null){
                    showDialog(infoDefault!!)
                }
            }
        }

    }

    /**
     * Shows drawable resource ids in a grid; on a click the tapped id is stored in the view's tag
     * and the click is forwarded. The incoming list is cast unchecked to ArrayList<Int>.
     */
    inner class DefaultIconAdapter(list: ArrayList<*>, onClickListener: View.OnClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var mList: ArrayList<Int>
        var onClickListener: View.OnClickListener? = null
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            with(holder as DefaultIconHolder) {
                with(Glide.with(holder.imageView)) {
                    load(mList[position]).into(holder.imageView)
                }
                holder.itemView.setOnClickListener {
                    // The tag is set at click time from the bound position, and the dialog's
                    // listener reads it back as an Int resource id.
                    it.tag=mList[position]
                    it.isSaveEnabled=false
                    onClickListener?.onClick(it)
                }
                // The lock overlay shows only while ads are enabled and the position falls inside
                // the leading locked range.
                holder.lockView.visibility=if (AdManager.adsEnabled && isLockIcon(position)) View.VISIBLE else View.GONE
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultIconHolder {
            return DefaultIconHolder(LayoutInflater.from(parent.context).inflate(R.layout.defaul_icon_layout, parent, false))
        }

        override fun getItemCount(): Int {
            return mList.size
        }

        init {
            this.mList = list as ArrayList<Int>
            this.onClickListener = onClickListener
        }

        inner class DefaultIconHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var imageView: ImageView
            var lockView: View

            init {
                imageView = itemView.findViewById(R.id.imageView)
                lockView = itemView.findViewById(R.id.lockView)
            }
        }
    }

    /**
     * Renders the resource as an icon bitmap at scale 1.0 and puts it in the edit dialog, marking
     * it changed and not reset; any failure is ignored and leaves the dialog as it was.
     */
    private fun decodeDrawable(resource: Int, info: ShortcutInfo) {
        try {
            val drawable = ContextCompat.getDrawable(this, resource)
            val icon = LauncherIcons.createIconBitmap(drawable, this, 1.0f)
            isChanged =true
            isReset =false
            setBitmapForIcon(icon)
        } catch (e: Exception) {
        }
    }


    /**
     * Refreshes a single row by its position in mAllApp; an entry that is not in the list is
     * ignored.
     */
    private fun invalidateRow(info: ShortcutInfo) {
        val index = mAllApp.indexOf(info)
        if (index < 0 || index >= mAllApp.size) return
        libraryAdapter!!.notifyItemChanged(index)
    }

    /**
     * 图片选择的新页面
     */
    fun startPickImageActivity() {
        // Opens the cropper with guidelines on and a fixed 1:1 aspect ratio; no source is set, and
        // the result comes back to onActivityResult under request code 102.
        val intent = Intent()
        intent.setClass(this@EditAppActivity, CropImageActivity::class.java)
        val bundle = Bundle()
        val options = CropImageOptions()
        options.guidelines=Guidelines.ON
        options.aspectRatioX=1
        options.aspectRatioY=1
        options.fixAspectRatio=true
        options.showCropOverlay=true
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        startActivityForResult(intent, 102)

    }

    /**
     * Builds the icon picker: "my photo" opens the cropper, and tapping a grid icon either opens
     * the premium screen for a locked id while ads are enabled or applies the drawable through
     * decodeDrawable. The picker dismisses itself after any grid tap.
     */
    private fun showReplaceIconDialog(info: ShortcutInfo) {
        val mView = LayoutInflater.from(this@EditAppActivity).inflate(R.layout.edit_icon_app_dialog, null)
        val mDialog = Dialog(this@EditAppActivity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = mDialog.window
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(mView)
        mView.findViewById<View>(R.id.cancel).setOnClickListener { mDialog.dismiss() }
        mView.findViewById<View>(R.id.my_photo).setOnClickListener {
            mDialog.dismiss()
            startPickImageActivity()
        }
        val recyclerIcons = mView.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = DefaultIconAdapter(mListDrawable, View.OnClickListener { v ->
            if (v.tag != null && v.tag is Int) {
                val resId = v.tag as Int
                // Locked icons lead to the premium screen while ads are enabled.
                if (AdManager.adsEnabled && mLockList.contains(resId)) {
                    val intent = Intent(applicationContext, ActivityGoPremium::class.java)
                    startActivity(intent)
                } else {
                    decodeDrawable(resId, info)
                }
            }
            mDialog.dismiss()
        })
        // Sizes the icon grid to the dialog width once it is laid out.
        mView.findViewById<View>(R.id.cancel).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            // The listener removes itself so it runs only once; returning false cancels this draw
            // so the next frame uses the new grid width.
            override fun onPreDraw(): Boolean {
                mView.findViewById<View>(R.id.cancel).viewTreeObserver.removeOnPreDrawListener(this)
                recyclerIcons.layoutParams.width = mView.width
                recyclerIcons.requestLayout()
                return false
            }
        })
        recyclerIcons.adapter = adapter
        recyclerIcons.layoutManager = CustomGridLayoutManager(3)
        // Filled once per activity instance; later openings reuse the same list.
        if (mListDrawable.isEmpty()) {
            mListDrawable.addAll(mLockList)
            mListDrawable.addAll(getDefaultIcon())
        }
        mDialog.show()
    }

    /**
     * A null bitmap or no open edit dialog is ignored; only the dialog's view changes, and
     * info.iconBitmap is updated later by OK.
     */
    fun setBitmapForIcon(bitmap: Bitmap?) {
        if (bitmap != null && mEditDialog != null) {
            val info=mEditDialog!!.findViewById<View>(R.id.icon) as ImageView
            info.setImageDrawable(BitmapDrawable(resources,bitmap))
        }
    }

    /**
     * Opens the edit dialog for one entry after clearing the per-dialog flags and cancelling any
     * dialog already showing, so state from the previous entry cannot leak into this one.
     */
    private fun showDialog(info: ShortcutInfo) {
        isChanged = false
        isReset= false
        nameReset = null
        if (mEditDialog != null && mEditDialog!!.isShowing) {
            mEditDialog!!.cancel()
        }
        val mView = LayoutInflater.from(this@EditAppActivity).inflate(R.layout.edit__app_dialog, null)
        val mDialog = Dialog(this@EditAppActivity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogWindow = mDialog.window
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(mView)
        val icon = mView.findViewById<View>(R.id.icon) as ImageView
        icon.setImageDrawable(BitmapDrawable(resources, info.iconBitmap))
        icon.setOnClickListener { showReplaceIconDialog(info) }
        val title = mView.findViewById<View>(R.id.title) as EditText
        title.setText(info.title)
        // Restores the launcher activity's label into the field and remembers it in nameReset;
        // when the activity cannot be found, nothing changes.
        mView.findViewById<View>(R.id.reset_title).setOnClickListener {
            val result= SessionCommitReceiver.getLauncherActivity(
                    baseContext, info.intent.component,
                    info.user)
            if(result!=null){
                title.setText(result.label)
                nameReset=result.label.toString()
            }
        }
        mView.findViewById<View>(R.id.reset_icon).setOnClickListener(EditAppClickListener(this, 0, info))
        // Builds the customization key from the user serial and flattened component, for example
        // serial 0 with "com.example/.Main", and starts both flags from the stored customization,
        // if there is one.
        mView.findViewById<View>(R.id.ok).setOnClickListener {
            val um = UserManagerCompat.getInstance(this@EditAppActivity)
            var componentStr: String? = null
            if (info.intent != null && info.intent.component != null) {
                componentStr = info.intent.component.flattenToString()
            }
            val userId = um.getSerialNumberForUser(info.user)
            val key = EditPrefs.buildKey(userId, componentStr)
            var isChangeTitle =false
            var change = mHashEdit!![key]
            var isChangeName = change != null && change.changeName
            var isChangeIcon = change != null && change.changeIcon
            // The text is compared against the entry's title; only a difference marks the entry as
            // changed and renamed.
            if (info.title.toString() != title.text.toString()) {
                // A different first letter means the list has to be sorted again.
                if (info.title!=null &&!TextUtils.isEmpty(info.title!!) && !TextUtils.isEmpty(title.text)&&  info.title[0].toString().lowercase(Locale.getDefault()) != title.text[0].toString().lowercase(Locale.getDefault())) {
                    isChangeTitle =true
                }
                info.title = title.text
                isChanged = true
                val name=nameReset
                // For example, if the reset button put "Camera" in the field and it is still
                // "Camera", the name is not flagged; any other text flags it.
                isChangeName = if(name!=null &&name==title.text.toString()) false else true
            }
            if (isChanged) {
                val drawable = icon.drawable
                if (drawable != null && drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    // A reference comparison: the same bitmap object means the icon was not
                    // replaced, and an icon that came from reset clears the icon flag.
                    if (info.iconBitmap != bitmap) {
                        info.iconBitmap=bitmap
                        isChangeIcon = !isReset
                    }
                }
            }

            // Collects customizations left with neither flag, so their custom icons are removed in
            // the background task below.
            val listRemove=ArrayList<ShortcutCustomization>()
            if (isChanged) {
                if (change == null) {
                    var componentStr: String? = null
                    if (info.intent != null && info.intent.component != null) {
                        componentStr = info.intent.component.flattenToString()
                    }
                    val userId = um.getSerialNumberForUser(info.user)
                    change = ShortcutCustomization(userId, componentStr)
                    mHashEdit!![key] = change
                }
                change.changeIcon = isChangeIcon
                change.changeName = isChangeName
                // When neither flag remains, the key is dropped from mHashEdit and its
                // customization is queued for icon cleanup.
                if (!isChangeIcon && !isChangeName) {
                    listRemove.add(mHashEdit!!.remove(key)!!)
                }
                // Runs on the IO dispatcher, independently of the AsyncTask and the save runnable
                // below.
                CoroutineScope(Dispatchers.IO).launch {
                    LauncherAppState.destroy(this@EditAppActivity,false)
                    EventBus.getDefault().post("RELOAD_HOME_LAUNCHER")
                }
            }
            mDialog.dismiss()
            if (isChanged) {
                // Writes the icon to the database, updates the model item and removes the dropped
                // custom icons on the worker; onPostExecute re-sorts and scrolls only after a
                // first-letter change and otherwise refreshes one row.
                object : AsyncTask<Any?, Any?, Any?>() {
                    override fun onPreExecute() {
                        super.onPreExecute()
                        if (!isFinishing) {
                            progressHUD = ProgressHud(this@EditAppActivity).apply {
                                setup()
                                style = 2
                                initView()
                                show()
                            }
                        }
                    }

                    override fun doInBackground(vararg params: Any?): Any? {
                        launcherAppState!!.iconCache.updateIconToDB(info)
                        if (launcherAppState != null && launcherAppState!!.model != null) {
                            LauncherModel.updateItem(info)
                        }
                        if(listRemove.isNotEmpty()){
                            for (removed in listRemove) {
                                launcherAppState!!.iconCache.removeCustomIconsForComponent(removed.user,removed.componentName)
                            }
                        }

                        return null
                    }

                    override fun onPostExecute(o: Any?) {
                        super.onPostExecute(o)
                        if(isChangeTitle) AppListHelpers.sortByTitle(mAllApp)
                        val index = mAllApp.indexOf(info)

                        if(isChangeTitle) {
                            libraryAdapter!!.notifyDataSetChanged()
                            if ((index >= 0 && index < mAllApp.size)) recyclerView!!.layoutManager!!.scrollToPosition(
                                    index)
                        }else  if ((index >= 0 && index < mAllApp.size)) libraryAdapter!!.notifyItemChanged(
                                index)
                        try {
                            if(progressHUD!=null&&progressHUD!!.isShowing()){
                                progressHUD!!.dismiss()
                            }
                        }catch (e:Exception){}

                    }
                }.executeOnExecutor(Utilities.THREAD_POOL_EXECUTOR)

                // A copy is saved so that later edits to mHashEdit on the main thread do not
                // affect the map the handler thread is writing.
                val edits = HashMap(mHashEdit!!)
                val runnable = Runnable {
                    EditPrefs.saveEdition(this@EditAppActivity, edits)
                    launcherAppState!!.iconCache.updateHashEditIcon(edits)
                }
                mSaveHandler!!.post(runnable)
            }
        }
        mView.findViewById<View>(R.id.cancel).setOnClickListener { mDialog.dismiss() }
        mEditDialog = mDialog
        mDialog.show()
    }

    /**
     * True for positions 0 through size minus 1; with three locked ids, positions 0, 1 and 2 are
     * locked. With an empty mLockList it is always false.
     */
    fun isLockIcon(position:Int):Boolean {
        return position<= mLockList.size - 1;
    }

    companion object {
        @JvmStatic
        fun resetIconClick(activity: EditAppActivity, info: ShortcutInfo, view: View) = with(activity) {
            // Repeated taps are ignored after the first reset that produced a bitmap; a null
            // result leaves the flags unchanged.
            if(!isReset) {
                val resetBitmap =resetIcon(info)
                if(resetBitmap!=null) {
                    setBitmapForIcon(resetBitmap)
                    isChanged=true
                    isReset=true
                }
            }
        }

        @JvmStatic
        fun replaceIconClick(activity: EditAppActivity, info: ShortcutInfo, view: View) {
            activity.showReplaceIconDialog(info)
        }

        /**
         * This order sets the grid order, placed after any locked ids.
         */
        fun getDefaultIcon(): ArrayList<Int> {
            val listRes = ArrayList<Int>()
            listRes.add(R.drawable.safari_icon)
            listRes.add(R.drawable.calculator_icon)
            listRes.add(R.drawable.store_icon)
            listRes.add(R.drawable.game_icon)
            listRes.add(R.drawable.notes_icon)
            listRes.add(R.drawable.ic_home)
            listRes.add(R.drawable.contact_icon)
            listRes.add(R.drawable.settings_icon)
            listRes.add(R.drawable.photos_icon)
            listRes.add(R.drawable.ic_files)
            listRes.add(R.drawable.ic_videos)
            listRes.add(R.drawable.camera_icon)
            listRes.add(R.drawable.clock_icon)
            listRes.add(R.drawable.calendar_icon)
            listRes.add(R.drawable.ic_weather)
            listRes.add(R.drawable.email_icon)
            listRes.add(R.drawable.call_icon)
            listRes.add(R.drawable.message_icon)
            return listRes
        }

        /**
         * Returns a new empty list, so no icon is locked and mListDrawable holds only the default
         * ids.
         */
        fun getDefaultLockIcon(): ArrayList<Int> {
            val listRes = ArrayList<Int>()
            return listRes
        }
    }
}
