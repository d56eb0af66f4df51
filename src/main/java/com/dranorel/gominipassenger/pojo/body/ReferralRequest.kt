package com.dranorel.gominipassenger.pojo.body

/**
 * Applies another passenger's referral code.
 */
data class ReferralRequest(
    val userId: String,
    val referralCode: String
)
