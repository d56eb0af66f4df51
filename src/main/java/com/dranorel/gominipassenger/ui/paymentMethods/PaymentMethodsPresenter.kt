/*
 * Drives a payment-methods screen by turning each user action into one RxNetworking request and
 * passing the outcome to the attached PaymentMethodView. Every method subscribes, checks the
 * response's success flag, and calls a matching success or fail method on the view; a transport
 * error also goes to the fail method. Six of the seven methods call setLoading when they subscribe
 * and setLoaded when the request ends. The three card methods and setDefaultPaymentMethod also add
 * their subscription to the CompositeDisposable held by BasePresenter, and setDefaultPaymentMethod
 * writes the new choice into the stored CoreUserData.
 */
package com.dranorel.gominipassenger.ui.paymentMethods

import android.content.Context
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.CreditCard
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.RedeemLoyaltyPointsResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PaymentMethodsPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<PaymentMethodView?>(compositeDisposable, context) {
    /**
     * A view must be attached whenever a callback runs, because every callback here reaches it
     * through getView()!!.
     */
    fun getCreditCardList() {
        val observable: Observable<GetCreditCardResponse> = RxNetworking.getCreditCardList()
        // The disposable is added to the composite before the request runs, so disposing the
        // composite cancels it. When the composite is null, the subscription is not tracked.
        observable.doOnSubscribe { disposable: Disposable? ->
            if (compositeDisposable != null) compositeDisposable!!.add(disposable!!)
            getView()!!.setLoading()
        }.doFinally { getView()!!.setLoaded() }
            .subscribe(
                { getCreditCardResponse: GetCreditCardResponse ->
                    if (getCreditCardResponse.getSuccess()!!) {
                        // A response whose success flag is false is reported to the view as a
                        // failed load.
                        getView()!!.getCreditCardListSuccess(getCreditCardResponse)
                    } else {
                        getView()!!.getCreditCardListFail()
                    }
                }
            ) { throwable: Throwable? -> getView()!!.getCreditCardListFail() }
    }

    /**
     * The card must be non-null: card!! throws in the caller before any request is built. On
     * success the view receives a GetCreditCardResponse, not a plain acknowledgement.
     */
    fun setDefaultCard(card: CreditCard?) {
        val observable: Observable<GetCreditCardResponse> = RxNetworking.setDefaultCard(card!!)
        observable.doOnSubscribe { disposable: Disposable? ->
            if (compositeDisposable != null) compositeDisposable!!.add(disposable!!)
            getView()!!.setLoading()
        }.doFinally { getView()!!.setLoaded() }
            .subscribe(
                { creditCardResponse: GetCreditCardResponse ->
                    if (creditCardResponse.getSuccess()!!) {
                        getView()!!.setDefaultCreditCardSuccess(creditCardResponse)
                    } else {
                        getView()!!.setDefaultCreditCardFail()
                    }
                }
            ) { throwable: Throwable? -> getView()!!.setDefaultCreditCardFail() }
    }

    /**
     * This uses the same non-null rule and loading bracket as setDefaultCard. On success the view
     * receives the GetCreditCardResponse returned by the delete call.
     */
    fun deleteCard(card: CreditCard?) {
        val observable: Observable<GetCreditCardResponse> = RxNetworking.deleteCard(card!!)
        observable.doOnSubscribe { disposable: Disposable? ->
            if (compositeDisposable != null) compositeDisposable!!.add(disposable!!)
            getView()!!.setLoading()
        }.doFinally { getView()!!.setLoaded() }
            .subscribe(
                { getCreditCardResponse: GetCreditCardResponse ->
                    if (getCreditCardResponse.getSuccess()!!) {
                        getView()!!.deleteCardSuccess(getCreditCardResponse)
                    } else {
                        getView()!!.deleteCardFail()
                    }
                }
            ) { throwable: Throwable? -> getView()!!.deleteCardFail() }
    }

    fun setDefaultPaymentMethod(paymentMethod: String?, isUseWallet: Int) {
        // The wallet flag is sent as text, so 1 goes out as "1", while the stored CoreUserData
        // keeps it as an Int.
        val observable: Observable<SuccessResponse> = RxNetworking.setDefaultPaymentMethod(
            paymentMethod, isUseWallet.toString()
        )
        observable.doOnSubscribe { disposable: Disposable? ->
            if (compositeDisposable != null) compositeDisposable!!.add(disposable!!)
            getView()!!.setLoading()
        }.doFinally { getView()!!.setLoaded() }
            .subscribe(
                { successResponse: SuccessResponse ->
                    if (successResponse.getSuccess()!!) {
                        getView()!!.setDefaultPaymentMethodSuccess()
                        // The stored user data changes only after the server reports success, so a
                        // failed or errored request leaves the saved default as it was. The view
                        // is told of success before the save runs.
                        val saved: CoreUserData = SharedPreferenceHelper.preferenceHelper!!.getCoreUserData()!!
                        saved.setDefaultPayment(paymentMethod)
                        saved.setUseWallet(isUseWallet)
                        SharedPreferenceHelper.preferenceHelper!!.saveCoreUserData(saved, getContext(), true)
                    } else {
                        getView()!!.setDefaultPaymentMethodFail()
                    }
                }
            ) { throwable: Throwable? -> getView()!!.setDefaultPaymentMethodFail() }
    }

    fun createBankSession() {
        // Unlike the card calls, this subscription is never added to the composite, so disposing
        // the composite does not cancel it.
        val observable: Observable<BankSessionResponse> = RxNetworking.createBankSession()
        observable.doOnSubscribe { disposable: Disposable? -> getView()!!.setLoading() }
            .doFinally { getView()!!.setLoaded() }
            .subscribe(
                { success: BankSessionResponse ->
                    if (success.getSuccess()!!) {
                        getView()!!.bankSessionSuccess(success)
                    } else {
                        // A server-side failure passes on the response's own English message. A
                        // transport error instead passes the message of a newly built
                        // SuccessResponse, so the view gets whatever that class holds by default.
                        getView()!!.bankSessionFailure(success.getApiMsgEn())
                    }
                }
            ) { throwable: Throwable? -> getView()!!.bankSessionFailure(SuccessResponse().getApiMsgEn()) }
    }

    /**
     * On failure the view receives the whole response rather than only a message. On a transport
     * error it receives a freshly constructed SuccessResponse.
     */
    fun creditInquiry() {
        val observable: Observable<SuccessResponse> = RxNetworking.creditInquiry()
        observable.doOnSubscribe { disposable: Disposable? -> getView()!!.setLoading() }
            .doFinally { getView()!!.setLoaded() }
            .subscribe(
                { success: SuccessResponse ->
                    if (success.getSuccess()!!) {
                        getView()!!.creditInquirySuccess(success)
                    } else {
                        getView()!!.creditInquiryFailure(success)
                    }
                }
            ) { throwable: Throwable? -> getView()!!.creditInquiryFailure(SuccessResponse()) }
    }

    fun redeemLoyaltyPoints(actualLoyaltyPointsBalance: Double) {
        // The balance is passed to the request exactly as given; nothing here checks its range or
        // sign.
        val observable: Observable<RedeemLoyaltyPointsResponse> = RxNetworking.redeemLoyaltyPoints(actualLoyaltyPointsBalance)
        // No doOnSubscribe or doFinally, so the view gets no setLoading/setLoaded pair and the
        // subscription is not tracked; errors are reported to the view as a failed redeem.
        observable.subscribe(
            { successResponse: RedeemLoyaltyPointsResponse ->
                if (successResponse.getSuccess()!!) {
                    getView()!!.redeemLoyaltyPointsSuccess(successResponse)
                } else {
                    // Both failure routes call redeemLoyaltyPointsFail. A transport error hands it
                    // a newly constructed RedeemLoyaltyPointsResponse rather than a reply from the
                    // server.
                    getView()!!.redeemLoyaltyPointsFail(successResponse)
                }
            }, { throwable -> getView()!!.redeemLoyaltyPointsFail(RedeemLoyaltyPointsResponse()) })
    }
}
