package com.dranorel.gominipassenger.pojo.body

/**
 * Reserves seats on a trip; paymentType "0" is cash, "1" is card.
 */
data class BookTripRequest(
    val userId: String,
    val tripID: String?,
    val stationID: String?,
    val dropOffStationID: String?,
    val paymentType: String?,
    val seats: List<Int>?,
    val useWallet: String?
)
