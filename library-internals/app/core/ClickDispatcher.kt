// Cut from src/main/java/app/core/ClickDispatcher.kt: the first commit's lines that left the build (library internals).
// ---- first-commit lines 3-6
import dramerex.gs
import dramerex.rk1
import dramerex.vo0
import android.app.Dialog
// ---- first-commit lines 30-33
            0 -> gs.a(target as gs, view)
            1 -> rk1.a(target as rk1, view)
            2 -> vo0.a(target as vo0, view)
            3 -> com.welrovan.ioslauncher.activity.CropImageActivity.onBackClick(
// ---- first-commit lines 37-41
            4 -> com.welrovan.ioslauncher.activity.DefaultWallpaperActivity.onStartButtonClick(
                target as com.welrovan.ioslauncher.activity.DefaultWallpaperActivity,
                view,
            )
            5 -> com.welrovan.ioslauncher.activity.EditAppActivity.dismissDialogClick(target as Dialog, view)
// ---- first-commit lines 46-66
            7 -> {
                val activity = target as com.welrovan.ioslauncher.activity.HiddenAppActivity
                com.welrovan.ioslauncher.activity.HiddenAppActivity.handleClick(activity, view)
            }
            8 -> com.welrovan.ioslauncher.activity.LibrarySettingActivity.onAppItemClicked(
                target as com.welrovan.ioslauncher.activity.LibrarySettingActivity,
                view,
            )
            9 -> com.welrovan.ioslauncher.activity.NotificationsSetting.onBackClick(
                target as com.welrovan.ioslauncher.activity.NotificationsSetting,
                view,
            )
            10 -> com.welrovan.ioslauncher.activity.SplashLanguageActivity.onNextClicked(
                target as com.welrovan.ioslauncher.activity.SplashLanguageActivity,
                view,
            )
            11 -> com.welrovan.ioslauncher.activity.WallPaperActivity.onApplyClicked(
                target as com.welrovan.ioslauncher.activity.WallPaperActivity,
                view,
            )
            12 -> com.welrovan.ioslauncher.activity.WeatherSettingActivity.onBackClick(
// ---- first-commit lines 85-88
            14 -> {
                val dialog = target as app.dialog.ClosableDialog
                dialog.dismiss()
            }
// ---- first-commit lines 162-166
            22 -> app.launcher.PhotoSlideView.openDefaultGallery(target as app.launcher.PhotoSlideView)
            else -> com.welrovan.ioslauncher.widget.weather.WeatherView.runOnClick(
                target as com.welrovan.ioslauncher.widget.weather.WeatherView,
                view,
            )
