package com.dranorel.gominipassenger.ui.auth.changePhone

import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Result of replacing a wrongly entered phone number.
 */
interface ChangePhoneView : BaseView {
    fun changePhoneSuccess(successResponse: SuccessResponse?)
    fun changePhoneFail(successResponse: SuccessResponse?)
}
