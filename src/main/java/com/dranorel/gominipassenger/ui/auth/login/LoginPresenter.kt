/*
 * Runs the login screen's sign-in flows and reports each outcome to a LoginView. The Facebook flow
 * takes the SDK login result, fetches the user's graph data, parses it, attaches the access token
 * and hands it to the view. Manual and Facebook-ID logins call the backend and pick a view
 * callback from the success flag and apiCode. After any successful backend login, the cached
 * credit card list is refreshed when its stored timestamp differs. All subscriptions go into the
 * shared compositeDisposable, so disposing it cancels pending requests.
 */
package com.dranorel.gominipassenger.ui.auth.login

import android.content.Context
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper.Companion.preferenceHelper
import com.dranorel.gominipassenger.data.remote.RxAuth
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.base.BasePresenter
import com.dranorel.gominipassenger.util.JsonParser
import com.dranorel.gominipassenger.util.RxUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class LoginPresenter(compositeDisposable: CompositeDisposable?,
                     context: Context?) : BasePresenter<LoginView>(compositeDisposable, context) {


    /**
     * Set when the Facebook login result arrives and read after the graph request, because by then
     * the stream item is the parsed user rather than the login result.
     */
    private var token: AccessToken? = null


    fun prepareLoginWithFacebook(mCallbackManager: CallbackManager?) {

        RxAuth.loginWithFacebook(mCallbackManager)
            .compose(RxUtils.applyNetworkSchedulers())
            .doOnSubscribe { disposable -> compositeDisposable?.add(disposable) }
            .doFinally {
                // doFinally runs on completion, error or disposal, so the loading state is cleared
                // in every case.
                view?.setLoaded()
            }
            .flatMap {
                // The dialog appears only once a login result is emitted. The success-with-email
                // and error branches hide it; the no-email branch does not hide it here.
                view?.showLoadingProgressDialog()
                Observable.just(it)
            }
            .flatMap {

                token = it.accessToken
                RxAuth.getUserFacebookGraph(it.accessToken)
            }
            .flatMap {
                JsonParser.getUserFromGraphJson(it)
            }
            .filter {
                // Null users are dropped, so the stream completes without calling any view
                // callback except setLoaded.
                it != null
            }
            .flatMap {
                it.token = token?.token
                Observable.just(it)
            }

            .subscribe({

                // A null email and an empty email are handled the same way.
                if (it.email == null || it.email?.isEmpty() == true)
                    view?.facebookAccountDoesNotHaveEmail()
                else {

                    view?.hideLoadingProgressDialog()
                    view?.facebookLoginSuccess(it)
                }
            }, {
                // Any failure in the chain is reported with an empty Login.
                view?.hideLoadingProgressDialog()
                view?.facebookLoginFailed(Login())
            })

    }

    fun loginManual(userName: String?, password: String?, longitude: Double?, latitude: Double) {
        // The login type "MANUAL" is sent with no social ID.
        RxNetworking.login(userName, password, "MANUAL", null, longitude, latitude)
            .doOnSubscribe { disposable ->
                compositeDisposable?.add(disposable)
                // Loading starts before the request is sent.
                view!!.setLoading()
            }
            .doFinally {
                view?.setLoaded()
            }
            .subscribe({ user ->

                if (user.success!!) {
                    user.apiMsgAr = user.apiMsgAr
                    user.apiMsgEn = user.apiMsgEn
                    user.apiTitleEn = user.apiMsgEn
                    user.apiTitleAr = user.apiMsgAr
                    view!!.loginSuccess(user, password, user.picture)
                    // The credit card check runs only after a successful login.
                    checkCreditCardTimeStamp(user)
                } else if (user.apiCode == 114) {
                    // apiCode 114 is sent to the verification callback, and idPassenger must be
                    // non-null there.
                    view!!.verifyNumberFailed(user.phone, user.idPassenger!!)
                } else
                    view!!.loginFailed(user)
            },
                { _ -> view!!.loginFailed(Login()) })
    }

    fun loginWithFacebook(facebookGraphData: FacebookGraphData, longitude: Double, latitude: Double) {

        // The graph email and ID are sent as the "FACEBOOK" login, with no password.
        RxNetworking.login(facebookGraphData.email, null, "FACEBOOK", facebookGraphData.id, longitude, latitude)
            .doOnSubscribe { disposable ->
                compositeDisposable?.add(disposable)
                view!!.setLoading()
            }
            .doFinally {
                view?.setLoaded()
            }
            .subscribe({ user ->
                if (user.success!!) {
                    user.apiMsgAr = user.apiMsgAr
                    user.apiMsgEn = user.apiMsgEn
                    user.apiTitleEn = user.apiTitleEn
                    user.apiTitleAr = user.apiTitleAr
                    view!!.loginSuccessWithFacebook(user, facebookGraphData.id)
                    checkCreditCardTimeStamp(user)
                } else if (user.apiCode == 114) {
                    view!!.verifyNumberFailedFacebook(user.phone, facebookGraphData.id, facebookGraphData.email,
                        user.idPassenger!!)
                } else if (user.apiCode == 1)
                    // apiCode 1 hands the original graph data back to the view.
                    view!!.facebookAccountDoesNotExist(facebookGraphData)
                else
                    view!!.loginFailed(user)
            },
                { _ -> view!!.loginFailed(Login()) })
    }


    /**
     * The card list is fetched only when the stored timestamp is null or differs from the
     * server's. For example, stored "A" against server "A" skips the fetch, while null or "B"
     * triggers it.
     */
    private fun checkCreditCardTimeStamp(user: Login) {
        val creditCardTimeStamp = preferenceHelper!!.creditCardTimeStamp
        if (creditCardTimeStamp == null || creditCardTimeStamp != user.creditCardTimeStamp) {
            RxNetworking.getCreditCardList()
                .doOnSubscribe { compositeDisposable?.add(it) }
                .subscribe({ getCreditCardResponse ->
                    preferenceHelper!!.saveCreditCardsList(context?.applicationContext, getCreditCardResponse.creditCardList)
                    // The timestamp is saved only after the list is saved. A failed fetch
                    // therefore leaves the old timestamp, and the next successful login retries.
                    preferenceHelper!!.saveCreditCardTimeStamp(user.creditCardTimeStamp, context?.applicationContext)
                }, {
                    // Errors are ignored
                })
        }

    }

}
