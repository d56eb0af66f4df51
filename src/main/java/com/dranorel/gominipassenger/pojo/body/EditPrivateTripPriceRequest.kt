package com.dranorel.gominipassenger.pojo.body

/**
 * Prices an edited private trip.
 */
data class EditPrivateTripPriceRequest(
    val idTrip: Int,
    val tripTime: String?,
    val pickupCount: Int
)
