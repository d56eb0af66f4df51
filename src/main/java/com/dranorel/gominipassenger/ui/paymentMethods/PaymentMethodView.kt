/*
 * These are callbacks for the payment methods screen, with one success and one failure method per
 * request. The requests cover the card list, deleting a card, making a card the default, choosing
 * the default payment method, a bank session, a credit inquiry and redeeming loyalty points.
 * Deleting a card and setting the default card both hand back a GetCreditCardResponse, the same
 * type as the card list.
 */
package com.dranorel.gominipassenger.ui.paymentMethods

import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Saved cards, default payment method, adding a card and redeeming loyalty points.
 */
interface PaymentMethodView : BaseView {
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail()
    fun deleteCardSuccess(creditCardResponse: GetCreditCardResponse?)
    fun deleteCardFail()
    fun setDefaultCreditCardSuccess(creditCardResponse: GetCreditCardResponse?)
    fun setDefaultCreditCardFail()
    fun setDefaultPaymentMethodSuccess()
    fun setDefaultPaymentMethodFail()
    fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    fun bankSessionFailure(bankSessionFailure: String?)
    fun creditInquirySuccess(successResponse: SuccessResponse?)
    fun creditInquiryFailure(successResponse: SuccessResponse?)
    fun redeemLoyaltyPointsSuccess(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?)
    fun redeemLoyaltyPointsFail(redeemLoyaltyPointsResponse: RedeemLoyaltyPointsResponse?)
}
