package com.dranorel.gominipassenger.pojo.body

/**
 * Stations nearest to a location.
 */
data class NearestStationsRequest(
    val latitude: Double,
    val longitude: Double
)
