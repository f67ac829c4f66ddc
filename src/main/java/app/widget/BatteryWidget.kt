/*
 * Draws the battery percentage as a ring with an icon in the middle into a reused bitmap and keeps
 * it current from a background thread. updateBattery reads the sticky battery broadcast and
 * redraws only when the percentage changed. After a redraw it posts a LevelAnimationTask to the
 * main thread. It then reschedules through scheduleUpdate, which clears the worker's queue before
 * posting the next refresh. The worker thread and the EventBus registration last from attach to
 * detach, and event messages and visibility changes start or cancel the pending work.
 */
package app.widget

import app.core.ClickDispatcher
import app.icons.IconUtils
import com.welrovan.ioslauncher.activity.PendingActionRunnable

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.android.launcher3.Launcher
import com.launcheriphone.ioslauncher.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatteryWidget(context: Context?) : FrameLayout(context) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var workerHandler: Handler? = null
    private var workerThread: HandlerThread? = null

    var progressPaint: Paint? = null
    var trackPaint: Paint? = null

    val arcBounds: RectF = RectF()
    var strokeWidth = 0f
    var size = 0
    var iconDrawable: Drawable? = null
    var createBitmap: Bitmap? = null

    /**
     * -1 is outside the 0–100 range a normal reading gives, so the first updateBattery call always
     * draws.
     */
    var batteryLevel = -1

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.extension_battery_widget, this, true)
        val viewFirst = findViewById<View>(R.id.widget_battery_layout)
        viewFirst.setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener(ClickDispatcher(this, 20))
    }

    /**
     * Refresh interval in minutes: 2, or 3 on devices IconUtils reports as upper-mid RAM.
     */
    private val minutesDelays: Int
        get() {
            var minutes = 2
            if (IconUtils.isUpperMidRamDevice(context)) {
                minutes += 1
            }
            return minutes
        }

    fun updateBattery() {
        val batIntent: Intent?
        batIntent = if (Build.VERSION.SDK_INT >= 26) {
            // 2 is RECEIVER_EXPORTED: the battery broadcast comes from the system.
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2)
        } else {
            // Passing a null receiver registers nothing and returns the last sticky
            // ACTION_BATTERY_CHANGED intent; a null result would throw at the !! below.
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }
        val level = batIntent!!.getIntExtra(BatteryManager.EXTRA_LEVEL, baseValue)
        // A missing scale defaults to 1 and a non-positive one becomes 100, so the division below
        // never divides by zero.
        var scale = batIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 1)
        if (scale <= 0) {
            scale = 100
        }
        // Integer percentage: level 57 of scale 100 gives 57, level 1 of scale 3 gives 33, and a
        // missing level gives 0.
        val battery = (100 * level / scale)
        if (battery != batteryLevel) {
            // The stroke widths set in these paints are replaced below by the dimension-based
            // width before drawing.
            progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 5f
                strokeCap = Paint.Cap.ROUND
                color = Color.GREEN
            }

            trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = 6f
                strokeCap = Paint.Cap.ROUND
                color = -0x7f000001
            }

            size = resources.getDimensionPixelSize(R.dimen.battery_progress_size)
            strokeWidth = resources.getDimensionPixelSize(R.dimen.battery_progress_stroke) * 1.1f
            iconDrawable = resources.getDrawable(R.drawable.icon_iphone)
            batteryLevel = battery

            // The bitmap is created once with the first size read and then reused, which is why
            // each redraw clears it first.
            if (createBitmap == null) createBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap!!)
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            val padding = strokeWidth
            // Insetting by the stroke width keeps the ring inside the bitmap: size 100 with stroke
            // 10 gives bounds 10..90.
            arcBounds.set(padding, padding, size - padding, size - padding)
            trackPaint!!.strokeWidth = strokeWidth
            progressPaint!!.color = if (battery < 10) Color.RED else Color.GREEN
            progressPaint!!.strokeWidth = strokeWidth

            canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint!!)
            // The track is a full circle; the progress arc starts at 270° (top) and sweeps 3.6°
            // per percent clockwise, so 50 gives 180°.
            val sweep = battery * 3.6f
            canvas.drawArc(arcBounds, 270f, sweep, false, progressPaint!!)

            // A stroke of 10 gives an inset of 32, placing the icon in 32..68 of a 100-pixel
            // bitmap.
            val iconPadding = (strokeWidth * 3.2).toInt()
            iconDrawable!!.setBounds(iconPadding, iconPadding, size - iconPadding, size - iconPadding)
            iconDrawable!!.draw(canvas)
            mainHandler.post(LevelAnimationTask(battery, baseValue, this))
        }
        // Reached whether or not the level changed, so polling continues either way.
        scheduleUpdate()
    }

    /**
     * Clearing the worker's queue first drops any refresh already pending; the delay works out to
     * 120000 or 180000 ms. Throws if called before onAttachedToWindow has created workerHandler.
     */
    fun scheduleUpdate() {
        workerHandler!!.removeCallbacksAndMessages(null)
        workerHandler!!.postDelayed(BatteryRefreshTask(this, baseValue), (minutesDelays * 60 * 1000).toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An existing thread is reused, but a new Handler is bound to its looper on each attach.
        if (workerThread == null) {
            workerThread = HandlerThread("LOAD batery").apply {
                start()
            }
        }
        workerHandler = Handler(workerThread!!.looper)
        EventBus.getDefault().register(this)
        // An immediate refresh is queued only when the launcher reports its open widget as
        // visible.
        if (Launcher.getLauncher(context).isOpenWidgetVisible) {
            workerHandler?.post(BatteryRefreshTask(this, 1))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        workerHandler?.removeCallbacksAndMessages(null)

        // quitSafely lets messages already due run before the looper stops; nulling the thread
        // makes the next attach start a new one.
        if (workerThread != null && workerThread!!.isAlive) {
            workerThread!!.quitSafely()
        }
        workerThread = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Delivered on the main thread. Only the two listed strings have an effect, and the stop
     * message also cancels the scheduled refresh.
     */
    fun onEvent(message: String?) {
        when (message) {
            "load_event_battery" -> {
                workerHandler?.post(PendingActionRunnable(this, 8))
            }
            "stop_event_battery" -> {
                workerHandler?.removeCallbacksAndMessages(null)
            }
            else -> { }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // A hidden widget keeps no refresh pending. Becoming visible refreshes it, which starts the
        // timer again.
        if (visibility == VISIBLE) {
            // The safe call skips the post before the first attach, while workerHandler is still
            // null.
            workerHandler?.post(BatteryRefreshTask(this, 0))
        } else {
            workerHandler?.removeCallbacksAndMessages(null)
        }
    }

    companion object {
        const val baseValue = 0
    }
}
