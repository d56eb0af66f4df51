package com.dranorel.gominipassenger.pojo.body

/**
 * The passenger's upcoming trips.
 */
data class UpcomingTripsRequest(
    val userId: String
)
