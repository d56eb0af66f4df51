/*
 * Runs the splash screen's startup work, checking the app version and logging in again with the
 * stored user, and reports each outcome to the view. Login reads the stored core user data and
 * picks manual or Facebook login by whether a social ID is stored. Both login paths wrap the
 * request in loading and loaded calls on the view. After a successful login, the server's
 * credit-card timestamp is compared with the stored one to decide whether to refresh the cached
 * card list.
 */
package com.dranorel.gominipassenger.ui.splash

import android.content.Context
import android.util.Log

import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper.Companion.preferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.base.BasePresenter
import com.dranorel.gominipassenger.util.LogHelper.printRemoteAnalyticsAndLog

import io.reactivex.disposables.CompositeDisposable

class SplashPresenter(compositeDisposable: CompositeDisposable, context: Context) : BasePresenter<SplashView>(compositeDisposable, context) {

    /**
     * The subscription is added to the shared composite disposable when subscribed. On failure
     * only the throwable's message, which can be null, reaches the view.
     */
    fun checkAppVersion() {
      RxNetworking.checkAppVersion().doOnSubscribe {
            compositeDisposable?.add(it)
        }.subscribe({
            view!!.checkAppVersionSuccess(it)
        }, {
            Log.d(TAG, "checkAppVersion: " + it.message)
            view!!.checkAppVersionFail(it.message)
        })
    }

    /**
     * When no core user data is stored, no request is sent and the view gets loginFailed at once.
     * Otherwise the email and coordinates are sent to analytics before either request.
     */
    fun login(longitude: Double, latitude: Double) {
        val coreUserData = preferenceHelper!!.coreUserData
        if (coreUserData == null) {
            view!!.loginFailed()
        } else {
            logLoginRequest(longitude, latitude)
            // A null socialID selects manual login with email and password. Any stored socialID
            // selects Facebook login, which sends no password.
            if (coreUserData.socialID == null) {
                RxNetworking.login(coreUserData.email, coreUserData.password, "MANUAL", null, longitude, latitude)
                    .doOnSubscribe {
                        // setLoading runs on subscribe and is paired with setLoaded in doFinally,
                        // which RxJava runs after success, error or disposal.
                        view!!.setLoading()
                        compositeDisposable?.add(it)
                    }
                    .doFinally { view!!.setLoaded() }
                    .subscribe({
                        if (it.success!!) {
                            view!!.loginSuccessManual(it, coreUserData.password)
                            // The card check uses the login response, so the server's timestamp is
                            // compared only after a successful login.
                            checkCreditCardTimeStamp(it)

                        } else {
                            val apiCode = it.apiCode
                            // 114: the phone number still needs verification
                            if (apiCode != null && apiCode == 114) {
                                view!!.verifyNumberFailed(it.phone, it.idPassenger!!)
                            } else {
                                view!!.loginFailed()
                            }
                        }

                    }, {
                        view!!.loginFailed()
                    })
            } else {
                RxNetworking.login(coreUserData.email, null, "FACEBOOK", coreUserData.socialID, longitude, latitude).doOnSubscribe {
                    view!!.setLoading()
                    compositeDisposable?.add(it)
                }.doFinally { view!!.setLoaded() }.subscribe({
                    if (it.success!!) {
                        view!!.loginSuccessWithFacebook(it, coreUserData.socialID!!)
                        checkCreditCardTimeStamp(it)

                    } else {
                        view!!.loginFailed()
                    }
                }, {
                    view!!.loginFailed()
                })
            }
        }

    }

    private  fun checkCreditCardTimeStamp(login:Login){
      var creditCardTimeStamp =  preferenceHelper!!.creditCardTimeStamp
        // The card list is refetched only when no timestamp is stored yet or the server's
        // timestamp differs from the stored one.
        // The fetch is not tied to the screen, which closes while it runs.
        if (creditCardTimeStamp==null || creditCardTimeStamp!=login.creditCardTimeStamp){
            RxNetworking.getCreditCardList()
                .subscribe ({
                    preferenceHelper!!.saveCreditCardsList(context?.applicationContext,it.creditCardList)
                    // The timestamp is saved only after the card list is stored, so a failed fetch
                    // is retried on the next login.
                    preferenceHelper!!.saveCreditCardTimeStamp(login.creditCardTimeStamp, context?.applicationContext)
                },{
                    printRemoteAnalyticsAndLog("CreditCardError",it.message)
                })
        }

    }

    /**
     * Reads the core user data again rather than taking it as a parameter, then sends the email,
     * latitude and longitude as separate analytics entries.
     */
    private fun logLoginRequest(longitude: Double, latitude: Double) {
        val coreUserData = preferenceHelper!!.coreUserData
        printRemoteAnalyticsAndLog("Email", coreUserData!!.email)
        printRemoteAnalyticsAndLog("Latitude", latitude.toString())
        printRemoteAnalyticsAndLog("Longitude", longitude.toString())

    }

    companion object {

        private const val TAG = "SplashPresenter"
    }
}
