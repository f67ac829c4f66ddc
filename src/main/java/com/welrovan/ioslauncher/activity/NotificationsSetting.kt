/*
 * Shows whether this launcher's notification listener is running and steers the user to the
 * system's notification access screen. On each resume the switch is set from
 * LauncherNotificationListener.ensureCollectorRunning, and that result is kept in checked. Tapping
 * the switch or the turn-on row puts the switch back to that stored value and opens a guide dialog
 * instead of toggling anything. The dialog is built in the companion so it can be shown from any
 * Context. It sizes its illustration to the text width and offers a button that launches the
 * system listener settings.
 */
package com.welrovan.ioslauncher.activity

import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.android.launcher3.notification.LauncherNotificationListener
import com.welrovan.ioslauncher.view.SwitchIOS
import com.launcheriphone.ioslauncher.R

class NotificationsSetting : BaseActivity(), View.OnClickListener {

    var switchCompat: SwitchIOS? = null
    /**
     * Last state reported on resume; onClick restores the switch to it, so a tap never leaves the
     * switch flipped by itself.
     */
    var checked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notificatios_setting)
        switchCompat = findViewById(R.id.switchCompat)
        switchCompat?.setOnClickListener(this)
        findViewById<View>(R.id.action_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.action_bar_label).setText(R.string.notifications_header)
        findViewById<View>(R.id.turn_on).setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the switch updates after the user comes back from
        // the system settings screen.
        checked = LauncherNotificationListener.ensureCollectorRunning(this)
        switchCompat!!.isChecked = checked
    }

    fun isEnabledNotify(context: Context): Boolean {
        try {
            val pkgName = context.packageName
            // The secure setting holds colon-separated flattened component names, e.g.
            // "pkg.a/.X:pkg.b/.Y"; any entry whose package equals this app's package returns true.
            val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            if (!TextUtils.isEmpty(flat)) {
                val names = flat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (name in names) {
                    val cn = ComponentName.unflattenFromString(name)
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.packageName)) {
                            return true
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            e.message
        }
        return false
    }

    override fun onClick(v: View) {
        switchCompat?.isChecked = checked
        showDialog(this@NotificationsSetting)
    }

    companion object {
        fun showDialog(context: Context) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.notification_setting_guide_layout)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val description = context.getString(R.string.msg_missing_notification_access, context.getString(R.string.lable_app))
            val content = dialog.findViewById<TextView>(R.id.content)
            content.text = description
            val imageView = dialog.findViewById<ImageView>(R.id.image)
            imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removed first so the resize happens only once, on the first pre-draw pass
                    // after layout.
                    imageView.viewTreeObserver.removeOnPreDrawListener(this)
                    val marginLayoutParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                    if (content.width > 0) {
                        marginLayoutParams.width = content.width
                        // Keeps a 700:260 aspect ratio; a text view 1050 px wide gives 1050 * 260
                        // / 700 = 390 px of height.
                        marginLayoutParams.height = marginLayoutParams.width * 260 / 700
                        imageView.layoutParams = marginLayoutParams
                    }
                    // Returning false skips this frame, so the next one is drawn with the new
                    // image size.
                    return false
                }
            })
            dialog.findViewById<View>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dialog.dismiss()
                }
            })
            dialog.findViewById<View>(R.id.settings).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    try {
                        val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                        // NEW_TASK is needed because the context passed in may not be an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    dialog.dismiss()
                }
            })
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
