package com.dranorel.gominipassenger.pojo.body

/**
 * Deletes one of the passenger's saved cards.
 */
data class DeleteCardRequest(
    val userId: String,
    val creditCardID: Int?
)
