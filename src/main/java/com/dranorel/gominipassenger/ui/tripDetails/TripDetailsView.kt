/*
 * Callbacks a presenter uses to report each request of a booked-trip screen: loading details,
 * previewing a cancellation, cancelling, refreshing details and paying. Each request has a success
 * and failure pair, and only cancellation adds a loading and loaded pair.
 */
package com.dranorel.gominipassenger.ui.tripDetails

import com.dranorel.gominipassenger.pojo.Cancel
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.TripDetailsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * A booked trip: details, seat cancellation and payment.
 */
interface TripDetailsView : BaseView {
    fun getTripDetailsSuccess(tripDetailsResponse: TripDetailsResponse)
    fun getTripDetailFail()
    fun setLoadingCancellation()
    fun setLoadedCancellation()
    fun getCancelViewSuccess(cancel: Cancel)
    fun getCancelViewFail(cancel: Cancel)
    fun cancelTripSuccess()
    fun cancelTripFail()
    fun updateTripDetailsSucess(tripDetailsResponse: TripDetailsResponse)
    fun updateTripDetailsFail()
    fun getPaymentSuccess(rechargeWalletResponse: RechargeWalletResponse)
    fun getPaymentFail(rechargeWalletResponse: RechargeWalletResponse)
}
