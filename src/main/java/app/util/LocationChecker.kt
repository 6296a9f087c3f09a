/*
 * Reports whether the GPS location provider is enabled, asking the system LocationManager.
 */
package app.util

import android.content.Context
import android.location.LocationManager
import com.renrador.gbr.App

object LocationChecker {
    val isGpsEnabled: Boolean
        get() {
            val locationManager =
                App.instance!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            var gpsEnabled = false
            try {
                // Any exception, including the one from a missing LocationManager, is printed and
                // leaves the result false.
                gpsEnabled = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return gpsEnabled
        }
}
