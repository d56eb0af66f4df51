package com.dranorel.gominipassenger.ui.addCard

import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Callbacks of the add-card flow: bank session, then credit inquiry.
 */
interface AddCardView : BaseView {
    fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    fun bankSessionFailure(bankSessionFailure: String?)
    fun creditInquirySuccess(successResponse: SuccessResponse?)
    fun creditInquiryFailure(successResponse: SuccessResponse?)
}
