/*
 * Drives the registration screen. It sends a manual sign-up, runs Facebook login, then logs in to
 * the backend with the Facebook identity, and reports each outcome to RegisterView. Each request
 * adds its disposable to the CompositeDisposable shared through BasePresenter and switches the
 * view's loading state around the call. The Facebook flow runs in order: prepareLoginWithFacebook
 * yields a FacebookGraphData that carries the access token, and the view then hands that data to
 * loginWithFacebook.
 */
package com.dranorel.gominipassenger.ui.auth.register

import android.annotation.SuppressLint
import android.content.Context
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.login.LoginResult
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxAuth
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.GetCreditCardResponse
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.ui.base.BasePresenter
import com.dranorel.gominipassenger.util.JsonParser
import com.dranorel.gominipassenger.util.RxUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class RegisterPresenter constructor(mCompositeDisposable:CompositeDisposable  , context: Context) :
    BasePresenter<RegisterView>(mCompositeDisposable , context) {


    /**
     * Set when the Facebook login result arrives and read two steps later to copy its token string
     * onto the parsed user. It keeps the last token between calls.
     */
    private var token: AccessToken? = null

    fun registerAccount(
            name: String?,
            password: String?,
            mobile: String?,
            email: String?,
            birthDate: String?,
            gender: String?
    ) {
        // The sign-up type is sent as "MANUAL", so this path serves only accounts entered in the
        // form. Two arguments are left null.
        val observable = RxNetworking.register(name, email, null, birthDate,
                mobile, null, password, gender, "MANUAL")
        // Adding the disposable to the shared CompositeDisposable lets the base presenter cancel
        // the request. doFinally clears the loading state after success, error or disposal.
        observable.doOnSubscribe { disposable ->
            compositeDisposable?.add(disposable!!)
            view!!.setLoading()
        }.doFinally {
            view!!.setLoaded()
        }.subscribe({register ->
            register.apiMsgAr = register.apiMsgAr
            register.apiMsgEn = register.apiMsgEn
            register.apiTitleEn = register.apiTitleEn
            register.apiTitleAr = register.apiTitleAr

            // The server's success flag picks which view callback runs. On success the password
            // typed by the user is passed back to the view.
            if (register.success!!){
                view!!.registerSuccess(register, password)
            }else{
                view!!.registerFailed(register)
            }
        }, { e ->
            val response = Register()
            view!!.registerFailed(response)
        })
    }

    @SuppressLint("CheckResult")
    fun prepareLoginWithFacebook(mCallbackManager: CallbackManager?) {
        if (isViewAttached) {
            val loginWithFB = RxAuth.loginWithFacebook(mCallbackManager)

            // Order matters here. The Facebook result first shows the progress dialog. Its access
            // token is then stored and used to fetch the Graph profile, and the JSON is parsed.
            // Null results are dropped, and the stored token is copied onto the user before the
            // subscriber sees it.
            loginWithFB
                    .compose(RxUtils.applyNetworkSchedulers())
                    .doOnSubscribe { disposable -> compositeDisposable?.add(disposable!!) }
                    .doFinally { view!!.setLoaded() }
                    .flatMap{ loginResult: LoginResult ->
                        view!!.showLoadingProgressDialog()
                        Observable.just(loginResult)
                    }
                    .flatMap { loginResult: LoginResult ->
                        token = loginResult.accessToken
                        RxAuth.getUserFacebookGraph(loginResult.accessToken)
                    }
                    .flatMap(JsonParser::getUserFromGraphJson)
                    .filter{ facebookGraphData: FacebookGraphData? -> facebookGraphData != null }
                    .flatMap { user: FacebookGraphData ->
                        user.token = token!!.token
                        Observable.just(user)
                    }
                    .subscribe({ user: FacebookGraphData ->
                        if (user.email != null && user.email != "") {
                            view!!.hideLoadingProgressDialog()
                            view!!.facebookLoginSuccess(user)
                        } else {
                            view!!.facebookAccountDoesNotHaveEmail()
                        }
                    }) {
                        view!!.hideLoadingProgressDialog()
                        view!!.loginFailed(Login())
                    }

        }
    }

    fun loginWithFacebook(facebookGraphData: FacebookGraphData , longitude: Double ,latitude: Double){
        val loginObservable = RxNetworking
                .login(facebookGraphData.email, null,
                        "FACEBOOK", facebookGraphData.id ,longitude ,latitude)
        loginObservable.doOnSubscribe { disposable ->
            compositeDisposable?.add(disposable!!)
            view!!.setLoading()
        }.doFinally {
            view!!.setLoaded()
        }.subscribe({login ->
            if (login.success!!){
                login.apiMsgAr = login.apiMsgAr
                login.apiMsgEn = login.apiMsgEn
                login.apiTitleEn = login.apiTitleEn
                login.apiTitleAr = login.apiTitleAr
                view!!.loginSuccessWithFacebook(login  , facebookGraphData.id)
                checkCreditCardTimeStamp(login)
            }else{
                // Failed logins are routed by apiCode. Code 114 sends the phone, Facebook id,
                // email and passenger id for number verification. Code 1 passes the graph data to
                // facebookAccountDoesNotExist. Any other code, or null, goes to loginFailed.
                when {
                    login.apiCode!=null && login.apiCode == 114 -> {
                        view!!.verifyNumberFailedFacebook(login.phone , facebookGraphData.id , facebookGraphData.email , login.idPassenger!!)
                    }
                    login.apiCode!=null && login.apiCode == 1 -> {
                        view!!.facebookAccountDoesNotExist(facebookGraphData);
                    }
                    else -> {
                        view!!.loginFailed(login)
                    }
                }
            }
        }, { e ->
            val errorResponse = Login()
            view!!.loginFailed(errorResponse)
        })
    }

    /**
     * Compares the stored card stamp with the one from the login. A stored null or "A" against a
     * login stamp "B" triggers a fetch of the card list, while "B" against "B" does nothing. Fetch
     * errors are ignored.
     */
    private fun checkCreditCardTimeStamp(login: Login){
        val creditCardTimeStamp = SharedPreferenceHelper.getPreferenceHelper()!!.creditCardTimeStamp
        if (creditCardTimeStamp == null || creditCardTimeStamp != login.creditCardTimeStamp){
            val creditCardListObservable = RxNetworking.creditCardList
            creditCardListObservable.doOnSubscribe { disposable -> compositeDisposable?.add(disposable!!) }.subscribe({
                response: GetCreditCardResponse ->
                SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardsList(context?.applicationContext,response.creditCardList)
                // The new stamp is saved only after the card list is stored, so a failed fetch
                // is tried again at the next login.
                SharedPreferenceHelper.getPreferenceHelper()!!.saveCreditCardTimeStamp(login.creditCardTimeStamp, context?.applicationContext) }, { })
        }
    }
}
