/*
 * Shows favorite contacts in a four-column grid where a tap calls the contact, or a prompt and
 * button when READ_CONTACTS is not granted. Each attach starts a new background HandlerThread.
 * loadContactsIfNeeded posts a DispatchRunnable to that thread only if the permission is granted,
 * the handler exists and reloadNeeded is false. The contacts list is shared with the adapter, and
 * updatePermissionView reads it to decide whether the empty-list text shows. EventBus strings,
 * handled on the main thread, refresh the views and start loads.
 */
package app.widget

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ClickDispatcher
import app.core.DispatchRunnable
import app.core.HashUtils
import app.adapter.ContactListAdapter
import app.icons.ContactsHelper
import citycache.ContactsRepository
import citycache.SearchResultItem
import com.welrovan.ioslauncher.view.CustomGridLayoutManager
import com.launcheriphone.ioslauncher.R
import events.EventBus
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class ContactWidget(context: Context) : RelativeLayout(context) {

    companion object {
        const val DEFAULT_FLAG = 0
    }
    private var loadThread: HandlerThread? = null
    private var loadHandler: Handler? = null
    /**
     * While true, loads are held back until three hours after lastLoadTime or until a force event
     * clears it.
     */
    @JvmField
    var reloadNeeded: Boolean = false
    @JvmField
    var lastLoadTime: Long = 0
    @JvmField
    val contacts: java.util.ArrayList<SearchResultItem> = java.util.ArrayList()
    private var contactRecycler: RecyclerView? =
        null
    var txtError: TextView? = null
    var noContact: TextView? = null
    var btnRequestPermission: TextView? = null

    lateinit var adapter: ContactListAdapter

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.favorites_contact_widget_layout, this, true)

        this.contactRecycler = findViewById<View>(R.id.rcv_contact) as RecyclerView
        this.txtError = findViewById(R.id.storage_error) as TextView?
        this.noContact = findViewById(R.id.dont_have_contact) as TextView?
        this.btnRequestPermission =
            findViewById(R.id.button_request_storage_permission) as TextView?
        this.btnRequestPermission!!.setOnClickListener(
            ClickDispatcher(
                this,
                21
            )
        )

        // A tap on a contact calls it.
        adapter = ContactListAdapter(context, contacts) { item: Any? -> ContactsHelper.callContact(item as SearchResultItem, context) }
        contactRecycler?.layoutManager = CustomGridLayoutManager(4)
        contactRecycler?.adapter = adapter
        // Runs before attach to set the prompt state; no load is posted because there is no load
        // handler yet.
        updatePermissionView()
    }

    fun updatePermissionView() {
        val checkPermission: Int = HashUtils.checkSelfPermission(
            this.context,
            Manifest.permission.READ_CONTACTS
        )
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            (txtError as View).visibility = GONE
            (btnRequestPermission as View).visibility = GONE
            (this.contactRecycler as View).visibility = VISIBLE
            // Example: with access granted and zero contacts, the grid is visible but empty and
            // the no-contact text shows.
            noContact?.visibility = if (contacts.isEmpty()) VISIBLE else GONE
            return
        }
        (txtError as View).visibility = VISIBLE
        (btnRequestPermission as View).visibility = VISIBLE
        (this.contactRecycler as View).visibility = GONE
        // Until contacts may be read, only the prompt shows.
        noContact?.visibility = GONE
    }

    fun loadContactsIfNeeded() {
        // AlarmManager.INTERVAL_HOUR × 3 is 10,800,000 ms; with lastLoadTime at 0 the elapsed time
        // is the whole epoch clock, so the flag is always cleared.
        if (System.currentTimeMillis() - lastLoadTime >= AlarmManager.INTERVAL_HOUR * 3) {
            reloadNeeded = false
        }
        val checkPermission = HashUtils.checkSelfPermission(
            this.context,
            Manifest.permission.READ_CONTACTS
        )
        // All three conditions are needed; a blocked call drops nothing from the queue and posts
        // nothing.
        if (checkPermission == PackageManager.PERMISSION_GRANTED && loadHandler != null && !reloadNeeded) {
            // Clearing queued runnables keeps a single pending load.
            loadHandler!!.removeCallbacksAndMessages(null)
            loadHandler!!.post(DispatchRunnable(this, 23))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getInstance().register(this)
        if (this.loadThread != null) {
            if (this.loadThread?.isAlive == true) {
                this.loadThread?.quitSafely()
            }
        }
        loadThread = HandlerThread("LOAD_EVENT_CONTACT")
        loadThread?.start()
        loadHandler = Handler(loadThread!!.looper)
        // Called after the handler exists, so an attach can post a load right away.
        loadContactsIfNeeded()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getInstance().unregister(this)
        if (loadThread != null) {
            if (loadThread?.isAlive == true) {
                loadThread?.quitSafely()
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onEvent(str: String?) {
        // A null string matches neither action and is ignored.
        if (str == null) return
        if (str == "INIT_CONTACT"){
            updatePermissionView()
            loadContactsIfNeeded()
            ContactsRepository.listeners
            ContactsRepository.loadContacts(context)
        } else if(str == "FORCE_LOAD_EVENT_CONTACT"){
            updatePermissionView()
            // Clearing the flag first means the post is blocked by nothing but the permission and
            // the handler, whatever the elapsed time.
            reloadNeeded = false
            loadContactsIfNeeded()
        }
    }
}
