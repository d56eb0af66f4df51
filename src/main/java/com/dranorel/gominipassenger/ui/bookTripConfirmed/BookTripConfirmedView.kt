package com.dranorel.gominipassenger.ui.bookTripConfirmed

import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * The confirmation screen only has the base callbacks.
 */
interface BookTripConfirmedView : BaseView
