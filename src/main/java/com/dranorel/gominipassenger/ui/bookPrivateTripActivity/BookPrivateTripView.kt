/*
 * Adds the booking, saved-card and fare callbacks to the add-card callbacks of BankCardView.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.ui.base.BankCardView

/**
 * Shared by both private-trip booking screens; only ui/bookPrivateTripActivity asks for a fare.
 */
interface BookPrivateTripView : BankCardView {
    /**
     * Both booking outcomes receive a BookedTripDetails. After a request error it is a newly
     * built, empty one.
     */
    fun BookPrivateTripSuccess(bookPrivateTripResponse: BookedTripDetails?)
    fun BookPrivateTripFailure(bookPrivateTripResponse: BookedTripDetails?)
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail()
    /**
     * The fare callbacks have empty bodies, so a screen that never asks for a fare does not have
     * to override them.
     */
    fun privateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?) {}
    fun privateTripPriceFailure(privateTripPriceResponse: PrivateTripPriceResponse?) {}
}
