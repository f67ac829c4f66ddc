/*
 * Fetches a single location fix from the platform LocationManager, reports it to a
 * LocationCallback and stores it as text in private shared preferences. requestLocation clears any
 * earlier registration, keeps the callback and registers this listener with the network and GPS
 * providers, plus the passive provider before any fix, all delivering on the main looper. The
 * first onLocationChanged unregisters everything, passes latitude and longitude to the callback,
 * saves them and drops the callback, so each further fix needs a new request. Both entry points
 * lock on the tracker itself, so background registration and main-thread delivery do not
 * interleave.
 */
package app.location

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationTracker(mContext: Context) : LocationListener {

    private val locationManager: LocationManager?

    val prefs: SharedPreferences

    var isTracking : Boolean = false

    var hasFix : Boolean = false

    private val latitudeKey = "LATITUDE"
    private val longitudeKey = "LONGITUDE"

    private var lastLocation: Location? = null

    private var callback: LocationCallback? = null

    init {

        this.locationManager =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        this.prefs = mContext.getSharedPreferences( "GPSTracker", Context.MODE_PRIVATE)

    }

    fun requestLocation(callback : LocationCallback) {

        CoroutineScope(Dispatchers.IO).launch {
            // Runs on an IO worker but takes the same lock as onLocationChanged, so a fix arriving
            // on the main thread waits until registration ends.
            synchronized(this@LocationTracker) {

            stopUpdates()

            // stopUpdates has just reset isTracking, so this branch is taken unless removeUpdates
            // threw SecurityException.
            if (!isTracking) {

                isTracking = true

                try {

                    // The callback is stored before registering, so that when GPS is refused (it
                    // needs fine location) the network provider registered first still reports.
                    this@LocationTracker.callback = callback

                    locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,0f,this@LocationTracker, Looper.getMainLooper())
                    locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0,0f,this@LocationTracker, Looper.getMainLooper())

                    // lastLocation is set only when a fix is delivered, so the passive provider is
                    // added only until the first fix ever arrives.
                    if(lastLocation == null) {
                        locationManager?.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0,0f,this@LocationTracker, Looper.getMainLooper())
                    }

                } catch (ex: SecurityException) {
                    ex.printStackTrace()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            }
        }


    }

    /**
     * Coordinates are stored as strings, so 52.5 becomes "52.5"; apply writes asynchronously, and
     * a null location writes nothing.
     */
    fun saveLocation(loc: Location?) {

        if (loc != null) {

            val editor = prefs.edit()

            editor.putString(latitudeKey, loc.latitude.toString())
            editor.putString(longitudeKey, loc.longitude.toString())

            editor.apply()
        }

    }

    fun stopUpdates() {

        locationManager?.let {

            try {

                it.removeUpdates(this)
                // A later requestLocation registers again.
                isTracking = false

            }catch (e: SecurityException) {
                e.printStackTrace()
            }

        }

    }

    override fun onLocationChanged(location: Location) {

        synchronized(this) {
        stopUpdates()
        callback?.let {

            // Every request reports its first fix.
            this.lastLocation = location
            it.success(lastLocation!!.latitude, lastLocation!!.longitude, true)
            saveLocation(lastLocation)


        }
        this.callback = null
        }

    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

}
