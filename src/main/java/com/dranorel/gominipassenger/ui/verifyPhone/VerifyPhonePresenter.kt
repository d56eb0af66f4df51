/*
 * Each method sends one RxNetworking request and adds its subscription to the shared
 * CompositeDisposable as soon as it is subscribed, so clearing that container ends the call. It
 * then routes the answer to VerifyPhoneView by the response's success flag. Both verification
 * paths turn loading on and off and share verifySuccess and verifyFail. Resending shows no
 * loading.
 */
package com.dranorel.gominipassenger.ui.verifyPhone

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Verifies the passenger's phone with the SMS code or with a Firebase ID token, and resends the code.
 */
class VerifyPhonePresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<VerifyPhoneView>(compositeDisposable, context) {

    /**
     * A network error reaches verifyFail as a new empty SuccessResponse, not as the server's
     * answer. A null code is sent as an empty string.
     */
    fun reVerifyNumber(userId: Int, verificationCode: String?) {
        RxNetworking.verifyPhone(userId.toString(), verificationCode.orEmpty())
            .doOnSubscribe {
                compositeDisposable?.add(it)
                // doFinally turns loading off after success, after an error or on disposal.
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.verifySuccess(response) else view!!.verifyFail(response)
            }) { view!!.verifyFail(SuccessResponse()) }
    }

    fun verifyFirebase(phone: String?, token: String?) {
        RxNetworking.verifyFirebasePhone(phone, token.orEmpty())
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.verifySuccess(response) else view!!.verifyFail(response)
            }) { view!!.verifyFail(SuccessResponse()) }
    }

    /**
     * A refused resend passes the English API message whatever the language. A network error
     * passes the throwable's message.
     */
    fun resendVerification(userId: Int) {
        RxNetworking.reSendVerificationCode(userId.toString())
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.resendCodeSuccess() else view!!.resendCodeFail(response.apiMsgEn)
            }) { view!!.resendCodeFail(it.message) }
    }
}
