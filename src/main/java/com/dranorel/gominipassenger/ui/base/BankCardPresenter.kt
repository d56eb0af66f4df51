/*
 * Runs the two requests of the add-card flow and sends each outcome to one of the BankCardView
 * callbacks. Each request shows the view's loading state on subscribe and clears it in doFinally,
 * so setLoaded runs after a success, a refusal or an error alike. Each disposable joins the shared
 * CompositeDisposable right after subscribe, so disposing that container cancels a request still
 * running.
 */
package com.dranorel.gominipassenger.ui.base

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SuccessResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Opens the bank session for a new card, then asks the server whether the card was stored.
 */
open class BankCardPresenter<V : BankCardView>(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<V>(compositeDisposable, context) {


    /**
     * A false success flag passes the response's apiMsgEn to bankSessionFailure. A request error
     * passes apiMsgEn of a newly built SuccessResponse instead.
     */
    fun createBankSession() {
        val disposable = RxNetworking.createBankSession()
            .doOnSubscribe { view!!.setLoading() }
            .doFinally { view!!.setLoaded() }
            .subscribe({ bankSessionResponse ->
                if (bankSessionResponse.success!!) {
                    view!!.bankSessionSuccess(bankSessionResponse)
                } else {
                    view!!.bankSessionFailure(bankSessionResponse.apiMsgEn)
                }
            }) { view!!.bankSessionFailure(SuccessResponse().apiMsgEn) }
        compositeDisposable?.add(disposable)
    }

    /**
     * A refusal and a request error both reach creditInquiryFailure. In the error case the
     * argument is a new, empty SuccessResponse rather than the server's reply.
     */
    fun creditInquiry() {
        val disposable = RxNetworking.creditInquiry()
            .doOnSubscribe { view!!.setLoading() }
            .doFinally { view!!.setLoaded() }
            .subscribe({ successResponse ->
                if (successResponse.success!!) {
                    view!!.creditInquirySuccess(successResponse)
                } else {
                    view!!.creditInquiryFailure(successResponse)
                }
            }) { view!!.creditInquiryFailure(SuccessResponse()) }
        compositeDisposable?.add(disposable)
    }
}
