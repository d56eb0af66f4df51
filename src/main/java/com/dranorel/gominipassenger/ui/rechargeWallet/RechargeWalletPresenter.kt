/*
 * Both requests follow one pattern: the subscription's disposable goes into the shared
 * CompositeDisposable, the server's success flag picks the view's success or failure callback, and
 * a request error reports failure with an empty response object. Only the recharge shows the
 * loader; the card list loads without it.
 */
package com.dranorel.gominipassenger.ui.rechargeWallet

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.ui.base.BankCardPresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Recharges the wallet by card ("CREDIT") or Fawry ("FAWRY"), and keeps the saved cards current.
 */
class RechargeWalletPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BankCardPresenter<RechargeWalletView>(compositeDisposable, context) {

    fun rechargeWallet(amount: Int, creditCardID: Int, chargeMethod: String?) {
        RxNetworking.rechargeWallet(amount, creditCardID, chargeMethod)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                // setLoaded comes from doFinally, which runs on success, on error and on disposal,
                // so the loader is cleared however the request ends.
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.rechargeWalletSuccess(response) else view!!.rechargeWalletFailure(response)
            }) { view!!.rechargeWalletFailure(RechargeWalletResponse()) }
    }

    /**
     * Unlike rechargeWallet, this shows no loader, and both kinds of failure reach
     * getCreditCardListFail with no details.
     */
    fun getCreditCardList() {
        RxNetworking.getCreditCardList()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.getCreditCardListSuccess(response) else view!!.getCreditCardListFail()
            }) { view!!.getCreditCardListFail() }
    }
}
