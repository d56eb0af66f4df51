package com.dranorel.gominipassenger.ui.reviewTrip

import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Booking from the review screen and the delayed confirmation after the bank page.
 */
interface ReviewTripView : BaseView {
    fun bookTripSuccess(bookedTripDetails: BookedTripDetails?)
    fun bookTripFailed(bookedTripDetails: BookedTripDetails?)
    fun confirmTripSuccess(bookedTripDetails: BookedTripDetails?)
    fun confirmTripFailed(bookedTripDetails: BookedTripDetails?)
    fun payToTripByOtpSuccess(htmlContent: String?)
    fun payToTripByOtpFailed(message: String?)
    fun bookLoading()
    fun bookLoaded()
}
