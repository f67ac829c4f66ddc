/*
 * Draws the battery widget: it reads the charge from the sticky battery broadcast, paints a ring,
 * a progress arc and an icon into a bitmap, and sends that bitmap with the percentage text to
 * every battery widget. Paints, sizes, icon and bounds are stored on the given provider for this
 * draw. The last drawn percentage is kept in BatteryWidgetProvider.lastLevel, which is shared
 * across calls, so unchanged readings are skipped.
 */
package app.weather.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.widget.RemoteViews
import com.welrovan.ioslauncher.widget.custom.BatteryWidgetProvider
import com.launcheriphone.ioslauncher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BatteryWidgetUpdate(context: Context, hasPower: Boolean, provider: BatteryWidgetProvider,
                             appWidgetManager: AppWidgetManager) {
    // Nothing is read or drawn while the screen is not interactive.
    if (!(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) return

    //Handle battery level sticky broadcast intent
    val batteryIntent: Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        // With a null receiver this only returns the current sticky battery intent and registers
        // nothing.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED)
    else context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
    val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 1) ?: 0
    // A scale of 0 or less falls back to 100; for example, level 180 with scale 200 gives 90.
    val percentage = (level * 100 / (if (scale > 0) scale else 100)).toInt()
    // Redraws only when the percentage has changed or hasPower forces it; the stored value is
    // updated further down.
    if (percentage == BatteryWidgetProvider.lastLevel && !hasPower) return
    provider.batteryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 5f
        strokeCap = Paint.Cap.ROUND
        color = Color.GREEN
    }
    provider.outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
        color = 0x80FFFFFF.toInt()
    }

    // Side length of the square bitmap in pixels, capped at 256.
    provider.level =
        context.resources.getDimensionPixelSize(R.dimen.battery_progress_size).coerceAtMost(256)
    // Stroke width set 10% wider than the dimension, so 10 px gives 11.
    provider.progress =
        context.resources.getDimensionPixelSize(R.dimen.battery_progress_stroke) * 1.1f
    provider.icon = context.resources.getDrawable(R.drawable.icon_iphone)
    BatteryWidgetProvider.lastLevel = percentage
    val views = RemoteViews(
        context.packageName, R.layout.battery_widget_provider_layout
    )
    val batteryBitmap = Bitmap.createBitmap(provider.level, provider.level, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(batteryBitmap)

    // Insets the ring by one stroke width on each side, so side 256 and stroke 11 give bounds from
    // 11 to 245.
    val rect = provider.bounds.apply {
        set(
            provider.progress,
            provider.progress,
            provider.level - provider.progress,
            provider.level - provider.progress
        )
    }
    provider.outlinePaint!!.strokeWidth = provider.progress
    provider.batteryPaint!!.color = if (percentage < 10) Color.RED else Color.GREEN
    provider.batteryPaint!!.strokeWidth = provider.progress
    // The faint full outline is drawn first so that the progress arc lies on top of it.
    canvas.drawArc(rect, 0f, 360f, false, provider.outlinePaint!!)
    // Progress arc starts at the top of the circle, 3.6 degrees per percent
    canvas.drawArc(
        rect,
        270f,
        percentage * 3.6f,
        false,
        provider.batteryPaint!!
    )
    // The icon is inset by 3.2 stroke widths, truncated, so stroke 11 gives 35.
    val iconOffset = (provider.progress * 3.2).toInt()
    val icon = provider.icon!!.apply {
        setBounds(iconOffset, iconOffset, provider.level - iconOffset, provider.level - iconOffset)
    }
    // Drawing the drawable runs on the main thread.
    withContext(Dispatchers.Main.immediate) {
        icon.draw(canvas)
    }
    views.setImageViewBitmap(R.id.widget_battery_progress, batteryBitmap)
    views.setTextViewText(R.id.widget_battery_text, "${percentage}%")
    // Tapping the widget opens the system battery usage screen.
    views.setOnClickPendingIntent(
        R.id.widget_battery_layout,
        PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_POWER_USAGE_SUMMARY),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    )
    val componentName = ComponentName(context, BatteryWidgetProvider::class.java)
    appWidgetManager.updateAppWidget(componentName, views)
}
