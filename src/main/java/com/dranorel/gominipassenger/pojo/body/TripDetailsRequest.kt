package com.dranorel.gominipassenger.pojo.body

/**
 * Details of one of the passenger's trips.
 */
data class TripDetailsRequest(
    val userId: String,
    val tripID: Int,
    val tripType: String?
)
