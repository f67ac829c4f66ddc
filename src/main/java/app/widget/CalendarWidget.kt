/*
 * Builds a home-screen panel that shows today's day number and weekday and a list of calendar
 * events, or a prompt to grant access when READ_CALENDAR is not granted. Each attach starts a
 * fresh background HandlerThread, and updatePermissionView posts a DispatchRunnable to it when
 * access is granted and the last load is at least two hours old. String events from the EventBus
 * arrive on the main thread and rerun the date and permission checks. Update events first zero
 * lastLoadTime, so a load is posted at once. Tapping the request button asks the launcher for the
 * permission.
 */
package app.widget

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DispatchRunnable
import app.core.HashUtils
import app.core.ToastUtils
import app.icons.IconUtils
import com.android.launcher3.Launcher
import com.welrovan.ioslauncher.view.CustomLinearLayoutManager
import com.launcheriphone.ioslauncher.R
import events.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import theme.ThemeHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode

class CalendarWidget(context: Context) : RelativeLayout(context), View.OnClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var hostContext: Context? = null
    var overlayView: View? = null
    var overlayShown = false
    var animator: ValueAnimator? = null

    private var loadThread: HandlerThread? = null
    private var loadHandler: Handler? = null
    /**
     * Time in milliseconds of the last load, where 0 means none yet; a load is posted only when it
     * is 0 or at least two hours old.
     */
    @JvmField
    var lastLoadTime: Long = 0
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, not on the load
     * thread.
     */
    var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The adapter is built around this same instance, so it must be changed in place and not
     * reassigned, or the list on screen stops following it.
     */
    @JvmField
    val eventList: ArrayList<EventItem> = ArrayList()

    private val launcher = Launcher.getLauncher(context)

    var eventLoaded = false
    var eventAll: RecyclerView? = null
    var txtError: TextView? = null
    var noEvent: TextView? = null
    var btnRequestPermission: TextView? = null

    lateinit var adapter: EventListAdapter

    /**
     * Init checks no permission and posts no load; that first happens on attach, once the load
     * handler exists.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.extendsition_calendar_widget, this, true)

        eventLoaded = false
        eventAll = findViewById<View>(R.id.event_all) as RecyclerView
        txtError = findViewById<View>(R.id.calendar_error) as TextView
        btnRequestPermission =
            findViewById<View>(R.id.button_request_calendar_permission) as TextView
        btnRequestPermission?.setOnClickListener(this)
        adapter = EventListAdapter(this, eventList)
        eventAll?.setAdapter(adapter)
        (eventAll?.setLayoutManager(
            CustomLinearLayoutManager()
        ))
        noEvent = findViewById(R.id.calendar_no_event)

        val dayView = findViewById<TextView>(R.id.calendar_day)
        // Only the day-number text is recoloured for the theme, and only once at construction; a
        // later theme switch leaves it as it is.
        if (ThemeHelper.getInstance(context).isDarkMode()) {
            dayView.setTextColor(Color.WHITE)
        } else {
            dayView.setTextColor(Color.BLACK)
        }

    }

    /**
     * Switches between the event layout and the permission prompt; when access is granted it may
     * also queue a background load.
     */
    fun updatePermissionView(){
        val permissionLayout = findViewById<View>(R.id.calendar_widget_permission)
        val checkPermission: Int = HashUtils.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            this.txtError!!.setVisibility(View.GONE)
            this.btnRequestPermission!!.setVisibility(View.GONE)
            findViewById<View>(R.id.expandable_layout).setVisibility(View.VISIBLE)
            // Before the first attach the handler is null, so the views switch but no load is
            // queued.
            if (loadHandler != null){
                // The window is 2 × 60 × 60 × 1000 = 7,200,000 ms; with a last load at 10:00, a
                // check at 11:59 posts nothing and one at 12:00 posts a load.
                if(lastLoadTime == 0L || System.currentTimeMillis() - lastLoadTime >=  2 * 60 * 60 * 1000){
                    // Dropping queued runnables first keeps at most one pending load when checks
                    // come in quick succession.
                    loadHandler!!.removeCallbacksAndMessages(null)
                    loadHandler!!.post(DispatchRunnable(this, 22
                    ))
                }
            }

            (permissionLayout).setVisibility(View.GONE)
        } else {
            // The event list stays hidden while access is missing.
            findViewById<View>(R.id.expandable_layout).setVisibility(View.GONE)
            this.txtError!!.setVisibility(View.VISIBLE)
            this.btnRequestPermission!!.setVisibility(View.VISIBLE)
            (permissionLayout).setVisibility(View.VISIBLE)
        }

    }

    fun updateDateViews(){
        val currentTime = Calendar.getInstance().time
        // "dd" always gives two digits, so the 5th shows "05"; "EEEE" gives the full weekday name
        // in the device locale.
        val formattedDate = SimpleDateFormat("dd", Locale.getDefault()).format(currentTime)
        val nameDay = SimpleDateFormat("EEEE", Locale.getDefault()).format(currentTime)
        // If the day view is missing, the weekday is left unchanged as well.
        val dayView = findViewById<TextView?>(R.id.calendar_day) ?: return
        dayView.text = formattedDate
        findViewById<TextView?>(R.id.calendar_day_in_week)?.text = nameDay
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getInstance().register(this)

        // Any thread left from an earlier attach is stopped before it is replaced, so attaches
        // never stack threads.
        if (loadThread?.isAlive == true) {
            loadThread?.quitSafely()
        }

        loadThread = HandlerThread("LOAD_EVENT_CALENDAR")
        loadThread?.start()
        loadHandler = Handler(loadThread!!.looper)

        // The handler must be assigned before this call, because updatePermissionView posts a load
        // only when loadHandler is not null.
        updatePermissionView()
        updateDateViews()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.button_request_calendar_permission
        ) {
            // A request is made if the system wants a rationale shown, or if the flag stored under
            // this class name is true.
            if (launcher.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)
                || IconUtils.getWidgetFlag(
                    context,
                    this.javaClass.getName()
                )
            ) {
                // 124 is the request code of the calendar permission request
                launcher.requestPermissions(
                    arrayOf(Manifest.permission.READ_CALENDAR),
                    124
                )
                // Clearing the flag means later taps request again only while the rationale check
                // holds.
                IconUtils.setWidgetFlag(
                    context,
                    this.javaClass.getName(),
                    false
                )
                return
            }
            // When neither condition holds, no request is made and a toast asks the user to grant
            // access.
            ToastUtils.showToast(
                context,
                this.resources.getString(R.string.grant_calendar_event_permission)
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getInstance().unregister(this)
        if (loadThread != null) {
            // quitSafely lets messages already due run first, then ends the looper.
            if (loadThread?.isAlive == true) {
                loadThread?.quitSafely()
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String?) {
        when (event) {
            "load_event_calendar", "ACTION_UPDATE_CALENDAR", "ACTION_UPDATE_EVENT_CALENDAR" -> {
                // Only the two update actions zero lastLoadTime and refresh the date, so
                // updatePermissionView posts a load whatever its age; "load_event_calendar" keeps
                // the two-hour limit.
                if (event != "load_event_calendar") {
                    lastLoadTime = 0
                    updateDateViews()
                }
                updatePermissionView()
            }

            else -> {}
        }
    }

}
