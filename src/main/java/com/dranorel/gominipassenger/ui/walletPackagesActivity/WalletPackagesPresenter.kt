/*
 * Three independent requests, each sent through RxNetworking, added to the shared
 * CompositeDisposable on subscribe and answered on WalletPackagesView by the success flag. Their
 * failures differ in shape: the package list gives a message, buying gives a response object, and
 * the card list gives nothing.
 */
package com.dranorel.gominipassenger.ui.walletPackagesActivity

import android.content.Context
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * The wallet packages on offer, buying one with the chosen payment method, and the saved cards.
 */
class WalletPackagesPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<WalletPackagesView>(compositeDisposable, context) {

    /**
     * A refused list gives the server's message in the stored language, English for "en" and
     * Arabic for any other value. A network error gives the throwable's message.
     */
    fun getPackages() {
        RxNetworking.getPackages()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.walletPackagesSuccess(response)
                else view!!.walletPackagesFail(
                    if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") response.apiMsgEn else response.apiMsgAr
                )
            }) { view!!.walletPackagesFail(it.message) }
    }

    /**
     * A network error reaches submitPackagesFail as a new empty BookedTripDetails, never as null.
     */
    fun submitPackages(packageID: Int, paymentMethod: String?) {
        RxNetworking.submitPackages(packageID, paymentMethod)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.submitPackagesSuccess(response) else view!!.submitPackagesFail(response)
            }) { view!!.submitPackagesFail(BookedTripDetails()) }
    }

    fun getCreditCardList() {
        RxNetworking.getCreditCardList()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.getCreditCardListSuccess(response) else view!!.getCreditCardListFail()
            }) { view!!.getCreditCardListFail() }
    }
}
