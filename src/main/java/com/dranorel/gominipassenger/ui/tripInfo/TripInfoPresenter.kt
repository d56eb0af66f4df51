/*
 * Runs the trip screen's network requests through RxNetworking and reports each outcome to the
 * attached TripInfoView. Each public member starts one request, turns a loading indicator on when
 * it subscribes and, for most requests, off in doFinally. It then sends the parsed response to a
 * success or failure callback, chosen by the response's success flag. Most subscriptions are added
 * to the compositeDisposable inherited from BasePresenter, so disposing that container stops their
 * pending requests. Every callback that touches the screen uses view!!, so a view must be attached
 * for as long as a request can still deliver results.
 */
package com.dranorel.gominipassenger.ui.tripInfo

import android.content.Context
import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.BookedTripDetails
import com.dranorel.gominipassenger.pojo.BusScheme
import com.dranorel.gominipassenger.pojo.CancellationPolicyResponse
import com.dranorel.gominipassenger.pojo.SearchTripParameters
import com.dranorel.gominipassenger.pojo.SearchTripResult
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds no state of its own; the disposable container, context and view all come from
 * BasePresenter.
 */
class TripInfoPresenter internal constructor(compositeDisposable: CompositeDisposable, context: Context) : BasePresenter<TripInfoView>(compositeDisposable, context) {


    /**
     * Searches for trips between the pickup and drop-off stations in the given date window. The
     * result goes to onSearchResultSuccess or onSearchResultFail.
     */
    fun getTrips(tripParameters: SearchTripParameters) {
        // IDs are sent as decimal strings, so a stationID of 42 becomes "42". The dates are passed
        // through unchanged.
        RxNetworking.searchTripList(
                tripParameters.stationID.toString() + "",
                tripParameters.getDropOffStationID().toString() + "",
                tripParameters.searchStartDate,
                tripParameters.searchEndDate
        )
                .doOnSubscribe { disposable ->
                    view!!.setLoading()
                    // Registering the subscription lets the shared container cancel the search if
                    // it is disposed before the response arrives.
                    compositeDisposable?.add(disposable)
                }.doFinally {
                    // doFinally runs after either success or error, so setLoaded always follows
                    // the earlier setLoading.
                    view!!.setLoaded()
                }.subscribe({ searchTripResult ->
                    searchTripResult.apiMsgAr = searchTripResult.apiMsgAr
                    searchTripResult.apiMsgEn = searchTripResult.apiMsgEn
                    searchTripResult.apiTitleEn = searchTripResult.apiTitleEn
                    searchTripResult.apiTitleAr = searchTripResult.apiTitleAr
                    // A null success flag throws here instead of being treated as failure.
                    if (searchTripResult.success!!) {
                        view!!.onSearchResultSuccess(searchTripResult)
                    } else {
                        view!!.onSearchResultFail(searchTripResult)
                    }

                }) { throwable ->
                    val searchTripResult = SearchTripResult()
                    // On a transport or parsing error, the view gets a newly constructed, empty
                    // result, so the same failure callback handles both kinds of failure.
                    view!!.onSearchResultFail(searchTripResult)
                }


    }

    /**
     * Books the selected seats for the logged-in user. A stored user profile is required, because
     * the user ID is read with !! from SharedPreferenceHelper.
     */
    fun bookTrip(tripID: String?, stationID: String?, dropOffStationID: String?, paymentMethod: String?, selectedSeatsID: List<Int>?, useWallet: String?) {
        // Only the exact string "CASH" maps to payment type "0". Null, "card" or any other value
        // maps to "1".
        val paymentType = if (paymentMethod != null && paymentMethod == "CASH") {
            "0"
        } else {
            "1"
        }
        // The user ID comes from locally stored user data rather than from a parameter, so the
        // booking is always made for the current user.
        var bookDisposable: Disposable? = null
        RxNetworking.bookTrip(
                SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.userId.toString() + "",
                tripID,
                stationID,
                dropOffStationID,
                paymentType,
                selectedSeatsID,
                useWallet
        )
                .doOnSubscribe { disposable ->
                    view!!.bookLoading()
                    bookDisposable = disposable
                    compositeDisposable?.add(disposable)
                }
                .doFinally {
                    view!!.bookLoaded()
                    // Only this booking's subscription is removed from the shared container. Other
                    // requests from this presenter that are still running keep delivering results.
                    bookDisposable?.let { compositeDisposable?.remove(it) }
                }.subscribe({ bookedTripDetails ->
                    bookedTripDetails.apiMsgAr = bookedTripDetails.apiMsgAr
                    bookedTripDetails.apiMsgEn = bookedTripDetails.apiMsgEn
                    bookedTripDetails.apiTitleEn = bookedTripDetails.apiTitleEn
                    bookedTripDetails.apiTitleAr = bookedTripDetails.apiTitleAr
                    if (bookedTripDetails!!.success!!) {
                        view!!.bookTripSuccess(bookedTripDetails)
                    } else {
                        view!!.bookTripFailed(bookedTripDetails)
                    }
                }) { throwable ->
                    val bookedTripDetails = BookedTripDetails()
                    view!!.bookTripFailed(bookedTripDetails)
                }

    }

