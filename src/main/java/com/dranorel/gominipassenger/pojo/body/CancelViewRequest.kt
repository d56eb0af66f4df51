package com.dranorel.gominipassenger.pojo.body

/**
 * Cancellation fees and policy for one of the passenger's trips.
 */
data class CancelViewRequest(
    val userId: String,
    val tripID: Int
)
