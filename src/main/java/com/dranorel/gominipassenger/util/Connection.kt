/*
 * Two checks, each read from a system service when called: whether an active network is connected,
 * and whether the GPS provider is switched on.
 */
package com.dranorel.gominipassenger.util

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager

object Connection {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, which is not equal to true, so the result is
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun isGPSAvailable(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
