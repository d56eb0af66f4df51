package com.dranorel.gominipassenger.pojo.body

/**
 * Sets a new password.
 */
data class ChangePasswordRequest(
    val userId: String,
    val password: String
)
