package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.app.Dialog

/**
 * A screen with the add-card form (both private-trip booking screens and the trip screen): the card
 * watchers and spinner listeners fill these fields, and the bank page client reports back through it.
 */
interface CardFormView {
    var cardNumber: String?
    var cardCVV: String?
    var cardMonth: String?
    var cardYear: String?
    var creditCardNumberAdded: Boolean
    var cvvNumberAdded: Boolean
    var monthDate: Int
    var yearDate: Int
    val paymentDialog: Dialog

    /**
     * The bank callback URL was reached: hide the web view and show the screen's form and progress again.
     */
    fun showCardForm()

    /**
     * Asks the screen's presenter for the credit inquiry.
     */
    fun creditInquiry()
}
