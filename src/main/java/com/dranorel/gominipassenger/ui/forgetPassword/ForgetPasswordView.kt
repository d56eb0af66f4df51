/*
 * Callbacks that report the forgot-password result; failure covers both server rejections and
 * request errors.
 */
package com.dranorel.gominipassenger.ui.forgetPassword

import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

interface ForgetPasswordView : BaseView {
    fun forgetPasswordSuccess(successResponse: SuccessResponse?)
    fun forgetPasswordFail(successResponse: SuccessResponse?)
}
