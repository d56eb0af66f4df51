package com.dranorel.gominipassenger.pojo.body

/**
 * Pays for a private trip.
 */
data class PaymentRequest(
    val userId: String,
    val idTrip: Int,
    val paymentMethod: String?,
    val tripCalculate: Int
)
