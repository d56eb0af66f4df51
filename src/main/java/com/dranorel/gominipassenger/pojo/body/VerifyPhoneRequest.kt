package com.dranorel.gominipassenger.pojo.body

/**
 * Checks the SMS verification code of the passenger's phone.
 */
data class VerifyPhoneRequest(
    val userId: String,
    val verificationCode: String
)
