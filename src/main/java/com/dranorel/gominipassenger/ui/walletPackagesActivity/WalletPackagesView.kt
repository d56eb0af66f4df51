/*
 * Callbacks of the wallet-packages screen: the package list or a failure message, the purchase
 * result as a BookedTripDetails either way, and the saved card list or a bare failure.
 */
package com.dranorel.gominipassenger.ui.walletPackagesActivity

import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.WalletPackagesResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Wallet packages, buying one, and the saved cards to pay with.
 */
interface WalletPackagesView : BaseView {
    fun walletPackagesSuccess(walletPackagesResponse: WalletPackagesResponse?)
    fun walletPackagesFail(msg: String?)
    fun submitPackagesSuccess(bookedTripDetails: BookedTripDetails?)
    fun submitPackagesFail(bookedTripDetails: BookedTripDetails?)
    fun getCreditCardListSuccess(creditCardResponse: GetCreditCardResponse?)
    fun getCreditCardListFail()
}
