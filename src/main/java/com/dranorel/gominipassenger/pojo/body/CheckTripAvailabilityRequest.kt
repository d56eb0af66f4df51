package com.dranorel.gominipassenger.pojo.body

/**
 * Whether a bus is free for a private trip at dateTime.
 */
data class CheckTripAvailabilityRequest(
    val dateTime: String,
    val busID: Int,
    val fromCityID: Int,
    val toCityID: Int
)
