/*
 * Sends a new password for the stored passenger and reports success or failure to the attached
 * view.
 */
package com.dranorel.gominipassenger.ui.auth.changePassword

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Sets a new password for the stored passenger.
 */
class ChangePasswordPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<ChangePasswordView>(compositeDisposable, context) {

    /**
     * Loading shows on subscribe and clears in doFinally after any outcome. A false success flag
     * passes the server's response to changePasswordFail, while a network error passes a new empty
     * SuccessResponse.
     */
    fun changePassword(password: String) {
        RxNetworking.changePassword(password)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.changePasswordSuccess(response) else view!!.changePasswordFail(response)
            }) { view!!.changePasswordFail(SuccessResponse()) }
    }
}
