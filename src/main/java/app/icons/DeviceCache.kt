package app.icons

/** Values read once per process (see IconUtils.totalMemoryMb). */
object DeviceCache {
    @JvmField
    var cachedTotalMemoryMb = 0L
}
