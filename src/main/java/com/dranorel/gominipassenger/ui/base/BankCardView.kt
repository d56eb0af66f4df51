package com.dranorel.gominipassenger.ui.base

import com.dranorel.gominipassenger.pojo.BankSessionResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse

/**
 * Callbacks of the add-card flow that several screens share: bank session, then credit inquiry.
 */
interface BankCardView : BaseView {
    fun bankSessionSuccess(bankSessionResponse: BankSessionResponse?)
    fun bankSessionFailure(bankSessionFailure: String?)
    fun creditInquirySuccess(successResponse: SuccessResponse?)
    fun creditInquiryFailure(successResponse: SuccessResponse?)
}
