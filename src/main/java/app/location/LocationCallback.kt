package app.location

/**
 * Receives the first location fix of a LocationTracker request.
 */
fun interface LocationCallback {
    fun success(latitude: Double?, longitude: Double?, success: Boolean)
}
