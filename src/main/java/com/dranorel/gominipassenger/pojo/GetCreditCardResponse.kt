package com.dranorel.gominipassenger.pojo

/**
 * The passenger's saved cards; creditCardTimeStamp changes whenever the list does.
 */
class GetCreditCardResponse(
    val creditCardList: ArrayList<CreditCard>? = null,
    val creditCardTimeStamp: String? = null
) : BaseResponse()
