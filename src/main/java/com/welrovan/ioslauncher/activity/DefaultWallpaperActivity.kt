/*
 * Shows a horizontally paged chooser of bundled drawable wallpapers, opening at the one already
 * saved, and on the start button loads, crops and stores the chosen image while a blocking
 * progress dialog waits briefly for an interstitial ad. The coroutine in onCreate fills the shared
 * companion list before initWallPaper builds the pager, so the adapter and getSelectedWallpaper
 * both index that same list. After the background work, showAdsAgain shows the ad, and closing or
 * failing the ad both lead to goToMainSetting, which opens the settings screen at most once. The
 * system wallpaper itself is applied only in onDestroy, from the bitmap kept in mWallPaperBitmap.
 */
package com.welrovan.ioslauncher.activity

import app.ads.AdEventListener
import app.ads.AdManager
import app.ads.LoadResultCallback
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.launcher3.Utilities
import com.bumptech.glide.Glide
import com.google.android.gms.internal.play_billing.DebugLog
import com.launcheriphone.ioslauncher.R
import display.DisplayUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import hud.ProgressHud
import app.icons.IconUtils
import ads.appopen.InterstitialAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.PreferenceUtils as CoroutineUtils
import app.wallpaper.BitmapUtils
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DefaultWallpaperActivity : SplashBaseActivity() {

    /**
     * Saved wallpaper name read on the IO thread in onCreate; it decides the list order and the
     * starting page.
     */
    private var mCurrentWallpaper: String? = null
    /**
     * Set once navigation to the settings screen starts, so later ad callbacks do not open it
     * again.
     */
    private var isGotoMain = false
    private var checkBox: AppCompatCheckBox? = null
    private var isGotoWallPaper = false

    private var mCurrentWallpaperIndex = 0
    /**
     * Keeps loadWallpaperAds to a single run.
     */
    private var loadedWallpaerAds: Boolean = false
    /**
     * Set after the background wallpaper task and the dialog dismissal finish; in this class it is
     * only read through its getter.
     */
    private var isLoadedWallPaperTask: Boolean = false
    private var progressHUD: ProgressHud? = null
    private var IS_FIRST_TIME = true
    /**
     * Ad wait budget in milliseconds; the loop in setWallpaperInBackground adds 100 per pass, so
     * 3000 allows at most 30 checks, about 3 seconds.
     */
    private var WALL_PAPER_DURATION_TIME_OUT = 3000
    /**
     * Set by the load callback registered 2.5 seconds after onCreate, so the ad wait loop can stop
     * early.
     */
    private var isAdsLoadFailed: Boolean = false
    /**
     * Checked before showing the ad; in the shown code it changes only through setPause.
     */
    private var isPause: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_wallpaper)
        // initWallPaper runs on the main thread only after withContext returns, so the pager is
        // built once the list and index are ready.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val currentWallpaper = IconUtils.getWallpaperName(this@DefaultWallpaperActivity)
                setMCurrentWallpaper(currentWallpaper)
                val isPremiumWallpaper = getMCurrentWallpaper()?.let { isPremiumWallpaper(it) } == true
                // For a premium wallpaper the list holds the 7 premium names first, then the 23
                // regular ones (30 entries); otherwise it holds only the 23 regular names.
                if (isPremiumWallpaper) {
                    mCurrentWallpaperList = premiumWallPaper.toMutableList()
                    for (i in listWallPaper.indices) {
                        mCurrentWallpaperList.add(listWallPaper[i])
                    }
                } else {
                    mCurrentWallpaperList = listWallPaper.toMutableList()
                }

                // Cập nhật mCurrentWallpaperIndex dựa trên wallpaper hiện tại
                for (i in mCurrentWallpaperList.indices) {
                    // The first match sets the index and the loop stops; if no entry matches, the
                    // index stays 0. Example: a saved "w2" in the regular list gives index 2.
                    if (mCurrentWallpaperIndex == 0 && mCurrentWallpaperList[i] == getMCurrentWallpaper()) {
                        setMCurrentWallpaperIndex(i)
                        break
                    }
                }
            }
            initWallPaper()
        }
        // Defers loading the banner ad until the main queue is idle, so it does not compete with
        // the first layout and draw.
        Looper.getMainLooper().queue.addIdleHandler {
            loadWallpaperAds()
            false // Return false to remove the idle handler after it's executed
        }
        // After 2.5 seconds the interstitial manager is initialised and its load result is
        // watched.
        Handler(Looper.getMainLooper()).postDelayed({
            InterstitialAdManager.getInstance().initialize(this@DefaultWallpaperActivity)
            // A failed load ends the wait in setWallpaperInBackground at once.
            InterstitialAdManager.getInstance().registerCallback(object : LoadResultCallback {
                override fun onFails() {
                    isAdsLoadFailed = true
                }

                override fun onSuccess() {}
            })
        }, 2500)
    }

    fun initWallPaper() {
        // Falls back to the regular list if the list is still empty, so the adapter and the index
        // lookup have entries to use.
        if (mCurrentWallpaperList.isEmpty()) {
            mCurrentWallpaperList = listWallPaper.toMutableList()
        }
        val pager = findViewById<ViewPager2>(R.id.viewpager)
        pager.adapter = WallpaperPagerAdapter()
        // Jumps straight to the saved wallpaper's page without a scroll animation.
        pager.setCurrentItem(mCurrentWallpaperIndex, false)
        // Turning off clipping and keeping 3 pages offscreen lets the neighbouring pages show in
        // the padding on each side of the centred page.
        pager.setClipToPadding(false)
        pager.setClipChildren(false)
        pager.offscreenPageLimit = 3
        // Side padding is 30/360 of the screen width; for example, a 1080 px wide screen gives 90
        // px on each side.
        val px = (DisplayUtils.getScreenWidth(this) * 30.0f / 360).toInt()
        pager.setPadding(px, 0, px, 0)

        val pageTranslationX = resources.getDimensionPixelOffset(R.dimen._40sdp)
        // Flips the horizontal shift for right-to-left layouts so neighbours still move toward the
        // centre.
        val sign = if (Utilities.isRtl(resources)) {
            -1
        } else {
            1
        }
        pager.setPageTransformer(ViewPager2.PageTransformer { page: View, position: Float ->
            val pos = max(-1f, min(1f, position))
            val scale = 0.85f + (1 - abs(pos)) * 0.15f
            page.scaleY = scale
            page.scaleX = scale

            page.translationX = -pageTranslationX * sign * pos
        })
        val spaceInPx = resources.getDimensionPixelOffset(R.dimen._20sdp)
        // Adds the same _20sdp gap on both sides of every page.
        pager.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.right = spaceInPx
                outRect.left = spaceInPx
            }
        })

        // The URL span covers the whole text; the click listener below also opens the same
        // address.
        val spannableString = SpannableString(getString(R.string.policyLink))
        spannableString.setSpan(
            URLSpan(
                "https://policy.example/privacy"
            ), 0, spannableString.length, 0
        )
        val textView = findViewById<TextView>(R.id.policyLink)
        textView.text = spannableString
        textView.setOnClickListener {
            val url = "https://policy.example/privacy"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            // Starts the browser only when some activity can handle the view intent, avoiding
            // ActivityNotFoundException.
            if (i.resolveActivity(packageManager) != null) {
                startActivity(i)
            }
        }
        findViewById<View>(R.id.startBtn).setOnClickListener {
            setWallpaperAndShowAds()
        }
    }


    fun setWallpaperAndShowAds() {
        // The checkbox is looked up at click time and kept in a field; in this class it is only
        // read through its getter.
        checkBox = findViewById<AppCompatCheckBox>(R.id.wallpaperCheckbox)
        setWallpaperAsync()
    }


    /**
     * On the first pre-draw, the content view starts 150 px lower and fully transparent, then
     * slides up and fades in over 350 ms; the listener removes itself so this runs once.
     */
    private fun runAnim() {
        val view = findViewById<View>(android.R.id.content)
        val viewTreeObserver = view.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.translationY = 150f
                    view.alpha = 0f
                    view.animate().translationY(0f).alpha(1f).setDuration(350)
                        .setInterpolator(DecelerateInterpolator(1.5f)).start()
                    val viewTreeObserver = view.viewTreeObserver
                    viewTreeObserver?.removeOnPreDrawListener(this)
                    return true
                }
            })
        }
    }

    /**
     * Runs on the IO thread from setWallpaperAsync. Any Throwable in the first block returns at
     * once and skips the ad wait.
     */
    private suspend fun setWallpaperInBackground() {
        try {
            val selectedWallpaper = getSelectedWallpaper()
            val wallpaperResource: Int = resources.getIdentifier(
                selectedWallpaper,
                "drawable",
                packageName
            )

            // getIdentifier returns 0 when no drawable has that name, so an unknown name skips
            // saving and decoding.
            if (wallpaperResource > 0) {
                val packageName = getSelectedWallpaper()
                val preferences = getSharedPreferences("wallpaper", MODE_PRIVATE)
                preferences.edit().putString("wallpaper", packageName).apply()

                if (isFinishing || isDestroyed) {
                    return
                }
                // submit().get() blocks this IO thread until Glide has decoded the bitmap.
                val futureTarget = Glide.with(applicationContext).asBitmap().load(wallpaperResource).submit()
                val bitmap = futureTarget.get()

                if (bitmap != null) {
                    // A mutable ARGB_8888 copy is taken before the Glide target is cleared,
                    // because clearing lets Glide reuse the original bitmap while the copy stays
                    // valid.
                    val bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                    Glide.with(applicationContext).clear(futureTarget)
                    val croppedBitmap = BitmapUtils.cropBitmapToScreen(this, bitmap2, false)
                    BitmapUtils.saveWallpaperBitmap(this, croppedBitmap)
                    mWallPaperBitmap = croppedBitmap

                    // The copy is recycled only when cropping returned a new bitmap; if the crop
                    // returned the same object, that object is the one kept in mWallPaperBitmap.
                    if (croppedBitmap != bitmap2) {
                        bitmap2.recycle()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        // Wait for the interstitial ad to load, up to the timeout
        try {
            var i = 0
            // Stops as soon as the ad has loaded, the load has failed, or the timeout is reached.
            while (InterstitialAdManager.getInstance().interstitialAd == null && !isAdsLoadFailed && (i < WALL_PAPER_DURATION_TIME_OUT)) {
                delay(100)
                i += 100
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Written on the IO thread after cropping and read in onDestroy, which applies it as the
     * system wallpaper.
     */
    var mWallPaperBitmap: Bitmap? = null

    /**
     * Shows a non-cancelable progress dialog, runs the background task on IO, dismisses the
     * dialog, then moves on to the ad.
     */
    private fun setWallpaperAsync() {
        lifecycleScope.launch {
            val hud = ProgressHud(this@DefaultWallpaperActivity)
            hud.setup()
            hud.style = 2
            hud.initView()
            val dialog = hud.dialog
            // Not cancelable, so a back press cannot close the dialog while the background task
            // runs.
            dialog.setCancelable(false)
            dialog.setOnCancelListener(null)
            hud.show()
            progressHUD = hud

            withContext(Dispatchers.IO) {
                setWallpaperInBackground()
            }

            try {
                progressHUD?.let {
                    // Dismisses only a showing dialog while the activity is alive, since
                    // dismissing a dialog on a finishing window can throw.
                    if (it.isShowing && !isFinishing && !isDestroyed) {
                        it.dismiss()
                    }
                }
            } catch (e: Exception) {
                // Dismissal failures are ignored
            }

            // Cập nhật trạng thái
            isLoadedWallPaperTask = true

            // When paused or finishing, the ad is not shown, and this path does not navigate
            // anywhere.
            if (!isPause && !isFinishing && !isDestroyed) {
                showAdsAgain()
            }
        }
    }

    private fun showAdsAgain() {
        IS_FIRST_TIME = false
        InterstitialAdManager.getInstance().showInterstitialAd(this, object :
            AdEventListener
        {
            // Covers the screen with the base activity's loading view while the ad is visible.
            override fun onAdShow() {
                this@DefaultWallpaperActivity.showLoadingView()
            }

            override fun onAdClosed() {
                goToMainSetting()
            }

            override fun onError() {
                goToMainSetting()
            }
        }, true)
    }


    fun goToMainSetting() {
        DebugLog.log("isGotoMain :${isGotoMain} isPause:${isPause}" + " isFinishing:$isFinishing isDestroy: $isDestroyed")
        // Clears the "show_ads_2_times" preference before leaving this screen.
        CoroutineUtils.saveBoolean(this, "show_ads_2_times", false)

        // The isGotoMain guard makes the settings screen open at most once, even if several
        // callbacks reach here.
        if (!isGotoMain && !isFinishing) {
            val intent = Intent(this, MainSettingActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            runAlphaAnim(intent)
            isGotoMain = true
        }
    }

    /**
     * Applies the kept bitmap on a single-thread executor; shutdown lets the queued task finish
     * but accepts no new work, so the wallpaper is set after the activity is gone.
     */
    override fun onDestroy() {
        if (mWallPaperBitmap != null) {
            val wallpaperManager = WallpaperManager.getInstance(this)
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                try {
                    wallpaperManager.setBitmap(mWallPaperBitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            executor.shutdown()
        }
        super.onDestroy()
    }

    /**
     * Maps the pager's current page into the same shared list the adapter binds, so the two must
     * stay in step.
     */
    fun getSelectedWallpaper(): String {
        val viewPager = findViewById<ViewPager2>(R.id.viewpager)
        val currentItem = viewPager.currentItem
        val wallpaper = mCurrentWallpaperList[currentItem]
        return wallpaper
    }

    /**
     * Linear scan over the 7 premium names.
     */
    fun isPremiumWallpaper(wallpaper: String): Boolean {
        for (p in premiumWallPaper) {
            if (wallpaper == p) {
                return true
            }
        }
        return false
    }

    /**
     * A nested class, not an inner one, so it reads the shared companion list; the item count
     * follows that list's current size.
     */
    class WallpaperPagerAdapter : RecyclerView.Adapter<WallpaperPagerAdapter.ViewHolder?>() {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var imageView: ImageView

            init {
                imageView =
                    view.findViewById<ImageView>(R.id.activity_splash_item_ivPreview)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.activity_splash_wall_paper_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Resolves the name to a drawable id; getIdentifier returns 0 for an unknown name.
            val wallpaperResource = holder.imageView.resources.getIdentifier(
                mCurrentWallpaperList[position],
                "drawable", holder.imageView.context.packageName
            )
            if (wallpaperResource > 0) {
                Glide.with(holder.imageView)
                    .load(wallpaperResource)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView)
            } else {
                // Clearing stops a recycled holder from keeping the previous page's image when the
                // name has no drawable.
                Glide.with(holder.imageView).clear(holder.imageView)
            }
        }

        override fun getItemCount(): Int {
            return mCurrentWallpaperList.size
        }
    }

    fun isGotoMain(): Boolean {
        return isGotoMain
    }

    fun isGotoWallPaper(): Boolean {
        return isGotoWallPaper
    }

    fun getCheckBox(): AppCompatCheckBox? {
        return checkBox
    }

    fun setGotoMain(gotoMain: Boolean) {
        isGotoMain = gotoMain
    }

    fun setGotoWallPaper(gotoWallPaper: Boolean) {
        isGotoWallPaper = gotoWallPaper
    }

    fun setCheckBox(checkBox: AppCompatCheckBox?) {
        this.checkBox = checkBox
    }

    fun getMCurrentWallpaperIndex(): Int {
        return mCurrentWallpaperIndex
    }

    fun setMCurrentWallpaperIndex(currentWallpaperIndex: Int) {
        mCurrentWallpaperIndex = currentWallpaperIndex
    }

    /**
     * Runs once per activity and only while alive, passing both ad containers so the ad manager
     * can place the ad in either.
     */
    fun loadWallpaperAds() {
        if (!this.loadedWallpaerAds && !isFinishing && !isDestroyed) {
            this.loadedWallpaerAds = true
            val defaultWallpaperContainer: ViewGroup = findViewById<ViewGroup>(R.id.wallpaper_ads)
            val applovinWallpaperContainer: ViewGroup = findViewById<ViewGroup>(R.id.wallpaper_ads_container)
            AdManager.showAdWithFallback(
                this,
                defaultWallpaperContainer,
                applovinWallpaperContainer,
                "ca-app-pub-0000000000000000/0000000000",
                true
            )
        }
    }

    fun isLoadedWallPaperTask(): Boolean {
        return isLoadedWallPaperTask
    }

    fun setLoadedWallPaperTask(loadedWallPaperTask: Boolean) {
        isLoadedWallPaperTask = loadedWallPaperTask
    }

    fun getMCurrentWallpaper(): String? {
        return mCurrentWallpaper
    }

    fun setMCurrentWallpaper(currentWallpaper: String?) {
        mCurrentWallpaper = currentWallpaper
    }

    fun getIS_FIRST_TIME(): Boolean {
        return IS_FIRST_TIME
    }

    fun setIS_FIRST_TIME(IS_FIRST_TIME: Boolean) {
        this.IS_FIRST_TIME = IS_FIRST_TIME
    }

    fun getWALL_PAPER_DURATION_TIME_OUT(): Int {
        return WALL_PAPER_DURATION_TIME_OUT
    }

    fun setWALL_PAPER_DURATION_TIME_OUT(WALL_PAPER_DURATION_TIME_OUT: Int) {
        this.WALL_PAPER_DURATION_TIME_OUT = WALL_PAPER_DURATION_TIME_OUT
    }

    fun isAdsLoadFailed(): Boolean {
        return isAdsLoadFailed
    }

    fun setAdsLoadFailed(adsLoadFailed: Boolean) {
        isAdsLoadFailed = adsLoadFailed
    }

    fun isPause(): Boolean {
        return isPause
    }

    fun setPause(pause: Boolean) {
        isPause = pause
    }

    companion object {
        /**
         * Regular wallpaper drawable names in display order; the pager shows them in exactly this
         * order.
         */
        val listWallPaper = listOf(
            "w1",
            "w3",
            "w2",
            "w4",
            "w23",
            "w15",
            "w9",
            "w10",
            "w7",
            "w8",
            "w12",
            "w18",
            "w19",
            "w20",
            "w26",
            "w28",
            "w29",
            "w30",
            "w31",
            "w32",
            "w33",
            "w36",
            "w37",
        )

        /**
         * Names treated as premium; when the saved wallpaper is one of these, they are shown
         * before the regular list.
         */
        val premiumWallPaper = listOf(
            "w21",
            "w22",
            "w24",
            "w25",
            "w27",
            "w34",
            "w35",
        )
        /**
         * Shared across instances through the companion object; onCreate replaces it, and the
         * adapter and getSelectedWallpaper index it.
         */
        var mCurrentWallpaperList: MutableList<String> = mutableListOf()
    }
}
