package com.dranorel.gominipassenger.pojo.body

/**
 * Replaces a wrongly entered phone number before verification.
 */
data class ChangePhoneRequest(
    val userId: String,
    val phone: String
)
