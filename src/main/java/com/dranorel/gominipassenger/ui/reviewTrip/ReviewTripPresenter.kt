/*
 * This books a trip under the stored user's ID and later confirms it by trip ID. bookTrip reports
 * progress through bookLoading and bookLoaded instead of the generic loader, while confirmTrip
 * shows none. Both add their subscription to the shared CompositeDisposable and split replies on
 * the success flag, with an empty BookedTripDetails on request errors.
 */
package com.dranorel.gominipassenger.ui.reviewTrip

import android.content.Context
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Books the reviewed trip for the stored passenger, and confirms it once the bank page is done.
 */
class ReviewTripPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<ReviewTripView>(compositeDisposable, context) {

    /**
     * "CASH" is sent as payment type "0", every other method as "1".
     */
    fun bookTrip(tripID: String, stationID: String?, destinationStationID: String?, paymentMethod: String?, seats: List<Int>?, useWallet: String?) {
        val paymentType = if (paymentMethod == "CASH") "0" else "1"
        // The user ID comes from the stored CoreUserData and is sent as a String. The preference
        // helper and its user data must both be present when this is called.
        RxNetworking.bookTrip(
            SharedPreferenceHelper.preferenceHelper!!.coreUserData!!.userId.toString(),
            tripID, stationID, destinationStationID, paymentType, seats, useWallet
        )
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.bookLoading()
            }
            .doFinally { view!!.bookLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.bookTripSuccess(response) else view!!.bookTripFailed(response)
            }) { view!!.bookTripFailed(BookedTripDetails()) }
    }

    /**
     * A null tripID is forwarded as a null String.
     */
    fun confirmTrip(tripID: Int?) {
        RxNetworking.confirmTrip(tripID?.toString())
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.confirmTripSuccess(response) else view!!.confirmTripFailed(response)
            }) { view!!.confirmTripFailed(BookedTripDetails()) }
    }
}
