package time

import java.util.Calendar

/**
 * The calendar fields of one instant (now by default) in this device's time zone.
 */
class TimeSnapshot(millis: Long = System.currentTimeMillis()) {
    private val calendar = Calendar.getInstance().apply { timeInMillis = millis }

    fun totalMinutes(): Long = calendar.timeInMillis / 60000L

    fun hourOfDay(): Int = calendar[Calendar.HOUR_OF_DAY]

    fun dayOfMonth(): Int = calendar[Calendar.DAY_OF_MONTH]

    fun month(): Int = calendar[Calendar.MONTH]
}
