/*
 * Carries a private trip's price and total, both whole numbers.
 */
package com.dranorel.gominipassenger.pojo

class PrivateTripPriceResponse(
    val privateTripPrice: Int = 0,
    val total: Int = 0
) : BaseResponse()
