/*
 * These are callbacks from PrivateTripPresenter. Each failure method gets either the server's
 * response with success false or an empty response built after a network error.
 */
package com.dranorel.gominipassenger.ui.privateTrip

import com.dranorel.gominipassenger.pojo.PrivateTripAvailabilityResponse
import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Available buses and cities, then the availability of the chosen trip.
 */
interface PrivateTripView : BaseView {
    fun checkBusesSuccess(privateTripDetailsResponse: PrivateTripDetailsResponse?)
    fun checkBusesFailure(privateTripDetailsResponse: PrivateTripDetailsResponse?)
    fun privateTripSuccess(privateTripAvailabilityResponse: PrivateTripAvailabilityResponse?)
    fun privateTripFail(privateTripAvailabilityResponse: PrivateTripAvailabilityResponse?)
}
