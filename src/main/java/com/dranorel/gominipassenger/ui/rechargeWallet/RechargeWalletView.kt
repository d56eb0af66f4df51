/*
 * These are the callbacks RechargeWalletPresenter drives. Each finished request ends in a success
 * or failure call, with the server's reply or with an empty RechargeWalletResponse when the
 * request itself errored.
 */
package com.dranorel.gominipassenger.ui.rechargeWallet

import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.ui.base.BankCardView

/**
 * Wallet recharge by card or Fawry, and the add-card flow.
 */
interface RechargeWalletView : BankCardView {
    fun rechargeWalletSuccess(rechargeWalletResponse: RechargeWalletResponse?)
    fun rechargeWalletFailure(successResponse: RechargeWalletResponse?)
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail(): Unit?
}
