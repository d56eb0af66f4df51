/*
 * Callbacks of the password change. On failure the response is either the server's answer or an
 * empty one after a network error.
 */
package com.dranorel.gominipassenger.ui.auth.changePassword

import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Result of the password change.
 */
interface ChangePasswordView : BaseView {
    fun changePasswordSuccess(successResponse: SuccessResponse?)
    fun changePasswordFail(successResponse: SuccessResponse?)
}
