/*
 * Turns weather readings into text labels and offers location helpers. The instance methods map
 * wind speed to the Beaufort scale (thresholds in metres per second) and map a UV index value to a
 * band. The companion reverse-geocodes coordinates to a place name and decides day or night from
 * today's sunrise and sunset. It also runs the flow that gets location turned on:
 * requestTurnOnLocation checks the providers, enableLoc asks Play services to show the settings
 * dialog, and any failure falls back to the system location settings screen. get() hands out one
 * shared instance, which it creates on first use.
 */
package com.welrovan.ioslauncher.widget.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.Geocoder
import android.location.LocationManager
import android.text.TextUtils
import android.text.format.DateFormat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location

class WeatherHelper {

    /**
     * The thresholds are tested from low to high and the first bound that fits wins, so every band
     * includes its upper bound; for example 6.0 fails 5.5, passes 7.9 and gives "Moderate breeze",
     * while anything above 32.6 gives "Hurricane force".
     */
    fun getWindValue(speed: Double): String {
        var windNo = "Calm"
        windNo = if (speed < 0.5) {
            "Calm"
        } else if (speed <= 1.5) {
            "Light air"
        } else if (speed <= 3.3) {
            "Light breeze"
        } else if (speed <= 5.5) {
            "Gentle breeze"
        } else if (speed <= 7.9) {
            "Moderate breeze"
        } else if (speed <= 10.7) {
            "Fresh breeze"
        } else if (speed <= 13.8) {
            "Strong breeze"
        } else if (speed <= 17.1) {
            "High wind,moderate gale,near gale"
        } else if (speed <= 20.7) {
            "Gale,fresh gale"
        } else if (speed <= 24.4) {
            "Strong/severe gale"
        } else if (speed <= 28.4) {
            "Storm,whole gale"
        } else if (speed <= 32.6) {
            "Violent storm"
        } else {
            "Hurricane force"
        }
        return windNo
    }

    /**
     * Same first-match ladder: 1.9 is "Low", 2.5 fails < 2 and lands in <= 5 as "Moderate", 7.0 is
     * "High", and anything above 10 is "Extreme".
     */
    fun getUVValue(value: Double): String {
        var uv = "Low"
        uv = if (value < 2) {
            "Low"
        } else if (value <= 5) {
            "Moderate"
        } else if (value <= 7) {
            "High"
        } else if (value <= 10) {
            "Very high"
        } else {
            "Extreme"
        }
        return uv
    }


