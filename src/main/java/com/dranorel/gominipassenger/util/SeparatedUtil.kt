package com.dranorel.gominipassenger.util

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/**
 * The parts that differ between Google services and other devices; this is the Google services one.
 */
object SeparatedUtil {

    fun initMap(context: Context) {
        MapsInitializer.initialize(context)
    }

    fun isGoogleServices(): Boolean = true
}
