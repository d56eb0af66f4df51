/*
 * Holds wallet balance, minimum recharge and loyalty points, each zero by default.
 */
package com.dranorel.gominipassenger.pojo

class BalanceResponse(
    val balance: Double = 0.0,
    val minWalletRecharge: Int = 0,
    val actualLoyaltyPointsBalance: Double = 0.0
) : BaseResponse()
