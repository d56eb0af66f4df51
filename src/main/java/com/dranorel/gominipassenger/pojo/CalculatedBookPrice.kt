/*
 * Carries a booking's price parts: ticket, cancel fees, promo and total.
 */
package com.dranorel.gominipassenger.pojo

class CalculatedBookPrice(
    val totalTicketPrice: Double? = null,
    val cancelFees: Double? = null,
    val promoValue: Double? = null,
    val total: Double? = null
) : BaseResponse()
