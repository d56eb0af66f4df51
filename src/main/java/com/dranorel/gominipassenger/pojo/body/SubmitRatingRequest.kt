package com.dranorel.gominipassenger.pojo.body

/**
 * Rates a finished trip; rateFlag 0 is an explicit submit, 1 a dismissed rating sheet.
 */
data class SubmitRatingRequest(
    val userId: String,
    val tripID: Int,
    val driverRate: Int,
    val bookingRate: Int,
    val busRate: Int,
    val review: String,
    val rateFlag: Int
)
