package com.dranorel.gominipassenger.ui.rechargeWallet

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Recharges the wallet by card ("CREDIT") or Fawry ("FAWRY"), and keeps the saved cards current.
 */
class RechargeWalletPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<RechargeWalletView>(compositeDisposable, context) {

    fun rechargeWallet(amount: Int, creditCardID: Int, chargeMethod: String?) {
        RxNetworking.rechargeWallet(amount, creditCardID, chargeMethod)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.rechargeWalletSuccess(response) else view!!.rechargeWalletFailure(response)
            }) { view!!.rechargeWalletFailure(RechargeWalletResponse()) }
    }

    fun getCreditCardList() {
        RxNetworking.getCreditCardList()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.getCreditCardListSuccess(response) else view!!.getCreditCardListFail()
            }) { view!!.getCreditCardListFail() }
    }

    fun createBankSession() {
        RxNetworking.createBankSession()
            .doOnSubscribe { view!!.setLoading() }
            .doFinally { view!!.setLoaded() }
            .subscribe({ bankSessionResponse ->
                if (bankSessionResponse.success!!) {
                    view!!.bankSessionSuccess(bankSessionResponse)
                } else {
                    view!!.bankSessionFailure(bankSessionResponse.apiMsgEn)
                }
            }) { view!!.bankSessionFailure(SuccessResponse().apiMsgEn) }
    }

    fun creditInquiry() {
        RxNetworking.creditInquiry()
            .doOnSubscribe { view!!.setLoading() }
            .doFinally { view!!.setLoaded() }
            .subscribe({ successResponse ->
                if (successResponse.success!!) {
                    view!!.creditInquirySuccess(successResponse)
                } else {
                    view!!.creditInquiryFailure(successResponse)
                }
            }) { view!!.creditInquiryFailure(SuccessResponse()) }
    }
}
