/*
 * This loads the city list, then submits a request for a line between two city IDs. Both calls
 * register their subscription in the shared CompositeDisposable and show the loader from subscribe
 * until doFinally. They route the server's success flag to the matching view callback. A request
 * error sends an empty CitiesResponse or SuccessResponse to the failure callback.
 */
package com.dranorel.gominipassenger.ui.requestLines

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.pojo.CitiesResponse
import com.dranorel.gominipassenger.pojo.SuccessResponse
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * All cities for the two pickers, then the request for a line between the chosen two.
 */
class RequestLinesPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<RequestLinesView>(compositeDisposable, context) {

    fun getCities() {
        RxNetworking.getAllCities()
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.onGetCitiesSuccess(response) else view!!.onGetCitiesFail(response)
            }) { view!!.onGetCitiesFail(CitiesResponse()) }
    }

    /**
     * The two IDs go out exactly as given.
     */
    fun requestNewLines(fromCityID: Int, toCityID: Int) {
        RxNetworking.requestLines(fromCityID, toCityID)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.onSuccess(response) else view!!.onFailure(response)
            }) { view!!.onFailure(SuccessResponse()) }
    }
}
