package com.dranorel.gominipassenger.pojo

/**
 * A place from the map lookups: its address and coordinates.
 */
class GooglePlace(
    val address: String? = null,
    val googleGeometry: GoogleGeometry? = null
) {
    class GoogleGeometry(val googleLocation: GoogleLocation? = null)

    class GoogleLocation(val lat: Double = 0.0, val lng: Double = 0.0)
}
