package com.dranorel.gominipassenger.view

import android.location.Location

/**
 * Implemented by screens that use the device location once it is known.
 */
interface ViewLocationReceived {
    fun onLocationReceived(location: Location?)
}
