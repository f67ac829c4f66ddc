/*
 * Shows a grid of wallpaper entries, previews a chosen image full screen and applies it as the
 * device wallpaper. A background ReadJson task builds the entry list from
 * DefaultWallpaperActivity's premium and regular lists, splices in one ad entry and hands it to
 * WallPaperAdapter. The adapter callback (resource id) or the picker result (Uri) is loaded by
 * Glide into glideDrawableTarget. That target turns the drawable into a screen-cropped, optionally
 * blurred bitmap, stores it in currentBitmap and fades in the preview overlay. Tapping apply
 * writes currentBitmap through WallpaperManager, runs the pending save and adapter runnables, then
 * reloadDefaultWallpaper posts an event, may show an interstitial and hides the preview; apply
 * does nothing until a preview has been produced.
 */
package com.welrovan.ioslauncher.activity

import app.core.DefaultFlags
import app.core.HashUtils
import app.core.ViewUtils
import app.ads.AdEventListener
import app.ads.AdManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.Utilities
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.welrovan.ioslauncher.view.CustomGridLayoutManager
import com.welrovan.ioslauncher.view.SwitchIOS
import com.launcheriphone.ioslauncher.R
import citycache.PreferenceEntry
import app.icons.IconUtils
import prefs.PreferenceUtils as CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper.BitmapUtils
import hud.ProgressHud
import app.adapter.GalleryCallback
import app.adapter.WallPaperAdapter
import ads.appopen.InterstitialAdManager
import display.DisplayUtils
import java.io.File

/**
 * Implements View.OnClickListener only to forward clicks to the blur switch; every other tap
 * handler is a lambda set up in initView.
 */
