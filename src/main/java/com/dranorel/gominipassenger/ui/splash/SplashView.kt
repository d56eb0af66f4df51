/*
 * Declares the callbacks the splash presenter uses to report version-check results and login
 * outcomes: manual success, Facebook success, phone verification still needed, or failure.
 */
package com.dranorel.gominipassenger.ui.splash

import com.dranorel.gominipassenger.pojo.AppVersion
import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.ui.base.BaseView

interface SplashView : BaseView {
    fun loginSuccessManual(login: Login?, password: String?)

    fun verifyNumberFailed(phoneNumber: String?, userID: Int)

    fun loginSuccessWithFacebook(login: Login?, socialID: String?)

    fun checkAppVersionSuccess(appVersion : AppVersion?)

    fun checkAppVersionFail(message : String?)

    fun loginFailed()
}
