package com.dranorel.gominipassenger.pojo.body

/**
 * Buys a wallet package.
 */
data class SubmitPackageRequest(
    val userId: String,
    val packageID: Int,
    val paymentMethod: String?
)
