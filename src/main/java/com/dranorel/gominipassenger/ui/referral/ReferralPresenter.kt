/*
 * There are two independent server calls behind ReferralView: submitting a referral code, and
 * logging in with a CoreUserData object. Each adds its subscription to the shared
 * CompositeDisposable and wraps the request in setLoading and setLoaded. The server's success flag
 * then picks the matching callback, and a request error goes to the failure callback with an empty
 * SuccessResponse or Login.
 */
package com.dranorel.gominipassenger.ui.referral

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.CoreUserData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends the referral code, then logs the new passenger in with the stored data: by Facebook when
 * a social ID is stored, otherwise with email and password.
 */
class ReferralPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<ReferralView>(compositeDisposable, context) {

    /**
     * The code is passed on unchanged, and nothing here checks it first.
     */
    fun referralCode(code: String) {
        RxNetworking.referral(code)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.referralCodeSuccess(response) else view!!.referralCodeFail(response)
            }) { view!!.referralCodeFail(SuccessResponse()) }
    }

    fun login(coreUserData: CoreUserData, longitude: Double, latitude: Double) {
        val socialID = coreUserData.socialID
        // A null socialID selects login type "MANUAL" with the stored password. Any socialID
        // selects "FACEBOOK" and sends no password. The same null check later chooses between
        // loginSuccess and loginSuccessWithFacebook, so the callback always matches the login type
        // that was sent.
        val observable = if (socialID == null) {
            RxNetworking.login(coreUserData.email, coreUserData.password, "MANUAL", null, longitude, latitude)
        } else {
            RxNetworking.login(coreUserData.email, null, "FACEBOOK", socialID, longitude, latitude)
        }
        observable
            .doOnSubscribe {
                compositeDisposable?.add(it)
                // The loader covers only the login request; a referral call that ran before it has
                // already cleared its own loader.
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ login ->
                if (!login.success!!) view!!.loginFailed(login)
                else if (socialID == null) view!!.loginSuccess(login, coreUserData.password)
                else view!!.loginSuccessWithFacebook(login, socialID)
            }) { view!!.loginFailed(Login()) }
    }
}
