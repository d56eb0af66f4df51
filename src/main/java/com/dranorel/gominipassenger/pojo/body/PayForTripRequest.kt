package com.dranorel.gominipassenger.pojo.body

/**
 * The bank OTP payment form of a booked trip.
 */
data class PayForTripRequest(
    val IDPassenger: String?,
    val IDTrip: String?,
    val BatchNumber: String?
)
