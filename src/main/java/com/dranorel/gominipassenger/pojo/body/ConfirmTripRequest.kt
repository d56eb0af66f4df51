package com.dranorel.gominipassenger.pojo.body

/**
 * Confirms the passenger's reservation on a trip.
 */
data class ConfirmTripRequest(
    val userId: String,
    val tripID: String?
)
