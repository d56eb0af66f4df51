package com.dranorel.gominipassenger.pojo.body

/**
 * Cancels the given seat reservations of a trip.
 */
data class CancelActionRequest(
    val userId: String,
    val tripID: Int,
    val seatsID: List<Int>?
)
