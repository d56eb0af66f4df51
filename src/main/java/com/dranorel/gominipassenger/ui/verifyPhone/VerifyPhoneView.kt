/*
 * Callbacks of the verify-phone screen: verification answers carrying the server response, resend
 * results with a message on failure, and login outcomes, where success carries the password or the
 * social ID.
 */
package com.dranorel.gominipassenger.ui.verifyPhone

import com.dranorel.gominipassenger.pojo.Login
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Phone verification by code or Firebase token, and resending the code.
 */
interface VerifyPhoneView : BaseView {
    fun verifySuccess(successResponse: SuccessResponse?)
    fun verifyFail(successResponse: SuccessResponse?)
    fun resendCodeSuccess()
    fun resendCodeFail(message: String?)
    fun loginFailed(login: Login?)
    fun loginSuccess(login: Login?, password: String?)
    fun loginSuccessWithFacebook(login: Login?, socialID: String?)
}
