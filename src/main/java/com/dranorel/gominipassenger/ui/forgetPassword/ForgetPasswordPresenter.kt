/*
 * Sends the forgot-password request for an email and routes the outcome to the attached view.
 * Subscribing adds the disposable to the shared container and switches the view to loading.
 * doFinally then restores the view whether the server accepts, rejects or the request errors.
 */
package com.dranorel.gominipassenger.ui.forgetPassword

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class ForgetPasswordPresenter(compositeDisposable: CompositeDisposable, context: Context) : BasePresenter<ForgetPasswordView>(compositeDisposable, context) {
    fun sendNewPassword(email: String) {
        RxNetworking.forgetPassword(email).doOnSubscribe { disposable ->
            compositeDisposable?.add(disposable!!)
            view!!.setLoading()
        }
                .doFinally { view!!.setLoaded() }
                .subscribe({ successResponse: SuccessResponse ->
                    successResponse.apiMsgAr = successResponse.apiMsgAr
                    successResponse.apiMsgEn = successResponse.apiMsgEn
                    successResponse.apiTitleEn = successResponse.apiTitleEn
                    successResponse.apiTitleAr = successResponse.apiTitleAr
                    // A reply with success false still arrives in this handler and is routed to
                    // forgetPasswordFail.
                    if (successResponse.success!!) {
                        view!!.forgetPasswordSuccess(successResponse)
                    } else {
                        // Request errors also end in forgetPasswordFail, with an empty
                        // SuccessResponse in place of server texts.
                        view!!.forgetPasswordFail(successResponse)
                    }
                }) { e: Throwable? -> view!!.forgetPasswordFail(SuccessResponse()) }
    }
}
