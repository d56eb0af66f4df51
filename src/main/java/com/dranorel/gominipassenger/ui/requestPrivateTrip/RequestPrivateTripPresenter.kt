/*
 * There are two requests for the private-trip screen: the options available for booking, and the
 * fare of a chosen trip. Each adds its subscription to the shared CompositeDisposable and shows
 * the loader until doFinally. The reply goes to the success or failure callback by the server's
 * success flag, or an empty response object goes to the failure callback when the request errors.
 */
package com.dranorel.gominipassenger.ui.requestPrivateTrip

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * The buses and cities a private trip can use, then the fare of the requested trip.
 */
class RequestPrivateTripPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<RequestPrivateTripView>(compositeDisposable, context) {

    /**
     * This takes no arguments, so the reply depends only on the server and the current session.
     */
    fun checkAvailableBuses() {
        RxNetworking.checkBuses()
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.checkBusesSuccess(response) else view!!.checkBusesFailure(response)
            }) { view!!.checkBusesFailure(PrivateTripDetailsResponse()) }
    }

    /**
     * All five values reach RxNetworking.privateTripFare unchanged. passengers is already a String
     * here, so any formatting of the passenger details is done by the caller.
     */
    fun getPrivateTripFare(fromCityID: Int, toCityID: Int, busID: Int, passengers: String, pickupCount: Int) {
        RxNetworking.privateTripFare(fromCityID, toCityID, busID, passengers, pickupCount)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.privateTripPriceSuccess(response) else view!!.privateTripPriceFailure(response)
            }) { view!!.privateTripPriceFailure(PrivateTripPriceResponse()) }
    }
}
