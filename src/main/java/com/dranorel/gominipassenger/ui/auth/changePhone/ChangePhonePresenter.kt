/*
 * Sends the replacement phone for the stored passenger and reports the outcome to the attached
 * view.
 */
package com.dranorel.gominipassenger.ui.auth.changePhone

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Replaces the stored passenger's wrongly entered phone number.
 */
class ChangePhonePresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<ChangePhoneView>(compositeDisposable, context) {

    /**
     * The phone arrives already prefixed with 2. Loading is shown on subscribe and hidden in
     * doFinally. A false success flag returns the server's answer, and a network error returns an
     * empty SuccessResponse.
     */
    fun changePhone(phone: String) {
        RxNetworking.changePhone(phone)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.changePhoneSuccess(response) else view!!.changePhoneFail(response)
            }) { view!!.changePhoneFail(SuccessResponse()) }
    }
}
