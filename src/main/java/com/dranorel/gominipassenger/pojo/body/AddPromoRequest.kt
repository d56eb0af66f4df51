package com.dranorel.gominipassenger.pojo.body

/**
 * Activates a promo code for the passenger.
 */
data class AddPromoRequest(
    val userId: String,
    val promo: String?
)
