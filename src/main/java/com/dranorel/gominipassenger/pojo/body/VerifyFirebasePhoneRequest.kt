package com.dranorel.gominipassenger.pojo.body

/**
 * Marks the phone verified with a Firebase phone-auth token.
 */
data class VerifyFirebasePhoneRequest(
    val userId: String,
    val phone: String?,
    val token: String
)
