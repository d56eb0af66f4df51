/*
 * Runs the two requests for editing a private trip. Each adds its disposable to the shared
 * CompositeDisposable on subscribe and shows the loading state until doFinally. A false success
 * flag goes to the matching fail callback with the server's response. A request error sends a
 * newly built empty response of the same type instead.
 */
package com.dranorel.gominipassenger.ui.editPrivateTrip

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.EditPrivateTripDetails
import com.dranorel.gominipassenger.pojo.PrivateTripPriceResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Prices the edited private trip first; the screen then saves the edit.
 */
class EditPrivateTripPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<EditPrivateTripView>(compositeDisposable, context) {

    /**
     * tripTime and pickupCount go to the server unchanged. The answer reaches the view as a
     * PrivateTripPriceResponse.
     */
    fun editPrivateTripPrice(idTrip: Int, tripTime: String?, pickupCount: Int) {
        RxNetworking.editPrivateTripPrice(idTrip, tripTime, pickupCount)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.editPrivateTripPriceSuccess(response) else view!!.editPrivateTripPriceFail(response)
            }) { view!!.editPrivateTripPriceFail(PrivateTripPriceResponse()) }
    }

    /**
     * This method does not check that editPrivateTripPrice ran first.
     */
    fun editPrivateTrip(editPrivateTripDetails: EditPrivateTripDetails) {
        RxNetworking.editPrivateTrip(editPrivateTripDetails)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.editPrivateTripSuccess(response) else view!!.editPrivateTripFail(response)
            }) { view!!.editPrivateTripFail(SuccessResponse()) }
    }
}
