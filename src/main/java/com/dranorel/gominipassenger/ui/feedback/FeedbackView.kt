/*
 * Result callbacks that the feedback presenter calls, added to BaseView's loading hooks.
 */
package com.dranorel.gominipassenger.ui.feedback

import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

interface FeedbackView : BaseView {
    fun onSuccess(successResponse: SuccessResponse?)
    fun onFailure(successResponse: SuccessResponse?)
}
