package com.dranorel.gominipassenger.ui.myTrips.historyPublicTripsFragment

import android.content.Context
import com.dranorel.gominipassenger.data.remote.RxNetworking
import com.dranorel.gominipassenger.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable

/**
 * Pages through the passenger's past trips; lastTripID is the last trip of the page before ("0" for
 * the first page).
 */
class HistoryPublicTripsPresenter(compositeDisposable: CompositeDisposable?, context: Context?) :
    BasePresenter<HistoryPublicTripsView>(compositeDisposable, context) {

    fun getHistoryTrips(lastTripID: String) {
        RxNetworking.getHistoryTrips(lastTripID)
            .doOnSubscribe {
                compositeDisposable?.add(it)
                view!!.setLoading()
            }
            .doFinally { view!!.setLoaded() }
            .subscribe({ response ->
                if (response.success!!) view!!.getHistoryTripsSuccess(response) else view!!.getHistoryTripsFail()
            }) { view!!.getHistoryTripsFail() }
    }
}
