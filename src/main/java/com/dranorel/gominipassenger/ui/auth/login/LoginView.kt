/*
 * Callbacks the login presenter uses to report loading state, login results and the Facebook
 * account cases back to the screen.
 */
package com.dranorel.gominipassenger.ui.auth.login

import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.base.BaseView

interface LoginView : BaseView {

    fun userDataSaved()
    fun userDataSavingFailed(message: String?)
    fun loginSuccess(user: Login?, password: String?, picture: String?)
    /**
     * Receives the server's Login on rejection, or an empty Login when the request itself failed.
     */
    fun loginFailed(message: Login?)
    fun verifyNumberFailed(phoneNumber: String?, userID: Int)
    fun facebookLoginSuccess(coreUserData: FacebookGraphData?)
    fun showLoadingProgressDialog()
    fun hideLoadingProgressDialog()
    fun facebookLoginFailed(login: Login?)
    fun facebookAccountDoesNotExist(facebookGraphData: FacebookGraphData?)
    fun facebookAccountDoesNotHaveEmail()
    fun loginSuccessWithFacebook(login: Login?, socialID: String?)
    /**
     * Carries what the view needs to continue Facebook login after phone verification.
     */
    fun verifyNumberFailedFacebook(phone: String?, socialID: String?, email: String?, userID: Int)

}
