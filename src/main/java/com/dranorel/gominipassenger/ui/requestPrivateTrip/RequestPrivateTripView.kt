/*
 * These are the callbacks for RequestPrivateTripPresenter. The checkBuses pair answers
 * checkAvailableBuses with a PrivateTripDetailsResponse, and the price pair answers
 * getPrivateTripFare. A failure gets an empty object when the request itself errored.
 */
package com.dranorel.gominipassenger.ui.requestPrivateTrip

import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.ui.base.BaseView

/**
 * Available buses and cities, then the fare of the requested trip.
 */
interface RequestPrivateTripView : BaseView {
    fun checkBusesSuccess(privateTripDetailsResponse: PrivateTripDetailsResponse?)
    fun checkBusesFailure(privateTripDetailsResponse: PrivateTripDetailsResponse?)
    fun privateTripPriceSuccess(privateTripPriceResponse: PrivateTripPriceResponse?)
    fun privateTripPriceFailure(privateTripPriceResponse: PrivateTripPriceResponse?)
}
