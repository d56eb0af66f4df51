/*
 * Each request of the trip screen reports through a success and failure pair: the bus seat scheme,
 * a promo code, the ticket price, booking, sending search data, a bank session, a credit inquiry,
 * saved cards, the cancellation policy and a new search. Four of these, the scheme, promo code,
 * price and booking, also have a loading and loaded pair.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import com.dranorel.gominipassenger.pojo.AppSearchDataResponse
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CalculatedBookPrice
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Callbacks of TripInfoPresenter for the trip screen.
 */
interface TripInfoView : BaseView {
    fun getBusSchemeSuccess(busScheme: BusScheme)
    fun getBusSchemeFail(busScheme: BusScheme)
    fun setLoadingGetBusScheme()
    fun setLoadedGetBusScheme()
    fun setLoadingAddPromoCode()
    fun setLoadedAddingPromoCode()
    /**
     * Besides the answer, this callback receives the promo code that was sent.
     */
    fun addPromoSuccess(successResponse: SuccessResponse, promoCode: String)
    /**
     * A failure may come with no response at all.
     */
    fun addPromoFail(successResponse: SuccessResponse?)
    fun setLoadingCalculateTicketPrice()
    fun setLoadedCalculateTicketPrice()
    /**
     * The trip ID comes back together with the calculated price.
     */
    fun calculateTicketPriceSuccess(calculatedBookPrice: CalculatedBookPrice, tripID: String)
    fun calculateTicketPriceFail(calculatedBookPrice: CalculatedBookPrice?)
    fun bookLoading()
    fun bookLoaded()
    fun bookTripSuccess(bookedTripDetails: BookedTripDetails)
    fun bookTripFailed(bookedTripDetails: BookedTripDetails)
    fun sendAppSearchDataSuccess(appSearchDataResponse: AppSearchDataResponse?)
    fun sendAppSearchDataFail(appSearchDataResponse: AppSearchDataResponse?)
    fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    /**
     * A failed bank session carries only a message, not a response object.
     */
    fun bankSessionFailure(bankSessionFailure: String?)
    fun creditInquirySuccess(successResponse: SuccessResponse?)
    fun creditInquiryFailure(successResponse: SuccessResponse?)
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail()
    fun getCancelPolicySuccess(cancellationPolicyResponse: CancellationPolicyResponse?)
    fun getCancelPolicyFail(cancellationPolicyResponse: CancellationPolicyResponse?)
    fun onSearchResultSuccess(searchTripResult: SearchTripResult?)
    fun onSearchResultFail(searchTripResult: SearchTripResult?)
}
