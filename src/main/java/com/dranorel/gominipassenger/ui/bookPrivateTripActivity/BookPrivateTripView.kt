package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Shared by both private-trip booking screens; only ui/bookPrivateTripActivity asks for a fare.
 */
interface BookPrivateTripView : BaseView {
    fun BookPrivateTripSuccess(bookPrivateTripResponse: BookedTripDetails?)
    fun BookPrivateTripFailure(bookPrivateTripResponse: BookedTripDetails?)
    fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    fun bankSessionFailure(bankSessionFailure: String?)
    fun creditInquirySuccess(successResponse: SuccessResponse?)
    fun creditInquiryFailure(successResponse: SuccessResponse?)
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail()
    fun privateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?) {}
    fun privateTripPriceFailure(privateTripPriceResponse: PrivateTripPriceResponse?) {}
}
