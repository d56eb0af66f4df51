/*
 * Adds the fare, saved-card and booking requests to the add-card requests inherited from
 * BankCardPresenter. Every request adds its disposable to the shared CompositeDisposable as soon
 * as it is subscribed. The fare and booking requests also drive the view's loading state, while
 * the card list loads without it. A false success flag and a request error reach the same failure
 * callback, the error case with a newly built empty response.
 */
package com.dranorel.gominipassenger.ui.bookPrivateTripActivity

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.ui.base.BankCardPresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Serves both private-trip booking screens: the fare, the saved cards, adding a card and the
 * booking itself.
 */
class BookPrivateTripPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BankCardPresenter<BookPrivateTripView>(compositeDisposable, context) {

    /**
     * pickupCount is the number of pickup points after the first one.
     */
    fun getPrivateTripFare(fromCityID: Int, toCityID: Int, busID: Int, passengers: String, pickupCount: Int) {
        // passengers goes to the server unchanged as a string. A trip with three pickup points in
        // total passes pickupCount 2.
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

    fun bookPrivateTrip(privateTripDetails: PrivateTripDetails) {
        RxNetworking.bookPrivateTrip(privateTripDetails)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.BookPrivateTripSuccess(response) else view!!.BookPrivateTripFailure(response)
            }) { view!!.BookPrivateTripFailure(BookedTripDetails()) }
    }

    /**
     * getCreditCardListFail takes no argument, so after a refusal or an error the view gets no
     * response to read a message from.
     */
    fun getCreditCardList() {
        RxNetworking.getCreditCardList()
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.getCreditCardListSuccess(response) else view!!.getCreditCardListFail()
            }) { view!!.getCreditCardListFail() }
    }
}
