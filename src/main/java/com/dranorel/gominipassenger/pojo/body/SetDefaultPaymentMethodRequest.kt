package com.dranorel.gominipassenger.pojo.body

/**
 * The passenger's default payment method ("CASH", "CREDIT" or "0") and wallet use ("0"/"1").
 */
data class SetDefaultPaymentMethodRequest(
    val userId: String,
    val paymentMethod: String?,
    val useWallet: String
)
