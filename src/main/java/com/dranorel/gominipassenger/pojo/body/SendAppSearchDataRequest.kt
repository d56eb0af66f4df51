package com.dranorel.gominipassenger.pojo.body

/**
 * Records the trip, stations and seats the passenger chose before booking.
 */
data class SendAppSearchDataRequest(
    val userId: String,
    val tripID: String,
    val stationID: String,
    val dropOffStationID: String,
    val seats: List<Int>?
)
