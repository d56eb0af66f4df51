package com.dranorel.gominipassenger

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.dranorel.gominipassenger.application.GoShuttlePassengerApplication

/**
 * Google-services flavour helper for the device location, read from the platform LocationManager:
 * firstLocation is the first fix seen and stays, lastKnownLocation is read again on every call.
 * Both are null while no provider has a fix or the location permission is missing.
 */
class LocationHelper private constructor(private val context: Context) {

    var firstLocation: Location? = null
        get() {
            if (field == null) field = lastKnownLocation
            return field
        }
        private set

    val lastKnownLocation: Location?
        get() {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return try {
                locationManager.getProviders(true)
                    .mapNotNull { locationManager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time }
            } catch (e: SecurityException) {
                null
            }
        }

    companion object {
        private var instance: LocationHelper? = null

        @JvmStatic
        fun getLocationHelper(): LocationHelper? {
            if (instance == null) {
                instance = LocationHelper(GoShuttlePassengerApplication.getAppContext())
            }
            return instance
        }

        // Property form of getLocationHelper() for Kotlin callers.
        val locationHelper: LocationHelper?
            @JvmName("locationHelper") get() = getLocationHelper()
    }
}
