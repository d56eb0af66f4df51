/*
 * Loads the upcoming trips, fetches the cancellation details of a trip, and carries out a
 * cancellation. Each request goes through RxNetworking, with its subscription added to the shared
 * CompositeDisposable. Only the trip list shows the loading indicator. The trip list and the
 * cancellation hand the view a text on failure. That text is the server's message chosen by
 * message(), or the exception's own message on a network error.
 */
package com.dranorel.gominipassenger.ui.myTrips.upcomingTripsFragment

import android.content.Context
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.Cancel
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Upcoming trips of the stored passenger, and cancelling a whole trip or some of its seats. Failure
 * messages are handed over in the stored language.
 */
class UpcomingTripsPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<UpcomingTripsView>(compositeDisposable, context) {

    /**
     * Any stored language other than "en" gets the Arabic text.
     */
    private fun message(apiMsgEn: String?, apiMsgAr: String?) =
        if (SharedPreferenceHelper.preferenceHelper!!.lang == "en") apiMsgEn else apiMsgAr

    fun getUpcomingTrips() {
        RxNetworking.getUpcomingTrips()
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.getUpcomingTripsSuccess(response)
                else view!!.upcomingTripsFail(message(response.apiMsgEn, response.apiMsgAr))
            }) { view!!.upcomingTripsFail(it.message) }
    }

    /**
     * userId is sent as a string. A false flag hands the server's Cancel to the view; a network
     * error hands it a new empty Cancel.
     */
    fun getCancelView(userId: Int, tripID: Int) {
        RxNetworking.getCancelView(userId.toString(), tripID)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ cancel ->
                if (cancel.success!!) view!!.getCancelViewSuccess(cancel) else view!!.getCancelViewFail(cancel)
            }) { view!!.getCancelViewFail(Cancel()) }
    }

    /**
     * seatsReservations lists the seats to cancel. The success callback carries no response data.
     */
    fun cancelTrip(userId: Int, tripID: Int, seatsReservations: ArrayList<Int>) {
        RxNetworking.cancelAction(userId.toString(), tripID, seatsReservations)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.cancelTripSuccess()
                else view!!.cancelTripFail(message(response.apiMsgEn, response.apiMsgAr))
            }) { view!!.cancelTripFail(it.message) }
    }
}
