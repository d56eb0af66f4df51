/*
 * Sends one register request with the fixed source "FACEBOOK" and passes the result to the view,
 * showing the loading state while it runs.
 */
package com.dranorel.gominipassenger.ui.completeFacebookRegister

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Registers a Facebook user with the mobile (and email) typed on the screen.
 */
class CompleteFacebookRegisterPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<CompleteFacebookRegisterView>(compositeDisposable, context) {

    /**
     * socialID is captured by the success lambda and handed back with a successful Register, so
     * the screen gets it without reading it from the response.
     */
    fun registerAccount(
        name: String?, email: String?, socialID: String?, birthDate: String?,
        mobile: String?, picture: String?, password: String?, gender: String?
    ) {
        RxNetworking.register(name, email, socialID, birthDate, mobile, picture, password, gender, "FACEBOOK")
            .doOnSubscribe {
                // The disposable joins the shared CompositeDisposable on subscribe, before any
                // response arrives.
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ register ->
                if (register.success!!) view!!.registerSuccess(register, socialID) else view!!.registerFailed(register)
            }) { view!!.registerFailed(Register()) }
    }
}
