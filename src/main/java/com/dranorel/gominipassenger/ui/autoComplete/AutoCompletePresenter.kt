/*
 * Fetches the station lists for the station search: the full list with a loading indicator, and
 * the nearest stations quietly alongside it.
 */
package com.dranorel.gominipassenger.ui.autoComplete

import android.content.Context
import com.dranorel.gominipassenger.LocationHelper
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Loads every station, then the stations nearest to the passenger's first known location
 * (0.0/0.0 when there is none).
 */
class AutoCompletePresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<AutoCompleteView>(compositeDisposable, context) {

    /**
     * A false success flag and a network error both end in getStationsFail, with no details.
     */
    fun getStations() {
        RxNetworking.getStations()
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.getStationsSuccess(response) else view!!.getStationsFail()
            }) { view!!.getStationsFail() }
    }

    /**
     * Unlike getStations, this request never calls setLoading or setLoaded. It runs without the
     * progress bar and can overlap the full-list request.
     */
    fun getNearestStations() {
        val location = LocationHelper.getLocationHelper()?.firstLocation
        RxNetworking.getNearestStations(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
            .doOnSubscribe { compositeDisposable?.add(it) }
            .subscribe({ response ->
                if (response.success!!) view!!.getNearestStationsSuccess(response) else view!!.getNearestStationsFail()
            }) { view!!.getNearestStationsFail() }
    }
}