    /**
     * Applies a promo code to the current user. On success, the code itself is passed back with
     * the response so the view knows which code was accepted.
     */
    fun addPromo(promo: String) {
        RxNetworking.addPromo(SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData!!.userId.toString(), promo)
                .doOnSubscribe { disposable ->
                    compositeDisposable?.add(disposable)
                    // The disposable is added before the loader is shown. The order has no effect
                    // on the result.
                    view!!.setLoadingAddPromoCode()
                }.doFinally {
                    view!!.setLoadedAddingPromoCode()
                }.subscribe({ successResponse ->
                    successResponse.apiMsgAr = successResponse.apiMsgAr
                    successResponse.apiMsgEn = successResponse.apiMsgEn
                    successResponse.apiTitleEn = successResponse.apiTitleEn
                    successResponse.apiTitleAr = successResponse.apiTitleAr
                    if (successResponse.success!!) {
                        view!!.addPromoSuccess(successResponse, promo)
                    } else {
                        view!!.addPromoFail(successResponse)
                    }

                }) { throwable ->
                    val response = SuccessResponse()
                    view!!.addPromoFail(response)
                }
    }

    /**
     * Fetches the seat layout for one trip; tripID 7 is sent as "7".
     */
    fun getBusScheme(tripID: Int) {
        RxNetworking.getBusScheme(tripID.toString() + "")
                .doOnSubscribe { disposable ->
                    compositeDisposable?.add(disposable)
                    view!!.setLoadingGetBusScheme()
                }.doFinally {
                    view!!.setLoadedGetBusScheme()
                }.subscribe({ busSchemeResponse ->
                    busSchemeResponse.apiMsgAr = busSchemeResponse.apiMsgAr
                    busSchemeResponse.apiMsgEn = busSchemeResponse.apiMsgEn
                    busSchemeResponse.apiTitleEn = busSchemeResponse.apiTitleEn
                    busSchemeResponse.apiTitleAr = busSchemeResponse.apiTitleAr
                    if (busSchemeResponse.success!!) {
                        view!!.getBusSchemeSuccess(busSchemeResponse)
                    } else {
                        view!!.getBusSchemeFail(busSchemeResponse)
                    }
                }) { throwable ->
                    val busScheme = BusScheme()
                    // The failure callback receives an empty, newly constructed BusScheme rather
                    // than server data.
                    view!!.getBusSchemeFail(busScheme)
                }

    }

    /**
     * Asks the server to price the chosen seats, optionally using the wallet. This request has no
     * loading indicator and no doFinally, so it never changes the view's loading state.
     */
    fun calculateTickedPrice(tripID: Int, stationID: Int, dropOffStationID: Int, selectedSeatsID: List<Int>?, useWallet: String?) {
        RxNetworking.calculateTicketPrice(
                tripID.toString() + "",
                stationID.toString() + "",
                dropOffStationID.toString() + "",
                selectedSeatsID,
                useWallet)
                .doOnSubscribe { disposable ->
                    compositeDisposable?.add(disposable)
                }.subscribe({ calculatedBookPrice ->
                    if (calculatedBookPrice.success!!) {
                        // The trip ID is handed back as a string, so the view can tell which trip
                        // this price belongs to.
                        view!!.calculateTicketPriceSuccess(calculatedBookPrice, tripID.toString() + "")
                    } else {
                        view!!.calculateTicketPriceFail(calculatedBookPrice)
                    }
                }) { throwable -> view!!.calculateTicketPriceFail(null) }

    }

