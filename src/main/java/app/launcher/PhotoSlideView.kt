/*
 * Shows a photo chosen at random from the device's image storage, with its year and month-day, in
 * a fixed-height launcher view. Attaching starts a background HandlerThread and calls
 * updateVisibility. When storage permission is granted and no paths are loaded, updateVisibility
 * posts DispatchRunnable(this, 1) to that thread; when permission is missing, it shows an error
 * text and a request button instead. showNextPhoto removes a random entry from path and posts
 * DispatchRunnable(this, 0) on the main thread after half an hour. Detaching clears main-thread
 * posts, quits the thread and unregisters from EventBus, and a "load_event_photos" event re-runs
 * updateVisibility.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.core.HashUtils

import app.icons.StoragePermissions

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.launcheriphone.ioslauncher.R

import com.bumptech.glide.load.engine.DiskCacheStrategy

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

import org.greenrobot.eventbus.ThreadMode

import com.bumptech.glide.request.RequestOptions

class PhotoSlideView(context: Context) : RelativeLayout(context) {
    var btnRequestPermission: TextView?
    var path: ArrayList<NamedTimestamp> = ArrayList()
    var txtError: TextView?
    private val imageView: ImageView
    private var photoThread: HandlerThread? = null
    /**
     * Stays null until the first attach, so updateVisibility skips posting before then. Each
     * attach rebinds it to a new thread.
     */
    private var photoHandler: Handler? = null
    /**
     * All delayed posts go through this handler, and onDetachedFromWindow removes every pending
     * one at once.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private fun openDefaultGallery() {
        // Without storage permission a click on the view does nothing.
        if (HashUtils.checkPermission(context, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            val defaultGallery = this.defaultGallery
            if (defaultGallery != null) {
                val launchIntent = context.packageManager.getLaunchIntentForPackage(defaultGallery)
                if (launchIntent != null) {
                    context.startActivity(launchIntent)
                }
            }
        }
    }

    private val defaultGallery: String?
        private get() {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            val pm = context.packageManager
            // Lists the activities that can pick an image from external storage. The first match's
            // package is taken as the gallery, and null is returned when there is none.
            val resolveInfos = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (resolveInfos.size <= 0) {
                return null
            }
            var name: String? = null
            try {
                name = resolveInfos[0].activityInfo.packageName
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return name
        }

    // Trả về danh sách đường dẫn các photo trong bộ nhớ của máy kèm thời gian sửa đổi.
    val randomPath: ArrayList<NamedTimestamp>
        get() {
            val named: ArrayList<NamedTimestamp> = ArrayList<NamedTimestamp>()
            val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED)
            val cursor: Cursor? = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED)
            try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Reads the file path from the DATA column. Rows whose file no longer exists
                    // are skipped, and the stored time is the file's lastModified, not DATE_ADDED.
                    val path = cursor.getString(cursor.getColumnIndex(projection[1]))
                    val file = File(path)
                    if (file.exists()) {
                        val time = file.lastModified()
                        named.add(NamedTimestamp(time, path))
                    }
                } while (cursor.moveToNext())
            }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor?.close()
            }
            return named
        }

    fun updateVisibility() {
        if (HashUtils.checkPermission(context, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
            txtError!!.visibility = View.GONE
            btnRequestPermission!!.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // A load is posted only when path is empty, so a loaded list is not replaced. Any
            // pending work on the photo thread is cleared first so that loads do not pile up.
            if (HashUtils.checkPermission(context, StoragePermissions.STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED && photoHandler != null && path.size < 1) {
                photoHandler!!.removeCallbacksAndMessages(null)
                photoHandler!!.post(DispatchRunnable(this, 1))
            }
        } else {
            // Hiển thị cảnh báo không có quyền lấy ảnh trong bộ nhớ
            txtError!!.visibility = View.VISIBLE
            btnRequestPermission!!.visibility = View.VISIBLE

            // Ẩn ImageView
            imageView.visibility = View.GONE
            // Passing 0 blanks both date texts.
            setDate(0)
        }
    }

    fun showNextPhoto() {
        try {
            if (path.size > 0) {
                // The index lies in [0, size), and the chosen entry is removed. Three paths
                // therefore give three different photos before the list is empty.
                val randomIndex: Int = Random().nextInt(path.size)
                val path = this.path.removeAt(randomIndex)
                val requestManager: RequestManager = Glide.with(context.applicationContext)
                requestManager.load(path.name)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop())
                        .into(imageView)
                if (this.path.size > 0) {
                    // 60 * 60 * 1000 / 2 = 1,800,000 ms, which is 30 minutes. The post happens
                    // only while entries remain, so after the last photo nothing further is
                    // scheduled.
                    mainHandler.postDelayed(DispatchRunnable(this, 0), (60 * 60 * 1000 / 2).toLong())
                }
                setDate(path.timestamp)
            }
        } catch (ignored: Exception) {
        }
    }

    init {
        val decorView =
                LayoutInflater.from(context).inflate(R.layout.view_photo_slide, this, true)
        val contentView = decorView.findViewById<View>(R.id.content)
        imageView = findViewById(R.id.image_view)
        val params = contentView.layoutParams
        params.height = resources.getDimensionPixelOffset(R.dimen.extensition_widget_height)
        setOnClickListener { openDefaultGallery() }
        txtError = findViewById(R.id.storage_error)
        btnRequestPermission = findViewById(R.id.button_request_storage_permission)
        btnRequestPermission!!.setOnClickListener(PermissionClickListener(this))
    }


    private fun setDate(timestamp: Long) {
        val txtDate = findViewById<TextView>(R.id.text_year)
        // The timestamp is in milliseconds. "yyyy" fills text_year, and "MMMM dd" fills text_month
        // with the full month name and day, both in the default locale.
        if (timestamp > 0) {

            val currentDateTime = SimpleDateFormat("yyyy",
                Locale.getDefault()).format(Date(timestamp))
            txtDate.text = currentDateTime


            val monthtime = SimpleDateFormat("MMMM dd",
                Locale.getDefault()).format(Date(timestamp))
            val txtmonth = findViewById<TextView>(R.id.text_month)
            txtmonth.text = monthtime

        } else {
            txtDate.text = ""
            val txtmonth = findViewById<TextView>(R.id.text_month)
            txtmonth.text = ""
        }
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A thread left over from an earlier attach is quit before a new one replaces it.
        if (photoThread != null) {
            if (photoThread!!.isAlive) {
                photoThread!!.quitSafely()
            }
        }
        photoThread = HandlerThread("LOAD_EVENT_PHOTOS")
        photoThread!!.start()
        // The handler is bound to the new thread's looper, so posted loads run off the main
        // thread.
        photoHandler = Handler(photoThread!!.looper)
        updateVisibility()
        // Paths left from an earlier attach restart the half-hour post without reloading.
        if (path.size > 0) {
            mainHandler.postDelayed(DispatchRunnable(this, 0), (60 * 60 * 1000 / 2).toLong())
        }
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing all main-thread callbacks stops any delayed post from firing after detach.
        mainHandler.removeCallbacksAndMessages(null)
        if (photoThread != null) {
            if (photoThread!!.isAlive) {
                photoThread!!.quitSafely()
            }
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String?) {
        if (event == null) return
        // Only this exact string triggers a refresh, and ThreadMode.MAIN delivers it on the main
        // thread where the views are changed.
        if (event == "load_event_photos") {
            updateVisibility()
        }
    }
}
