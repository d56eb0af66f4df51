package com.dranorel.gominipassenger.ui.rechargeWallet

import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Wallet recharge by card or Fawry, and the add-card flow.
 */
interface RechargeWalletView : BaseView {
    fun rechargeWalletSuccess(rechargeWalletResponse: RechargeWalletResponse?)
    fun rechargeWalletFailure(successResponse: RechargeWalletResponse?)
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail(): Unit?
    fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    fun bankSessionFailure(bankSessionFailure: String?)
    fun creditInquirySuccess(successResponse: SuccessResponse?)
    fun creditInquiryFailure(successResponse: SuccessResponse?)
}
