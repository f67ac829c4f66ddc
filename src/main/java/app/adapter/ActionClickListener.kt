/*
 * Handles three unrelated click actions in one listener, picked by actionId, with target and
 * payload cast to the types that action expects. Action 0 passes a shortcut click on to the
 * adapter's shared item listener. Action 1 closes a dialog, then either asks to become the default
 * home app or opens a system settings screen. Any other value moves the selection between items of
 * an in-app content view.
 */
package app.adapter

import android.app.Activity
import android.app.Dialog
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.core.PlatformCompat
import com.android.launcher3.ShortcutInfo
import com.google.android.gms.internal.consent_sdk.DeviceMaker
import com.welrovan.ioslauncher.view.PremiumView.InappContentView
import com.welrovan.ioslauncher.view.PremiumView.InappItemView

/**
 * The constructor must pair target and payload with actionId: 0 needs a ShortcutInfo and an
 * AppListAdapter, 1 a Dialog and a Context, and any other value an InappContentView and an
 * InappItemView, otherwise the casts throw ClassCastException.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val info = target as ShortcutInfo
                val panel = payload as AppListAdapter
                // The shortcut is put on the view tag so that it travels with the click to the
                // adapter's item listener.
                view.tag = info
                view.isSaveEnabled = false
                panel.itemClickListener.onClick(view)
            }
            1 -> {
                val dialog = target as Dialog
                val context = payload as Context
                dialog.dismiss()
                // Ask to become the default home app, or open the matching system settings screen
                val fallback = try {
                    if (!DeviceMaker.isHuawei()) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            val roleManager = context.getSystemService("role") as RoleManager
                            // The flag is cleared just before the role request starts, so this
                            // path shows the request only once, and later clicks open home
                            // settings instead.
                            if (PlatformCompat.isHomeRoleAvailable(roleManager)
                                && !PlatformCompat.isHomeRoleHeld(roleManager)
                                && context.getSharedPreferences("MyPrefsFileAssistiveTouch", 0)
                                    .getBoolean("PREF_SHOW_DEFAULT_HOME_POPUP_KEY", true)
                            ) {
                                val intent = PlatformCompat.createHomeRoleIntent(roleManager)
                                // startActivityForResult needs an Activity, so a plain Context or
                                // a null role intent falls back to the settings screen.
                                if (context is Activity && intent != null) {
                                    context.getSharedPreferences("MyPrefsFileAssistiveTouch", 0)
                                        .edit()
                                        .putBoolean("PREF_SHOW_DEFAULT_HOME_POPUP_KEY", false)
                                        .apply()
                                    context.startActivityForResult(intent, 1542)
                                    return
                                }
                                Intent("android.settings.HOME_SETTINGS")
                            } else {
                                Intent("android.settings.HOME_SETTINGS")
                            }
                        } else {
                            Intent("android.settings.HOME_SETTINGS")
                        }
                    } else {
                        // The inner try lets a missing preferred-settings screen fall back to home
                        // settings instead of aborting the whole action.
                        try {
                            val intent = Intent("com.android.settings.PREFERRED_SETTINGS")
                            // New task, clearing any existing one
                            intent.addFlags(268468224)
                            context.startActivity(intent)
                            return
                        } catch (e: Exception) {
                            Intent("android.settings.HOME_SETTINGS")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
                try {
                    context.startActivity(fallback)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val contentView = target as InappContentView
                val product = payload as InappItemView
                // The old item is unselected before the new one is selected, so at most one item
                // shows as selected; with no previous selection this step is skipped.
                contentView.selectedView?.setSelectedView(false)
                contentView.selectedView = product
                product.setSelectedView(true)
            }
        }
    }
}
