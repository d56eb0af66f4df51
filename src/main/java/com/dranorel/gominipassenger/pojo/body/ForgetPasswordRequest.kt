package com.dranorel.gominipassenger.pojo.body

/**
 * Sends a new password to the account's email.
 */
data class ForgetPasswordRequest(
    val email: String
)