class WallPaperActivity : BaseSettingActivity(), View.OnClickListener {
    private var switchCompat: SwitchIOS? = null
    private var tmpBitmap: Bitmap? = null
    /**
     * Set to true just before the picker is opened and reset by resetTakePicture two seconds after
     * the picker result arrives.
     */
    var isTakePicture = false
    private var recyclerView: RecyclerView? = null
    private var wallPaperAdapter: WallPaperAdapter? = null
    private val listWallPaper = ArrayList<PreferenceEntry>()
    private var progressHUD: ProgressHud? = null
    private var adsUtils: AdManager? = null
    lateinit var previewImage: ImageView
    lateinit var previewView: View
    /**
     * Counts applies since the last interstitial; reloadDefaultWallpaper uses it to show an ad on
     * every third apply.
     */
    internal var counter = 0
    /**
     * Single shared ad placeholder, marked by version 1; addAds inserts this same instance into
     * whatever list it is given.
     */
    private var adsObject: PreferenceEntry? = null
    /**
     * Ads flag captured when the list was last built, compared with AdManager.adsEnabled in
     * onActivityResult to detect a change.
     */
    private var isAdsStatus = false
    /**
     * Time of activity setup or of the last shown interstitial, used by the 20-second rule in
     * reloadDefaultWallpaper.
     */
    var showTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wall_paper_setting)
        initView()
        // Any throwable from setting the system UI flags is caught and ignored, so onCreate still
        // finishes.
        try {
            val decorView = window.decorView
            decorView.systemUiVisibility = 13058
            // Reapplies the same flags whenever the system reports a visibility change, so they
            // stay in force after the system clears them.
            decorView.setOnSystemUiVisibilityChangeListener {
                decorView.systemUiVisibility = 13058
            }
        } catch (ignored: Throwable) {
            ignored.message
        }

        // noOp is the completion callback, so nothing runs in this activity after the ad task.
        AdManager.postAdTask(this) { noOp() }
    }

    private fun initView() {
        switchCompat = findViewById(R.id.switchCompat)
        // Switch changes are persisted through saveBlurSetting; the initial checked state is read
        // back from CoroutineUtils.isBlurEnabled.
        switchCompat?.let { it.setStatusResult { isChecked -> saveBlurSetting(this, isChecked) } }
        switchCompat?.let { it.isChecked = CoroutineUtils.isBlurEnabled(this) }
        initActionbar()
        val labelTextView = findViewById<TextView>(R.id.action_bar_label)
        labelTextView.setText(R.string.wallpaper_button_text)
        recyclerView = findViewById(R.id.recyclerView)
        wallPaperAdapter = WallPaperAdapter(listWallPaper)
        recyclerView?.adapter = wallPaperAdapter
        val gridLayoutManager = CustomGridLayoutManager(3)
        // The grid has three columns; items whose adapter view type is 1 take a full row (span 3),
        // all others take one cell.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val pos = wallPaperAdapter!!.getItemViewType(position) == 1
                return if (pos) 3 else 1
            }
        }
        recyclerView?.layoutManager = gridLayoutManager
        // Version 1 is the marker onActivityResult uses to find and strip this ad entry when the
        // ads flag changes.
        adsObject = PreferenceEntry().apply { version = 1 }
        // ReadJson dereferences wallPaperAdapter, so it must start only after the adapter is
        // created above.
        ReadJson().executeOnExecutor(Utilities.THREAD_POOL_EXECUTOR)
        previewView = findViewById(R.id.preview)
        previewImage = findViewById(R.id.imagePreview)
        if (wallPaperAdapter != null) {
                wallPaperAdapter?.callback = object : GalleryCallback {
                    // Keeps the adapter's runnable so it runs on the main thread only after a
                    // successful apply; the loading HUD stays up until the target finishes or
                    // fails.
                    override fun onChoose(resourceId: Int, runnable: Runnable) {
                        currentRunnable = runnable
                        showLoadingDialog()
                        val builder = Glide.with(previewImage)
                            .asDrawable()
                            .load(resourceId)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                        builder.into(glideDrawableTarget)
                    }

                    override fun chooseFromGallery() {
                        // Request code 2011 is matched in onRequestPermissionsResult, which then
                        // opens the picker.
                        if (DefaultFlags.shouldRequestCamera(this@WallPaperActivity)) {
                            requestPermissions(
                                arrayOf("android.permission.CAMERA"),
                                2011
                            )
                        } else {
                            isTakePicture = true
                            DefaultFlags.openPicker(this@WallPaperActivity)
                        }
                    }
                }
        }
        findViewById<View>(R.id.apply)
            .setOnClickListener { view -> onApplyClicked(this, view) }
        previewView.setOnClickListener { view -> ignoreTap(view) }
        val actionBar = findViewById<View>(R.id.action_bar)
        // Pushes the action bar below the status bar by giving it a top margin equal to the status
        // bar height.
        val params = actionBar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = IconUtils.getStatusBarHeight(this)
        actionBar.requestLayout()
        adsUtils = AdManager.getInstance(this)
        // Starting showTime here means the 20-second interstitial rule counts from when the screen
        // opened.
        showTime = System.currentTimeMillis()
    }

    /**
     * Lazily builds one non-cancelable ProgressHud, reuses it for every later load, and shows it
     * only when it is not already visible.
     */
    private fun showLoadingDialog() {
        if (progressHUD == null) {
            progressHUD = ProgressHud(this)
            progressHUD!!.setup()
            progressHUD!!.style = 2
            progressHUD!!.initView()
            progressHUD!!.dialog.setCancelable(false)
            progressHUD!!.dialog.setOnCancelListener(null)
        }
        if (!progressHUD!!.isShowing) {
            progressHUD!!.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 200 is the picker result; isTakePicture is cleared two seconds later
        // whatever resultCode is.
        if (requestCode == 200) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    resetTakePicture(this)
                },
                2000
            )
            if (resultCode == Activity.RESULT_OK) {
                var pickedImageUri: Uri? = null
                // Gallery picks take their Uri from DefaultFlags.getPickedUri; otherwise the Uri
                // comes from the returned intent, and a null intent leaves nothing to load.
                if (DefaultFlags.isFromGallery(data)) {
                    pickedImageUri = DefaultFlags.getPickedUri(this)
                } else {
                    if (data != null) {
                        pickedImageUri = data.data
                    }
                }
                if (pickedImageUri != null) {
                    showLoadingDialog()
                    val builder =  Glide.with(previewImage).asDrawable().load(pickedImageUri);
                    if (DefaultFlags.isFromGallery(data)) {
                        // When the external pictures directory is unavailable, file is null and no
                        // signature is added, so Glide may serve a cached image.
                        val file = getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let { File(it, "pickImageResult.jpeg") }
                        // Bust the cache when the picked image file has been replaced
                        file?.let { builder.signature(ObjectKey(it.lastModified())) };
                    }
                    builder.into(glideDrawableTarget)
                }
            }
        } else if (isAdsStatus != AdManager.adsEnabled) {
                // Any other result while the ads flag has changed rebuilds the list on a copy: ad
                // entries are removed walking from the end so removals don't shift indices not yet
                // visited, every entry's enabled flag is refreshed, and addAds re-inserts the ad
                // only if ads are now on.
                val tmp = java.util.ArrayList<PreferenceEntry>(this.listWallPaper)
                var i = tmp.size - 1
                while (i >= 0) {
                    val entry = tmp[i]
                    if (entry.version == 1) {
                        tmp.removeAt(i)
                    }
                    entry.enabled = AdManager.adsEnabled
                    i--
                }
                adsObject!!.dirty = true
                addAds(tmp)
                listWallPaper.clear()
                listWallPaper.addAll(tmp)
                // Recording the new flag stops the next unrelated activity result from rebuilding
                // the list again.
                this.isAdsStatus = AdManager.adsEnabled
                wallPaperAdapter!!.notifyDataSetChanged()

        }
    }

    /**
     * Exceptions from restoring saved state are swallowed so the activity carries on without the
     * restored state instead of crashing.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)
        } catch (ignored: Throwable) {
        }
    }

    override fun onRestoreInstanceState(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?
    ) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Builds a new entry list off the main thread and swaps it in on the main thread; each run
     * uses a new instance, so arrayList never accumulates entries from earlier runs.
     */
    inner class ReadJson : AsyncTask<Any?, Any?, Any?>() {
        var arrayList: ArrayList<PreferenceEntry> = java.util.ArrayList()
        override fun doInBackground(vararg objects: Any?): Any? {
            isAdsStatus = AdManager.adsEnabled

            // The adapter's selected id is set here from the stored wallpaper name, on the
            // background thread.
            wallPaperAdapter!!.selectedId = IconUtils.getWallpaperName(this@WallPaperActivity)
            var i = 0
            val size1 = DefaultWallpaperActivity.premiumWallPaper.size
            // Premium entries come first and carry the current ads flag in enabled; regular
            // entries follow with enabled left unset.
            while (i < size1) {
                val entry = PreferenceEntry()
                entry.key = DefaultWallpaperActivity.premiumWallPaper[i] as String?
                entry.enabled = AdManager.adsEnabled
                arrayList.add(entry)
                i++
            }
            var i1 = 0
            val size = DefaultWallpaperActivity.listWallPaper.size
            while (i1 < size) {
                val entry = PreferenceEntry()
                entry.key = DefaultWallpaperActivity.listWallPaper[i1] as String?
                arrayList.add(entry)
                i1++
            }
            addAds(arrayList)
            return null
        }

        /**
         * An empty result leaves the current list untouched; otherwise a blank PreferenceEntry is
         * placed first. Example: 2 premium and 4 regular with ads on give 6 entries, the ad goes
         * in at index 2 for 7, and the blank first entry makes 8, with the ad at adapter position
         * 3.
         */
        override fun onPostExecute(res: Any?) {
            if (arrayList.isNotEmpty()) {
                listWallPaper.clear()
                listWallPaper.add(PreferenceEntry())
                listWallPaper.addAll(arrayList)
                wallPaperAdapter!!.notifyDataSetChanged()
            }
            super.onPostExecute(res)
        }
    }

    /**
     * Puts the ad third when the list has more than two entries and appends it otherwise; with 2
     * entries both branches put it at index 2. The same adsObject is inserted each time, so
     * callers remove the previous copy first, as onActivityResult does.
     */
    private fun addAds(arrayList: java.util.ArrayList<PreferenceEntry>) {
        if (AdManager.adsEnabled) {
            if (arrayList.size > 2) {
                arrayList.add(2, adsObject!!)
            } else {
                arrayList.add(adsObject!!)
            }
        }
    }

    internal fun dismissDialog() {
        try {
            if (progressHUD != null && progressHUD!!.isShowing) {
                progressHUD!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fades the preview out over 250 ms, and only after the fade ends hides it and recycles the
     * temporary bitmap.
     */
    internal fun gonePreviewView() {
        ObjectAnimator.ofFloat(previewView, "alpha", 1f, 0f).setDuration(
            250
        ).also { it.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                previewView.visibility = View.GONE
                recyclerPreBitmap()
            }
        })
        }.start()
    }

    /**
     * Recycles tmpBitmap unless it is the same object as currentBitmap, so the bitmap currently
     * previewed is not recycled here.
     */
    internal fun recyclerPreBitmap() {
        if (currentBitmap != tmpBitmap) {
            if (tmpBitmap != null) {
                tmpBitmap!!.recycle()
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open preview first; only with no preview showing does it leave the
        // screen.
        if (previewView.visibility == View.VISIBLE) {
            gonePreviewView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        switchCompat?.onClick(v)
    }

    /**
     * Marks the ad entry dirty and rebuilds the whole list whenever the activity receives a new
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (adsObject != null) {
            adsObject!!.dirty = true
        }
        ReadJson().executeOnExecutor(Utilities.THREAD_POOL_EXECUTOR)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the picker once request 2011 returns, whatever grantResults holds.
        if (requestCode == 2011) {
            isTakePicture = true
            DefaultFlags.openPicker(this)
        }
    }

    /**
     * Set only by the adapter's onChoose; picker loads leave whatever value it already had.
     */
    private var currentRunnable: Runnable? = null
    /**
     * Preview bitmap that onApplyClicked writes as the wallpaper; assigned on the main thread once
     * a load finishes.
     */
    internal var currentBitmap: Bitmap? = null
    /**
     * Replaced on every successful load; it saves a separate copy of the unblurred cropped bitmap
     * and recycles that copy afterwards.
     */
    internal var cacheRunable: Runnable? = null
    /**
     * One target shared by both loading paths, so starting a new load into it replaces any request
     * still pending on it.
     */
    private val glideDrawableTarget: CustomTarget<Drawable> =
        object : CustomTarget<Drawable>() {
            override fun onLoadCleared(placeholder: Drawable?) {

            }

            // A failed load shows a failure toast and closes the HUD; exceptions from dismissing
            // are ignored.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                val context = this@WallPaperActivity.applicationContext
                Toast.makeText(context, R.string.set_wall_paper_fail, Toast.LENGTH_SHORT).show()
                try {
                    if (progressHUD != null && progressHUD!!.isShowing) {
                        progressHUD!!.dismiss()
                    }
                } catch (ignored: Exception) {
                }
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val activity = this@WallPaperActivity
                // Skips all work when the activity is finishing or destroyed, so no bitmap is
                // built for a dead screen.
                if (activity.isFinishing || activity.isDestroyed) {
                } else {
                    HashUtils.scopeOf(activity).launch(Dispatchers.Default) {
                        val context = this@WallPaperActivity
                        val b: Bitmap
                        val bitmapPool = Glide.get(context.applicationContext).bitmapPool
                        val ch = IconUtils.musicPackage
                        // Needs a mutable ARGB_8888 bitmap: a BitmapDrawable's bitmap is copied;
                        // any other drawable is drawn into a pooled bitmap of its intrinsic size.
                        // A drawable reporting -1 for width or height falls back to 1080 by 1920.
                        if (resource is BitmapDrawable && (resource).bitmap != null) {
                            val temp = resource.bitmap
                            b = temp.copy(Bitmap.Config.ARGB_8888, true)
                        } else {
                            val width = if (resource.intrinsicWidth>0) resource.intrinsicWidth else 1080
                            val height = if (resource.intrinsicHeight>0) resource.intrinsicHeight else 1920
                            b = bitmapPool[width, height, Bitmap.Config.ARGB_8888]
                            val c = Canvas(b)
                            resource.setBounds(0, 0, width, height)
                            resource.draw(c)
                        }
                        // Crops to the screen, passing the current blur preference along.
                        val rs = BitmapUtils.cropBitmapToScreen(
                            this@WallPaperActivity,
                            b, CoroutineUtils.isBlurEnabled(
                                this@WallPaperActivity.applicationContext
                            )
                        )
                        // finalBitmap is an independent copy for the save runnable, so recycling
                        // it after the save cannot affect the bitmap shown in the preview.
                        val finalBitmap = rs.copy(Bitmap.Config.ARGB_8888, true)
                        val finalRs = rs
                        this@WallPaperActivity.cacheRunable = Runnable {
                            BitmapUtils.saveWallpaperBitmap(
                                this@WallPaperActivity.applicationContext, finalBitmap
                            )
                            finalBitmap.recycle()
                        }
                        // With blur on, a radius-20 blurred bitmap is shown and the cropped rs is
                        // recycled; with blur off, rs itself is shown and kept.
                        val bitmap =
                            if (CoroutineUtils.isBlurEnabled(this@WallPaperActivity.applicationContext)) BitmapUtils.blurBitmap(
                                finalRs,
                                20
                            ) else finalRs
                        if (bitmap != finalRs) {
                            finalRs.recycle()
                        }
                        // View updates and the HUD dismissal run on the main thread after the
                        // bitmap work finishes.
                        withContext(Dispatchers.Main) {
                            currentBitmap = bitmap
                            previewView.visibility = View.VISIBLE
                            previewImage.setImageBitmap(bitmap)
                            previewView.animate().alpha(1f).setDuration(250).start()
                            dismissDialog()
                        }
                    }

                }
            }
        }

    companion object {
        @JvmStatic
        fun saveBlurSetting(activity: WallPaperActivity, isBlur: Boolean) {
            val prefs = activity.getSharedPreferences(
                "MyPrefsFileAssistiveTouch",
                Context.MODE_PRIVATE
            )
            val editor = prefs.edit()
            editor.putBoolean("BLUR_WALLPAPER", isBlur)
            editor.apply()
        }

        @JvmStatic
        private fun reloadDefaultWallpaper(activity: WallPaperActivity) {
            org.greenrobot.eventbus.EventBus.getDefault().post("RELOAD_DEFAULT_WALLPAPER")
            // Show an interstitial on every third apply or once 20 seconds have passed since the last one
            if (activity.counter % 3 == 0 || System.currentTimeMillis() - activity.showTime > 20000) {
                InterstitialAdManager.getInstance().showInterstitialAd(activity, object : AdEventListener {
                        override fun onAdClosed() {
                            activity.dismissDialog()
                            activity.gonePreviewView()
                        }

                        // When the ad shows, the timer and count restart, and the preview is
                        // hidden at once with no fade, since the ad covers the screen.
                        override fun onAdShow() {
                            activity.showTime = System.currentTimeMillis()
                            activity.counter = 1
                            activity.previewView.visibility = View.GONE
                            activity.recyclerPreBitmap()
                            activity.dismissDialog()
                        }

                        override fun onError() {
                            activity.dismissDialog()
                            activity.gonePreviewView()
                        }
                    }, true)
            } else {
                activity.dismissDialog()
                activity.gonePreviewView()
            }
            activity.counter++
        }

        @JvmStatic
        fun resetTakePicture(activity: WallPaperActivity) {
            activity.isTakePicture = false
        }

        @JvmStatic
        fun ignoreTap(view: View) {
        }

        @JvmStatic
        fun onApplyClicked(activity: WallPaperActivity, view: View) {
            if (activity.currentBitmap != null) {
                if (activity.progressHUD != null && !activity.progressHUD!!.isShowing) {
                    activity.progressHUD!!.show()
                }
                // Setting the wallpaper and saving the copy run on the IO dispatcher; the adapter
                // runnable, toast and follow-up run back on the main thread.
                ViewUtils.withDefaultDispatcher(Dispatchers.IO).launch {
                    val wallpaperManager = WallpaperManager.getInstance(activity.applicationContext)
                    val size = DisplayUtils.getScreenSize(activity.applicationContext)
                    wallpaperManager.suggestDesiredDimensions(size.first, size.second)
                    wallpaperManager.setBitmap(activity.currentBitmap)
                    activity.cacheRunable?.run()
                    withContext(Dispatchers.Main) {
                        activity.currentRunnable?.run()
                        Toast.makeText(
                            activity.applicationContext,
                            R.string.set_wall_paper_success,
                            Toast.LENGTH_SHORT
                        ).show()
                        // After a 200 ms delay, reloadDefaultWallpaper handles the ad and hides
                        // the preview.
                        activity.previewView.postDelayed({
                            reloadDefaultWallpaper(activity)
                        }, 200)
                    }
                }
            }
        }

        @JvmStatic
        fun noOp() {
        }
    }
}