    companion object {

        private const val TAG = "WeatherHelper"
        /**
         * Request code passed to startResolutionForResult, so the Activity's result callback
         * receives the settings dialog's outcome under 190.
         */
        const val REQUEST_LOCATION = 190

        /**
         * Treats timeStamp as seconds since the epoch and multiplies by 1000 for Calendar, e.g.
         * 1_700_000_000 becomes 1_700_000_000_000 ms, then formats it in the default time zone.
         */
        private fun getDate(timeStamp: Long): String {
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = timeStamp * 1000L
            return DateFormat.format("yyyy-MM-dd kk:mm", calendar).toString()
        }

        /**
         * Falls back to "lat,lng" printed as Floats, e.g. 48.5, 2.25 gives "48.5,2.25", when there
         * is no match, all three names are empty, or anything throws. That includes a null context
         * (context!!) and a null result list (addresses!!). The Geocoder call runs synchronously
         * on the calling thread.
         */
        @JvmStatic
        fun getAddress(context: Context?, lat: Double, lng: Double): String? {
            return try {
                // Create a Geocoder instance
                val geocoder = Geocoder(context!!, Locale.getDefault())
                val addresses = geocoder.getFromLocation(lat, lng, 1)

                // Process the geocoding results
                var location: String? = "${lat.toFloat()},${lng.toFloat()}"
                if (addresses!!.size > 0) {
                    val address = addresses[0]
                    val areaLocality = address.locality
                    val areaSubAdmin = address.subAdminArea
                    val adminArea = address.adminArea
                    val countryName = address.countryName

                    // Choose the most appropriate location information
                    if (!TextUtils.isEmpty(areaLocality)) {
                        location = areaLocality
                    } else if (!TextUtils.isEmpty(adminArea)) {
                        location = adminArea
                    } else if (!TextUtils.isEmpty(areaSubAdmin)) {
                        location = areaSubAdmin
                    }
                }
                location
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                "${lat.toFloat()},${lng.toFloat()}"
            }

            // If geocoding fails, return the coordinates as a fallback
        }

        private lateinit var horoscopeHelper: WeatherHelper

        /**
         * The first call creates the instance and later calls return that same object.
         */
        fun get(): WeatherHelper {
            if (!::horoscopeHelper.isInitialized) {
                horoscopeHelper = WeatherHelper()
            }
            return horoscopeHelper
        }

        @JvmStatic
        fun isDayTime(lat: Double, lng: Double): Boolean {
            // Get current sunrise and sunset time
            return try {
                // Location takes its coordinates as strings, and sunrise and sunset are computed
                // for today's date in the device's default time zone.
                val calculator = SunriseSunsetCalculator(Location(lat.toString(), lng.toString()), TimeZone.getDefault())

                //current
                val rightNow = Calendar.getInstance()
                val sunSetToday = calculator.getOfficialSunsetCalendarForDate(rightNow)
                val sunriseNow = Calendar.getInstance()
                val sunriseToday = calculator.getOfficialSunriseCalendarForDate(sunriseNow)

                //latest updated today
                val currentSkyStatus = Calendar.getInstance()
                // after and before are strict, so the exact sunrise or sunset instant counts as
                // night; with sunrise at 06:30 and sunset at 19:45, noon gives true and 20:00
                // gives false.
                val isItLight = currentSkyStatus.after(sunriseToday) && currentSkyStatus.before(sunSetToday)


                //return decision
                isItLight
            } catch (e: Exception) {
                // Any failure, such as a place with no sunrise today, reports daytime.
                e.printStackTrace()
                true
            }
        }

        fun getKey(): String {
            return "YOUR_API_KEY"
        }




        /**
         * Does nothing if GPS or network location is already on. A device with a GPS provider gets
         * the in-app dialog, and any other device is sent to the settings screen.
         */
        @JvmStatic
        fun requestTurnOnLocation(launcher: Activity) {
            if (!isProviderEnabled(launcher)) {
                if (hasGPSDevice(launcher)) {
                    enableLoc(launcher)
                } else {
                    gotoLocationSetting(launcher)
                }
            }
        }

        @JvmStatic
        fun isProviderEnabled(context: Context): Boolean {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        /**
         * Checks only that a GPS provider exists, not that it is switched on, so a device with GPS
         * turned off still returns true.
         */
        private fun hasGPSDevice(context: Context): Boolean {
            val mgr = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = mgr.getAllProviders() ?: return false
            return providers.contains(LocationManager.GPS_PROVIDER)
        }


        @JvmStatic
        fun enableLoc(launcher: Activity) {
            try {
                // The request sent is high accuracy, 30000 ms interval, 5000 ms fastest interval.
                val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 30000)
                    .setMinUpdateIntervalMillis(5000)
                    .build()
                val builder = LocationSettingsRequest.Builder()
                builder.addLocationRequest(request)
                builder.setAlwaysShow(true)
                val result = LocationServices.getSettingsClient(launcher).checkLocationSettings(builder.build())
                // On success nothing happens. RESOLUTION_REQUIRED launches the system dialog, and
                // if that launch throws SendIntentException or the error is not resolvable, it
                // drops through to the settings screen. SETTINGS_CHANGE_UNAVAILABLE goes straight
                // to the settings screen, and any other status code is ignored.
                result.addOnCompleteListener { task1 ->
                    try {
                        task1.getResult(ApiException::class.java)
                    } catch (e: ApiException) {
                        when (e.statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                         // Show the dialog by calling startResolutionForResult().
                            {
                                try {
                                    val rae = e as ResolvableApiException
                                    rae.startResolutionForResult(launcher, REQUEST_LOCATION)
                                    // Returning here skips the settings-screen fallback below once
                                    // the dialog has started.
                                    return@addOnCompleteListener
                                } catch (sie: IntentSender.SendIntentException) {
                                } catch (e1: ClassCastException) {
                                }
                                gotoLocationSetting(launcher)
                            }

                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> gotoLocationSetting(launcher)
                            else -> {}
                        }
                    }
                }
            } catch (ex: Exception) {
                // Any exception while building or starting the settings check also ends on the
                // system settings screen.
                gotoLocationSetting(launcher)
            }
        }

        fun gotoLocationSetting(context: Context) {
            val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
            // The flag lets this start from a Context that is not an Activity; without it, such a
            // start throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }


}
