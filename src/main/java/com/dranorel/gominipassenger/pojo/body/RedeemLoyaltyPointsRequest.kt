package com.dranorel.gominipassenger.pojo.body

/**
 * Turns the passenger's loyalty points into wallet balance.
 */
data class RedeemLoyaltyPointsRequest(
    val userId: String,
    val actualLoyaltyPointsBalance: Double
)
