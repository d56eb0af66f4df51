/*
 * Declares the callbacks RegisterPresenter uses to report registration, Facebook login and backend
 * login outcomes, and to show or hide the progress dialog.
 */
package com.dranorel.gominipassenger.ui.auth.register

import com.dranorel.gominipassenger.pojo.FacebookGraphData
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.Register
import com.dranorel.gominipassenger.ui.base.BaseView

interface RegisterView : BaseView {
    fun registerSuccess(register: Register?, password: String?)

    fun registerFailed(register: Register?)

    fun hideLoadingProgressDialog()

    fun showLoadingProgressDialog()

    fun facebookLoginSuccess(coreUserData: FacebookGraphData?)

    fun facebookAccountDoesNotHaveEmail()

    fun facebookAccountDoesNotExist(facebookGraphData: FacebookGraphData?)

    fun loginSuccessWithFacebook(login: Login? ,socialID:String?)

    fun loginFailed(message: Login?)

    /**
     * Receives the phone, Facebook id, email and passenger id when the backend login returns
     * apiCode 114.
     */
    fun verifyNumberFailedFacebook(phone: String? , socialID: String?,email: String? ,userID: Int)
}
