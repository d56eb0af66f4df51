package com.dranorel.gominipassenger.ui.addCard

import com.dranorel.gominipassenger.ui.base.BankCardView

/**
 * Callbacks of the add-card flow: bank session, then credit inquiry.
 */
interface AddCardView : BankCardView
