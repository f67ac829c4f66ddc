package app.widget

/** Reads the battery level and redraws the card; runs on the card's worker thread. */
class BatteryRefreshTask(val widget: BatteryWidget, val kind: Int) : Runnable {
    override fun run() {
        widget.updateBattery()
    }
}
