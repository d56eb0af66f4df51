package com.dranorel.gominipassenger.pojo.body

/**
 * Prices a private trip.
 */
data class PrivateTripFareRequest(
    val fromCityID: Int,
    val toCityID: Int,
    val busID: Int,
    val passengers: String,
    val pickupCount: Int
)
