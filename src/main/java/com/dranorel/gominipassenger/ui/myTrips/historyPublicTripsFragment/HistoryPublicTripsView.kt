package com.dranorel.gominipassenger.ui.myTrips.historyPublicTripsFragment

import com.dranorel.gominipassenger.pojo.TripsDetailsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * One page of past trips per call.
 */
interface HistoryPublicTripsView : BaseView {
    fun getHistoryTripsSuccess(trips: TripsDetailsResponse?)
    fun getHistoryTripsFail()
}
