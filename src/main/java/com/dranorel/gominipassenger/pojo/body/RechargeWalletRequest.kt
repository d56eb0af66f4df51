package com.dranorel.gominipassenger.pojo.body

/**
 * Recharges the wallet by amount, by card ("CREDIT", with creditCardID) or "FAWRY".
 */
data class RechargeWalletRequest(
    val userId: String,
    val amount: Int,
    val creditCardID: Int?,
    val chargeMethod: String?
)