    /**
     * Sends the chosen trip, stations and seats to the server's app-search endpoint. The response
     * goes to sendAppSearchDataSuccess or sendAppSearchDataFail.
     */
    fun sendAppSearchData(tripID: Int, stationID: Int, dropOffStationID: Int, selectedSeatsID: List<Int>?) {
        RxNetworking.sendAppSearch(
                tripID.toString() + "",
                stationID.toString() + "",
                dropOffStationID.toString() + "",
                selectedSeatsID)
                .doOnSubscribe { disposable ->
                    compositeDisposable?.add(disposable)
                    // Only the loading state is set here. No matching loaded call is made in this
                    // method, so clearing it is left to the view's callbacks.
                    view!!.setLoadingCalculateTicketPrice()
                }.subscribe({ response ->
                    if (response!!.success!!) {
                        view!!.sendAppSearchDataSuccess(response)
                    } else {
                        view!!.sendAppSearchDataFail(response)
                    }
                }) { throwable -> view!!.sendAppSearchDataFail(null) }

    }

    /**
     * Opens a payment session. Its subscription is not added to compositeDisposable, so disposing
     * the container does not cancel it.
     */
    fun createBankSession() {
        RxNetworking.createBankSession()
                .doOnSubscribe {
                    view!!.setLoading()
                }
                .doFinally {
                    view!!.setLoaded()
                }.subscribe({ bankSessionResponse ->
                    if (bankSessionResponse!!.success!!) {
                        view!!.bankSessionSuccess(bankSessionResponse)
                    } else {
                        // Only the English message reaches the view on failure, not the whole
                        // response.
                        view!!.bankSessionFailure(bankSessionResponse.apiMsgEn)
                    }

                }) { throwable ->
                    val response = SuccessResponse()
                    view!!.bankSessionFailure(response.apiMsgEn)
                }
    }

    /**
     * Requests the user's credit information, showing the general loader for the duration. As with
     * the bank session, this subscription is not registered in the shared container.
     */
    fun creditInquiry() {
        RxNetworking.creditInquiry()
                .doOnSubscribe { view!!.setLoading() }
                .doFinally { view!!.setLoaded() }.subscribe({ creditInquiryResponse ->
                    if (creditInquiryResponse!!.success!!) {
                        view!!.creditInquirySuccess(creditInquiryResponse)
                    } else {
                        view!!.creditInquiryFailure(creditInquiryResponse)
                    }

                }) { throwable ->
                    val response = SuccessResponse()
                    view!!.creditInquiryFailure(response)
                }
    }

    /**
     * Starts a new credit card request each time. A response with success false or an error
     * reaches getCreditCardListFail.
     */
    fun getCreditCardList() {

            RxNetworking.getCreditCardList()
                    .doOnSubscribe { disposable ->
                        compositeDisposable?.add(disposable)
                        view!!.setLoading()
                    }.doFinally {
                        view!!.setLoaded()
                    }.subscribe({ getCreditCardResponse ->
                        if (getCreditCardResponse!!.success!!) {
                            view!!.getCreditCardListSuccess(getCreditCardResponse)
                        } else {
                            view!!.getCreditCardListFail()
                        }

                    }) { throwable -> view!!.getCreditCardListFail() }
        }

    /**
     * Loads the cancellation policy behind the general loader. On an error, the view gets an
     * empty, newly constructed policy response through the same failure callback.
     */
    fun cancelPolicy() {
        RxNetworking.getCancelPolicy()
                .doOnSubscribe {
                    view!!.setLoading()
                }.doFinally {
                    view!!.setLoaded()
                }.subscribe({ cancellationPolicyResponse ->
                    cancellationPolicyResponse.apiMsgAr = cancellationPolicyResponse.apiMsgAr
                    cancellationPolicyResponse.apiMsgEn = cancellationPolicyResponse.apiMsgEn
                    cancellationPolicyResponse.apiTitleEn = cancellationPolicyResponse.apiTitleEn
                    cancellationPolicyResponse.apiTitleAr = cancellationPolicyResponse.apiTitleAr
                    if (cancellationPolicyResponse!!.success!!) {
                        view!!.getCancelPolicySuccess(cancellationPolicyResponse)
                    } else {
                        view!!.getCancelPolicyFail(cancellationPolicyResponse)
                    }

                }) { throwable ->
                    val response = CancellationPolicyResponse()
                    view!!.getCancelPolicyFail(response)
                }
    }
}
