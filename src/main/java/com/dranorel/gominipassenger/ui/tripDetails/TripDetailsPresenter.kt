/*
 * Sends trip-detail, cancellation and payment requests through RxNetworking and reports each
 * result to the attached TripDetailsView. Every request adds its subscription to the shared
 * CompositeDisposable when it subscribes, so clearing that container stops pending calls.
 * getTripDetails, getCancelView and cancelTrip put loading callbacks around the request. The
 * closing callback sits in doFinally, so it also runs after an error or a disposal.
 * updateTripDetails and getPayment show no loading state, and each removes its own disposable from
 * the container when it finishes. Every callback dereferences view with !!, so a view must be
 * attached while a request is in flight.
 */
package com.dranorel.gominipassenger.ui.tripDetails

import android.content.Context

import com.dranorel.gominipassenger.data.local.SharedPreferenceHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.RechargeWalletResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.pojo.TripDetailsResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class TripDetailsPresenter(compositeDisposable: CompositeDisposable, context: Context) :
    BasePresenter<TripDetailsView>(compositeDisposable, context) {
    /**
     * A response whose success is false and a failed request both end in getTripDetailFail, so the
     * view cannot tell them apart.
     */
    fun getTripDetails(userId: Int, tripID: Int, tripType: String?) {
        RxNetworking.getTripDetails(userId.toString(), tripID, tripType)
            .doOnSubscribe { compositeDisposable?.add(it); view!!.setLoading() }
            .doFinally { view!!.setLoaded() }
            .subscribe({ tripDetailsResponse: TripDetailsResponse ->
                if (tripDetailsResponse.success!!) {
                    view!!.getTripDetailsSuccess(tripDetailsResponse)
                } else {
                    view!!.getTripDetailFail()
                }
        }) {
            view!!.getTripDetailFail()
        }
    }

    fun getCancelView(userId: Int, tripID: Int) {
        RxNetworking.getCancelView(userId.toString(), tripID)
            .doOnSubscribe { compositeDisposable?.add(it); view!!.setLoadingCancellation() }
            .doFinally { view!!.setLoadedCancellation() }
            .subscribe(
                { cancel ->
                    if (cancel.success!!) {
                        // Both outcomes hand the whole response to the view, so the view can read
                        // the server's content even on failure.
                        view!!.getCancelViewSuccess(cancel)
                    } else {
                        view!!.getCancelViewFail(cancel)
                    }
                }) { throwable -> throwable.toString() }
    }

    /**
     * A null listCancelSeatsID is passed to cancelAction unchanged.
     */
    fun cancelTrip(userId: Int, tripID: Int, listCancelSeatsID: ArrayList<Int>?) {
        RxNetworking.cancelAction(userId.toString(), tripID, listCancelSeatsID)
            .doOnSubscribe { compositeDisposable?.add(it); view!!.setLoadingCancellation() }
            .doFinally { view!!.setLoadedCancellation() }
            .subscribe({ successResponse: SuccessResponse ->
                if (successResponse.success!!) {
                    view!!.cancelTripSuccess()

                    // Reads the stored core user data, replaces only walletBalance with the
                    // balance from the response, and saves the data back. The view has already
                    // been told of success before this save.
                    val coreUserData =SharedPreferenceHelper.getPreferenceHelper()!!.coreUserData
                    coreUserData!!.walletBalance = successResponse.balance
                    SharedPreferenceHelper.getPreferenceHelper()!!.saveCoreUserData(coreUserData, context, true)
                } else {
                    view!!.cancelTripFail()
                }
        }) {
            view!!.cancelTripFail()
        }
    }

    /**
     * Refreshes the details quietly. A false success flag is ignored, and only a request error
     * reaches updateTripDetailsFail.
     */
    fun updateTripDetails(userId: Int, tripID: Int, tripType: String?) {
        var request: Disposable? = null
        RxNetworking.getTripDetails(userId.toString(), tripID, tripType)
           .doOnSubscribe {disposable ->
                request = disposable
                compositeDisposable?.add(disposable)
            }
           .doFinally { request?.let { compositeDisposable?.delete(it) } }
           .subscribe({ tripDetailsResponse: TripDetailsResponse ->
                if (tripDetailsResponse.success!!) {
                    view!!.updateTripDetailsSucess(tripDetailsResponse)
                }
        }) {
            view!!.updateTripDetailsFail()
        }
    }

    fun getPayment(idTrip: Int, paymentMethod: String?, tripCalculate: Int) {
        var request: Disposable? = null
        RxNetworking.getPayment(idTrip, paymentMethod, tripCalculate)
            .doOnSubscribe {disposable ->
                request = disposable
                compositeDisposable?.add(disposable)
            }
            .doFinally { request?.let { compositeDisposable?.delete(it) } }
            .subscribe({ tripDetailsResponse: RechargeWalletResponse ->
                if (tripDetailsResponse.success!!) {
                    view!!.getPaymentSuccess(tripDetailsResponse)
                } else {
                    view!!.getPaymentFail(tripDetailsResponse)
                }
            }) { view!!.getPaymentFail(RechargeWalletResponse()) }
    }
}
