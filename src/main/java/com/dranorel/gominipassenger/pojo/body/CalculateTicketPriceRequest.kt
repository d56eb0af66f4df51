package com.dranorel.gominipassenger.pojo.body

/**
 * Prices the chosen seats, optionally paying from the wallet.
 */
data class CalculateTicketPriceRequest(
    val userId: String,
    val tripID: String,
    val stationID: String,
    val dropOffStationID: String,
    val seats: List<Int>?,
    val useWallet: String?
)
