/*
 * Callbacks the presenter uses to deliver fetched questions or report failure.
 */
package com.dranorel.gominipassenger.ui.faq

import com.dranorel.gominipassenger.pojo.FAQResponse
import com.dranorel.gominipassenger.ui.base.BaseView

interface FAQView : BaseView {
    fun getFAQSuccess(faqResponse: FAQResponse?)
    fun getFAQFail(): Unit?
}
