/*
 * These are callbacks from UpcomingTripsPresenter. The String in the two fail methods is the
 * server's message or an exception's message, and either may be null.
 */
package com.dranorel.gominipassenger.ui.myTrips.upcomingTripsFragment

import com.dranorel.gominipassenger.pojo.ActiveTripsResponse
import com.dranorel.gominipassenger.pojo.Cancel
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Upcoming trips and their cancellation.
 */
interface UpcomingTripsView : BaseView {
    fun getUpcomingTripsSuccess(trips: ActiveTripsResponse?)
    fun upcomingTripsFail(apiMsg: String?)
    fun cancelTripSuccess()
    fun cancelTripFail(apiMsg: String?)
    fun getCancelViewSuccess(cancel: Cancel?)
    fun getCancelViewFail(cancel: Cancel?)
}
