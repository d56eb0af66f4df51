package com.dranorel.gominipassenger.pojo

/**
 * Answer of a wallet recharge or a payment; a Fawry payment carries its reference number and
 * expiry time.
 */
class RechargeWalletResponse(
    val referenceNumber: String? = null,
    val expirationTime: String? = null,
    val statusDescription: String? = null
) : BaseResponse()
