package app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.dispatch.DispatchRunnable
import citycache.SearchResultItem
import com.android.launcher3.Launcher
import com.welrovan.ioslauncher.activity.ActivityGoPremium
import com.welrovan.ioslauncher.activity.HomeActivity
import com.welrovan.ioslauncher.activity.SplashCallbackAdapter
import com.launcheriphone.ioslauncher.R

/** Single [View.OnClickListener] that runs the click action selected by [type] on [target]. */
class ClickDispatcher(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    /**
     * target must be of the class cast for type, or a ClassCastException is thrown.
     */
    override fun onClick(view: View) {
        // A type with no branch does nothing.
        when (type) {
            3 -> com.welrovan.ioslauncher.activity.CropImageActivity.handleBackClick(
                target as com.welrovan.ioslauncher.activity.CropImageActivity,
                view,
            )
            6 -> com.welrovan.ioslauncher.activity.EffectSetting.onClassicEffectSelected(
                target as com.welrovan.ioslauncher.activity.EffectSetting,
                view,
            )
            12 -> com.welrovan.ioslauncher.activity.WeatherSettingActivity.onActionBackClick(
                target as com.welrovan.ioslauncher.activity.WeatherSettingActivity,
                view,
            )
            13 -> {
                val item = target as SearchResultItem
                val context = view.context
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.fromParts("sms", item.description, null))
                    // NEW_TASK is needed because the view's context need not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Checking resolution first avoids ActivityNotFoundException when no SMS
                    // handler exists. Other exceptions are ignored.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                } catch (exception: Exception) {
                }
            }
            15 -> {
                val d = target as com.welrovan.ioslauncher.fragment.SearchFullScreenDialog
                // The toast replaces the request only when no rationale is due and the
                // ContactWidget flag is off.
                if (!(d.context as HomeActivity).shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                    if (!app.icons.IconUtils.getWidgetFlag(d.context, app.widget.ContactWidget::class.java.name)) {
                        ToastUtils.showToast(d.context, d.resources.getString(R.string.txt_grant_permission_contact_to_search))
                        return
                    }
                }
                (d.context as HomeActivity).requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 202)
                // After the flag is cleared, a later tap with no rationale due shows the toast
                // instead of requesting again.
                app.icons.IconUtils.setWidgetFlag(d.context, app.widget.ContactWidget::class.java.name, false)
            }
            16 -> {
                val h = target as com.welrovan.ioslauncher.view.HelpView
                h.close()
            }
            17 -> {
                val v = target as app.ui.PremiumFunctionView
                // Purchase needs a selected view tagged with a PairHolder and a non-null
                // premiumOnClick. Otherwise a toast is shown.
                if (v.inappContentView.selectedView != null && v.mPremiumOnClick != null && v.inappContentView.selectedView!!.tag != null && v.inappContentView.selectedView!!.tag is app.ui.PairHolder) {
                    // premiumOnClick must be a SplashCallbackAdapter whose activity is an
                    // ActivityGoPremium, or these casts throw.
                    val activity: ActivityGoPremium = (v.mPremiumOnClick!! as SplashCallbackAdapter).activity
                        as ActivityGoPremium
                    ActivityGoPremium.startPurchase(activity, v.inappContentView.selectedView!!.tag as app.ui.PairHolder)
                } else {
                    Toast.makeText(
                        v.context,
                        R.string.can_not_purchase_try_again,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            18 -> {
                val searchView = target as com.welrovan.ioslauncher.view.SearchAnimView
                searchView.searchEdit.setText("")
            }
            19 -> {
                val v = target as com.welrovan.ioslauncher.view.SplashGuideLineView
                // With 3 intro images, taps on pages 0 and 1 advance. On page 2 the click goes to
                // guideActivity, and nothing happens if it is null.
                if (v.currentPage < v.introImages.size - 1) {
                    v.currentPage++
                    v.introPager.post(DispatchRunnable(v, 27))
                } else {
                    v.guideActivity?.onClick(null)
                }
            }
            20 -> {
                val v = target as app.widget.BatteryWidget
                try {
                    // Any exception is swallowed, for example when no activity handles the power
                    // usage screen.
                    v.context.startActivity(Intent("android.intent.action.POWER_USAGE_SUMMARY"))
                } catch (exception: Exception) {
                }
            }
            21 -> {
                val v = target as app.widget.ContactWidget
                val launcher = Launcher.getLauncher(v.context)
                // This uses the same rule as type 15. It requests when a rationale is due or the
                // flag is set, and otherwise shows a toast.
                if (launcher.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS") || app.icons.IconUtils.getWidgetFlag(v.context, app.widget.ContactWidget::class.java.name)) {
                    launcher.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 202)
                    app.icons.IconUtils.setWidgetFlag(v.context, app.widget.ContactWidget::class.java.name, false)
                } else {
                    ToastUtils.showToast(v.context, v.resources.getString(R.string.grant_favorite_contact_permission))
                }
            }
        }
    }
}
