/*
 * Runs the private trip screen's two requests through RxNetworking. Each adds its subscription to
 * the shared CompositeDisposable and shows the loading indicator from subscribe until the call
 * ends. In both, a false success flag passes the server response to the failure callback. A
 * network error passes a freshly built empty response of the same type.
 */
package com.dranorel.gominipassenger.ui.privateTrip

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.PrivateTripAvailabilityResponse
import com.dranorel.gominipassenger.pojo.PrivateTripDetailsResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * The buses and cities a private trip can use, then whether the chosen trip is available.
 */
class PrivateTripPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<PrivateTripView>(compositeDisposable, context) {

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
     * dateTime is the chosen date and time, "yyyy-MM-dd HH:mm".
     */
    fun checkTripAvailability(dateTime: String, busID: Int, fromCityID: Int, toCityID: Int) {
        // The arguments go to the request in the order date and time, bus, origin city,
        // destination city.
        RxNetworking.checkTripAvailability(dateTime, busID, fromCityID, toCityID)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.privateTripSuccess(response) else view!!.privateTripFail(response)
            }) { view!!.privateTripFail(PrivateTripAvailabilityResponse()) }
    }
}
