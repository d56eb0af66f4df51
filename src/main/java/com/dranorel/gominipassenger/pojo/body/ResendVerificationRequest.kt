package com.dranorel.gominipassenger.pojo.body

/**
 * Sends the phone verification code again.
 */
data class ResendVerificationRequest(
    val userId: String
)
