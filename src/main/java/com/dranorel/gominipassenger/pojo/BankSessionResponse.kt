package com.dranorel.gominipassenger.pojo

/**
 * A payment-gateway session opened by the backend, used to add a card.
 */
class BankSessionResponse(
    val idSession: String? = null,
    val apiVersion: String? = null,
    val bankMerchant: String? = null
) : BaseResponse()
