package com.dranorel.gominipassenger.pojo.body

/**
 * Makes one of the passenger's saved cards the default.
 */
data class SetDefaultCardRequest(
    val userId: String,
    val creditCardID: Int?
)
